package spans

import app.orders2.OrdersViewModel
import app.orders2.ViewState
import app.state.LoadingDialogState
import io.reactivex.rxjava3.functions.Consumer
import ru.lanlalix.recipient.R

/**
 * What a view model does with each item of a stream it subscribes to; [kind] picks the step.
 *
 * Kind 9, the orders container's: each edit mode that a tab publishes. While a tab is in edit
 * mode, the mode is kept as the container's pending selection and its toolbar state turns to
 * action mode, a cancel action on the left and, on the right, moving the picked orders to the
 * archive or, on the archive tab, back from it; when the tab leaves edit mode, the selection is
 * dropped and the toolbar state leaves action mode.
 */
class SpanHolder(private val viewModel: OrdersViewModel, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            9 -> {
                val mode = value as LoadingDialogState
                viewModel.pendingEvent = if (mode.isEditMode) mode else null
                val strings = viewModel.filterSource.strings
                val rightAction = when (mode.kind) {
                    LoadingDialogState.Kind.ORDERS -> R.string.orders_action_to_archive
                    LoadingDialogState.Kind.ARCHIVE -> R.string.orders_action_from_archive
                }
                val state = ViewState(
                    actionModeEnabled = mode.isEditMode,
                    leftAction = strings.resolve(R.string.orders_action_cancel),
                    rightAction = strings.resolve(rightAction),
                    showCreateOrderButton = !mode.isEditMode
                )
                viewModel.updateState { state }
            }
            else -> throw IllegalArgumentException("Unknown span holder kind $kind")
        }
    }
}
