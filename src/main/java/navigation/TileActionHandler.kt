/*
 * Runs one of the tile screen's callbacks, chosen by kind: 0 navigates up, 1 shows a
 * TileActionState in the toolbar and list, 2 turns view model events into navigation or a scroll
 * reset, and any other value handles a click on a tile item. The item click path tracks analytics,
 * starts an orders refresh whose disposable the view model keeps, and sends a NavigateEvent
 * through the view model. Destinations map to the Action* directions in this package, to a web
 * view action, or to an external link opened through the context.
 */
package navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import logging.LogErrorConsumer as ErrorCallback
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import app.rx.applySchedulers
import app.ui2.navigateSafely
import app.ui2.openLink
import timber.log.Timber
import returns.ReturnStateHolder
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.entity.order.tiles.TileType
import ru.lanlalix.features.order.tiles.TileActionFragment
import tileactions.NavigateEvent
import tileactions.ResetScrollEvent
import tileactions.TileActionEvent
import tileactions.TileActionState
import tileactions.ViewModelCallback
import tiledestinations.ExternalLink
import tiledestinations.OrderDetailDestination
import tiledestinations.PaymentDestination
import tiledestinations.ReturnOrderDestination
import tiledestinations.WebViewDestination
import tileitems.TileOrderModel as TileItem
import navigation.TileActionToWebViewAction as ActionToWebViewFragment

/** Callbacks of [TileActionFragment]; [kind] selects which one this instance runs. */
class TileActionHandler(
    @JvmField val fragment: TileActionFragment,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument type; the clicked view itself is not used.
                p1 as View
                fragment.findNavController()
                    .navigateUp()
            }

            1 -> {
                val state = p1 as TileActionState
                val title = state.title
                // A null title leaves the toolbar's current title unchanged.
                if (title != null) {
                    fragment.binding.ordersToolbar.setTitle(title)
                }
                val items = state.items
                // The list adapter must be a CompositeDelegateAdapter, or this cast throws
                // ClassCastException.
                val adapter = fragment.binding.ordersList.adapter
                (adapter as CompositeDelegateAdapter).submitList(items)
            }

            2 -> {
                val event = p1 as TileActionEvent
                when (event) {
                    is NavigateEvent -> {
                        val destination = event.destination
                        val navController = fragment.findNavController()
                        // Each in-app destination becomes a directions object passed to
                        // navigateSafely; only ExternalLink leaves the nav graph and needs the
                        // fragment's context.
                        when (destination) {
                            is PaymentDestination ->
                                navigateSafely(navController, ActionToPaymentDialogFragment(destination.data))
                            is OrderDetailDestination ->
                                navigateSafely(navController, ActionToOrderDetailFragment(destination.orderId))
                            is ReturnOrderDestination ->
                                navigateSafely(navController, ActionToReturnOrderDialogFragment(destination.orderId))
                            is WebViewDestination ->
                                navigateSafely(navController, ActionToWebViewFragment(destination.url, destination.title))
                            is ExternalLink -> {
                                val context = fragment.requireContext()
                                context.openLink(destination.url)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    // ResetScrollEvent is matched by equality, not by type, so it is a single
                    // shared instance.
                    ResetScrollEvent -> fragment.scrollListener.reset()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the argument must be a TileItem.
                val item = p1 as TileItem
                val viewModel = fragment.viewModel
                val analytics = viewModel.analytics
                val tile = viewModel.tile
                val type = tile.category.type
                val orderId = item.id
                analytics.trackItemClick(type, orderId)
                val category = tile.category
                // Return tiles set isRequested on the view model's ReturnStateHolder before the
                // refresh starts.
                if (category.type == TileType.Return) {
                    (viewModel.returnState as ReturnStateHolder).isRequested = true
                }
                // The refresh starts for every tile type, even when no destination follows, and
                // its disposable goes into the view model's disposables.
                val request = viewModel.ordersInteractor.refresh.applySchedulers(viewModel.schedulers)
                val callback = ViewModelCallback(viewModel, 6)
                val logger = Timber.Forest
                val disposable = request.subscribe(callback, ErrorCallback(logger, 5))
                viewModel.disposables.add(disposable)
                // Pay opens the payment dialog, Rate opens order details and Return opens the
                // return dialog; every other type only tracks and refreshes.
                val destination = when (category.type) {
                    TileType.Pay -> {
                        val title = item.name
                        // The dialog title falls back to item.number when item.name is empty; for
                        // example a name of "" and a number of "1234" give the title "1234".
                        PaymentDestination(
                            PaymentDialogData(if (title.length <= 0) item.number else title, orderId, false)
                        )
                    }
                    TileType.Rate -> OrderDetailDestination(orderId)
                    TileType.Return -> ReturnOrderDestination(orderId)
                    else -> null
                }
                if (destination != null) {
                    viewModel.sendEvent(NavigateEvent(destination))
                }
            }
        }
        return Unit
    }
}
