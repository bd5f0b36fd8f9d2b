/*
 * An order change action that carries the consignee's new phone as text.
 */
package app.order.change

class ConsigneePhoneAction(
    val phone: String
) : OrderChangeAction
