package navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import callbacks.ErrorCallback
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import extensions.Extensions
import logging.Loggers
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
import tileitems.TileItem

/** Callbacks of [TileActionFragment]; [kind] selects which one this instance runs. */
class TileActionHandler(
    @JvmField val fragment: TileActionFragment,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // kind 0 handles toolbar navigation, 1 renders state, 2 handles one-off events, and any
        // other value handles item clicks.
        when (kind) {
            0 -> {
                p1 as View
                fragment.findNavController()
                    .navigateUp()
            }

            1 -> {
                val state = p1 as TileActionState
                val title = state.title
                // A null title leaves the toolbar's current title untouched.
                if (title != null) {
                    fragment.binding.toolbar.title = title
                }
                val items = state.items
                // The adapter must be a CompositeDelegateAdapter, or the cast throws.
                val adapter = fragment.binding.recyclerView.adapter
                (adapter as CompositeDelegateAdapter).submitList(items)
            }

            2 -> {
                val event = p1 as TileActionEvent
                when (event) {
                    is NavigateEvent -> {
                        val destination = event.destination
                        val navController = fragment.findNavController()
                        when (destination) {
                            is PaymentDestination ->
                                Extensions.navigateSafe(navController, ActionToPaymentDialogFragment(destination.data))
                            is OrderDetailDestination ->
                                Extensions.navigateSafe(navController, ActionToOrderDetailFragment(destination.orderId))
                            is ReturnOrderDestination ->
                                Extensions.navigateSafe(navController, ActionToReturnOrderDialogFragment(destination.orderId))
                            is WebViewDestination ->
                                Extensions.navigateSafe(navController, ActionToWebViewFragment(destination.url, destination.title))
                            is ExternalLink -> {
                                // External links open through the context, outside the nav graph.
                                val context = fragment.requireContext()
                                Extensions.openUrl(context, destination.url)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    ResetScrollEvent -> fragment.scrollListener.reset()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val item = p1 as TileItem
                val viewModel = fragment.viewModel
                val analytics = viewModel.analytics
                val tile = viewModel.tile
                val type = tile.category.type()
                val orderId = item.orderId
                analytics.trackItemClick(type, orderId)
                val category = tile.category
                // Return tiles set isRequested before the refresh is started.
                if (category.type() == TileType.Return) {
                    (viewModel.returnState as ReturnStateHolder).isRequested = true
                }
                // The refresh runs on the view model's schedulers, and its disposable is kept in
                // viewModel.disposables. Navigation below does not wait for it.
                val request = Extensions.withSchedulers(viewModel.ordersInteractor.refresh, viewModel.schedulers)
                val callback = ViewModelCallback(viewModel, 6)
                val logger = Loggers.DEFAULT
                val disposable = request.subscribe(callback, ErrorCallback(logger, 5))
                viewModel.disposables.add(disposable)
                val destination = when (category.type()) {
                    TileType.Pay -> {
                        val title = item.title
                        PaymentDestination(
                            PaymentDialogData(if (title.length <= 0) item.fallbackTitle else title, orderId, false)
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
