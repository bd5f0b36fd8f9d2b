/*
 * OrderAction carrying the id of a selected order.
 */
package app.order.event

class OrderSelected(val orderId: String) : OrderAction()
