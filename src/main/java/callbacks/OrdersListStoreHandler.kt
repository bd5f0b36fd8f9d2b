package callbacks

import app.orders.OrdersListStore
import io.reactivex.rxjava3.functions.Function
import nx.OrdersPage
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.domain.entity.order.list.OrdersTab

/**
 * Hands on the orders of a page that [store] loaded for [tab] (the store has already kept them in
 * its list of the tab), so the list screen gets just the new page to add to its cards.
 */
class OrdersListStoreHandler(
    val store: OrdersListStore,
    val tab: OrdersTab
) : Function<Any, List<Order>> {

    override fun apply(page: Any): List<Order> = (page as OrdersPage).orders
}
