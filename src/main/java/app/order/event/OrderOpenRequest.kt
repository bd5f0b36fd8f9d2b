/*
 * OrderAction asking to open the order with this id.
 */
package app.order.event

class OrderOpenRequest(val orderId: String) : OrderAction()
