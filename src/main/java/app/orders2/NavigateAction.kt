package app.orders2

import app.ordersnav.OrdersDestination
import orders.list.OrdersAction
import ui.text.Provider

/**
 * The orders container's event that the screen is to go to [destination] (MyOrdersClickHandler
 * sends it, and its last branch carries it out).
 */
class NavigateAction(val destination: OrdersDestination) : OrdersAction, Provider
