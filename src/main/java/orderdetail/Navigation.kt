/*
 * Wraps a navigation command, imported under an alias, as an OrderAction.
 */
package orderdetail

import app.order.event.OrderAction as OrderNavCommand

data class Navigation(val command: OrderNavCommand) : OrderAction
