/*
 * An order change action that selects an order. Its reset becomes the state's editImmediately flag
 * when onAction handles it.
 */
package app.order.change

class OrderSelectedAction(
    val orderId: String,
    val reset: Boolean
) : OrderChangeAction
