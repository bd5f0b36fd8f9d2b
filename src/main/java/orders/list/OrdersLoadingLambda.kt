/*
 * Suspends to collect one stream from the fragment's view model: kind 0 collects state, any other
 * kind collects the actions channel. receiveAsFlow gives each sent action to only one collector,
 * so an action is handled once.
 */
package orders.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import ru.lanlalix.features.order.list.my.MyOrdersListFragment

class OrdersLoadingLambda(
    private val fragment: MyOrdersListFragment,
    private val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val state = fragment.viewModel.state
                state.collect(OrderListCollector(fragment, 0))
            }
            else -> {
                val actions = fragment.viewModel.actions
                actions.receiveAsFlow().collect(OrderListCollector(fragment, 1))
            }
        }
    }
}
