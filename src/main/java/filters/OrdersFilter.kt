package filters

/**
 * Which orders the orders screen shows in its tabs. [DEFAULT] is every order of the tab, as the
 * server lists it; the screen starts with it.
 */
enum class OrdersFilter {
    DEFAULT
}
