/*
 * OrderAction carrying an array of selected ReturnOrder items.
 */
package app.order.event

import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder

class ReturnOrdersSelected(val orders: Array<ReturnOrder>) : OrderAction()
