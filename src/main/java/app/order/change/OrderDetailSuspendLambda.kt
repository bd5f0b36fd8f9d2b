/*
 * Runs one of several small suspend actions for the order change screen's view model, chosen by
 * the index fixed at construction. State branches rebuild the view model's state through
 * updateState with copy, changing only the named flags. Effect branches read the current order
 * from state and detailExtended and send a navigation or message event into the effects channel.
 * The loader flags come in on and off indices, so the matching off index must be launched to clear
 * what an on index set.
 */
package app.order.change

import app.order.event.OrderAddressSelected
import app.order.event.OrderAddressUpdate
import app.order.event.ShowAddressEffect
import message.MessageData
import kotlinx.coroutines.CoroutineScope
import ru.lanlalix.recipient.R
import snackbar.SnackbarType
import app.order.change.OrderDetailViewModel as OrderChangeViewModel

// Coroutine bodies launched by OrderChangeViewModel; switchIndex selects which one runs.
// Besides the navigation and the messages they set the screen's progress flags:
// showEditButtonLoader (the top bar's archive button and the consignee's changes), showLoading (the
// first load) and showRefreshing (a reload by pull to refresh).
internal class OrderDetailSuspendLambda(
    private val viewModel: OrderChangeViewModel,
    private val switchIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An index outside 0 to 20 falls to else and turns the edit-button loader on, the same as
        // indices 0, 12, 15 and 18.
        when (switchIndex) {
            0 -> {
                viewModel.updateState { copy(showEditButtonLoader = true) }
            }
            1 -> {
                viewModel.updateState { copy(showEditButtonLoader = false) }
            }
            2 -> {
                viewModel.updateState { copy(showLoading = true) }
            }
            3 -> {
                viewModel.updateState { copy(showRefreshing = true) }
            }
            4 -> {
                // One call clears both flags, so it ends a load whichever of index 2 or 3 started
                // it.
                viewModel.updateState { copy(showLoading = false, showRefreshing = false) }
            }
            5 -> {
                val channel = viewModel.effects
                val ops = viewModel.availableOperations
                // The !! throws NullPointerException while the state has no orderId, so indices 5
                // and 11 may only run once the order is known.
                val orderId = viewModel.state.value.orderId!!
                val address = viewModel.detailExtended.order.addressTo
                val isEditable = viewModel.detailExtended.order.isChanging
                channel.send(NavigationEvent(OrderAddressUpdate(orderId, ops, address, isEditable)))
            }
            6 -> {
                // Indices 6 and 7 close and open the agreement dialog.
                viewModel.updateState { copy(signAgreementDialog = false) }
            }
            7 -> {
                viewModel.updateState { copy(signAgreementDialog = true) }
            }
            // Three indices share this body and send the same effect.
            8, 9, 10 -> {
                val channel = viewModel.effects
                channel.send(NavigationEvent(ShowAddressEffect))
            }
            11 -> {
                val channel = viewModel.effects
                val id = viewModel.state.value.orderId!!
                val address = viewModel.detailExtended.order.addressTo
                channel.send(NavigationEvent(OrderAddressSelected(id, address)))
            }
            12 -> {
                viewModel.updateState { copy(showEditButtonLoader = true) }
            }
            13 -> {
                viewModel.updateState { copy(showEditButtonLoader = false) }
            }
            14, 17, 20 -> {
                val channel = viewModel.effects
                // The text is resolved through eventSink each time the branch runs, and indices
                // 14, 17 and 20 all show this one snackbar.
                val str = viewModel.eventSink.resolve(R.string.change_request_text)
                channel.send(ShowMessageEvent(MessageData(str, null, SnackbarType.SNACKBAR, respectBottomView = true)))
            }
            15 -> {
                viewModel.updateState { copy(showEditButtonLoader = true) }
            }
            16 -> {
                viewModel.updateState { copy(showEditButtonLoader = false) }
            }
            18 -> {
                viewModel.updateState { copy(showEditButtonLoader = true) }
            }
            19 -> {
                viewModel.updateState { copy(showEditButtonLoader = false) }
            }
            else -> {
                viewModel.updateState { copy(showEditButtonLoader = true) }
            }
        }
    }
}
