package app.order.event

/**
 * Closes the address view and goes back to the screen before it.
 */
object ShowAddressEffect : OrderAction()
