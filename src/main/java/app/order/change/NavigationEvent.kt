/*
 * A view effect that asks the screen to navigate with an order action.
 */
package app.order.change

import app.order.event.OrderAction

data class NavigationEvent(val command: OrderAction) : ViewEffect {
    override fun toString(): String = "Navigation(command=$command)"
}
