package app.order.event

/**
 * Opens the cancel screen (cancelReasonsFragment) of the order [orderId], where the user picks the
 * reason and cancels it; the order detail's cancel button sends it.
 */
class OrderCancelRequest(val orderId: String) : OrderAction()
