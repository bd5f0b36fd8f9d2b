package orderdetail

import ordernavigation.OrderNavCommand

/**
 * Action carrying a navigation command for the fragment to execute.
 */
data class Navigation(val command: OrderNavCommand) : OrderAction
