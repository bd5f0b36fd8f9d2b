package events

/**
 * Tells the screens that show orders that the server has accepted a change to an order, so they
 * load their orders again.
 */
object OrderChangeEvent
