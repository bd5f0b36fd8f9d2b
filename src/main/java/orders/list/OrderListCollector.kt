/*
 * Receives values collected for the my-orders screen and applies them to the fragment. Kind 0
 * treats each value as an OrdersListState and redraws the list, empty placeholder, refresh control
 * and paging. Any other kind treats values as one-off OrdersListEvent items that navigate or reset
 * scrolling.
 */
package orders.list

import app.orders2.OrderDetailNavAction
import app.orders2.TileActionNavAction
import app.util2.AppUtils
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import extensions.orFalse
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationUtils
import orderactions.NavigateBack
import orderactions.OpenOrderDetail
import orderactions.OpenTile
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.recipient.R

class OrderListCollector(
    private val fragment: MyOrdersListFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as OrdersListState
                val items = state.items
                val binding = fragment.binding
                // The refresh spinner stops on every new state and the container is shown,
                // whatever the state holds.
                binding.swipeRefreshView.isRefreshing = false
                val swipeRefreshView = fragment.binding.swipeRefreshView
                AppUtils.show(swipeRefreshView)
                (binding.recyclerView.adapter as CompositeDelegateAdapter).submitList(items)
                val emptyState = state.emptyState
                // The empty group shows whenever emptyState is present. The detail text needs
                // showDetail to be true, and a null emptyState counts as false for both.
                val showEmpty = emptyState?.let { true }.orFalse()
                val showDetail = emptyState?.showDetail.orFalse()
                val emptyBinding = fragment.binding
                AppUtils.setVisible(emptyBinding.vGroupEmptyOrdersList, showEmpty)
                AppUtils.setVisible(emptyBinding.tvEmptyDetail, showDetail)
                // Title and image are set only when an empty state exists. Otherwise the group is
                // hidden and keeps its previous text and image.
                if (emptyState != null) {
                    val title = fragment.getString(emptyState.titleRes)
                    val titleBinding = fragment.binding
                    titleBinding.tvEmptyTitle.text = title
                    titleBinding.ivEmpty.setImageResource(R.drawable.ic_empty_archive_orders)
                }
                fragment.binding.swipeRefreshView.isEnabled = state.isRefreshEnabled
                // paging is stored on the fragment before applyPaging is called.
                fragment.paging = state.paging
                fragment.applyPaging()
            }
            else -> {
                when (val event = value as OrdersListEvent) {
                    is NavigationEvent -> {
                        // Only the order-detail, tile and back actions are handled; any other
                        // action does nothing.
                        val action = event.action
                        if (action is OpenOrderDetail) {
                            val navController = NavigationUtils.findNavController(fragment)
                            // Opening detail passes the action's orderId, and opening a tile
                            // passes its tile, each through navigateSafely.
                            AppUtils.navigateSafely(navController, OrderDetailNavAction(action.orderId))
                        } else if (action is OpenTile) {
                            val navController = NavigationUtils.findNavController(fragment)
                            AppUtils.navigateSafely(navController, TileActionNavAction(action.tile))
                        } else if (action == NavigateBack) {
                            NavigationUtils.findNavController(fragment).navigateBack()
                        }
                    }
                    // Events that are neither a navigation event nor ResetScroll go through the
                    // when with no effect.
                    ResetScroll -> {
                        fragment.scrollListener.reset()
                    }
                }
            }
        }
    }
}
