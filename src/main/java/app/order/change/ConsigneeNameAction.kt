/*
 * An order change action that carries the consignee's new name as text.
 */
package app.order.change

class ConsigneeNameAction(
    val name: String
) : OrderChangeAction
