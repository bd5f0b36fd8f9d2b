/*
 * An order change action that carries the consignee's new contact text.
 */
package app.order.change

class ConsigneeContactAction(
    val contact: String
) : OrderChangeAction
