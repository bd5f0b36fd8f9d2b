/*
 * OrderAction carrying an order number rather than an order id.
 */
package app.order.event

class OrderNumberSelected(val orderNumber: String) : OrderAction()
