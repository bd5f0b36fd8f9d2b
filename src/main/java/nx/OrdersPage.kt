package nx

import ru.lanlalix.domain.entity.order.list.Order

/**
 * One page of an orders list as the server pages it: the page's [orders], the [totalCount] of
 * orders in the list, the index of this page ([currentPage]) and the number of pages
 * ([pageCount]).
 */
data class OrdersPage(
    val orders: List<Order>,
    val totalCount: Int,
    val currentPage: Int,
    val pageCount: Int
)
