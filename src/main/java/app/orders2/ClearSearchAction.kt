package app.orders2

import orders.list.OrdersAction
import ui.text.Provider

/**
 * The orders container's event that its search is reset (MyOrdersClickHandler kinds 2 and 5 send
 * it): the container's view closes the toolbar's search and empties its text.
 */
object ClearSearchAction : OrdersAction, Provider
