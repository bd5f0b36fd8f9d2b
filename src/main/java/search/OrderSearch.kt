package search

import ru.lanlalix.domain.entity.order.list.Order

/**
 * The orders that match [query], in their order: an order matches when its id starts with the
 * trimmed query, or its track, outer track, sender, address or name contains it, case ignored.
 * An empty query returns [orders] itself.
 */
fun filterOrders(query: String, orders: List<Order>): List<Order> {
    if (query.isEmpty()) return orders
    val trimmed = query.trim()
    return orders.filter { order ->
        order.id.startsWith(trimmed, ignoreCase = true) ||
            listOf(order.track, order.outerTrack, order.senderName, order.addressTo, order.name)
                .any { it.contains(trimmed, ignoreCase = true) }
    }
}
