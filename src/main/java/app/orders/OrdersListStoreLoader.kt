package app.orders

import io.reactivex.rxjava3.functions.Consumer
import nx.OrdersPage
import ru.lanlalix.domain.entity.order.list.OrdersTab

/**
 * Keeps each page that [store] loads for [tab] in the store's list of that tab: the first page
 * ([pageIndex] 0) replaces what the list held, a later one is added after it. [mode] 0 is the
 * only kind the store uses.
 */
class OrdersListStoreLoader(
    private val store: OrdersListStore,
    private val pageIndex: Int,
    private val mode: Int,
    private val tab: OrdersTab
) : Consumer<Any> {

    override fun accept(page: Any) {
        val orders = store.getOrdersByTab(tab)
        synchronized(orders) {
            if (pageIndex == 0) orders.clear()
            orders.addAll((page as OrdersPage).orders)
        }
    }
}
