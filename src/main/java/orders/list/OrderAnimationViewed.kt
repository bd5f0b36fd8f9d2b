/*
 * An orders action that pairs an order id with its last status value.
 */
package orders.list

data class OrderAnimationViewed(
    val orderId: String,
    val lastStatus: Int,
) : OrdersAction
