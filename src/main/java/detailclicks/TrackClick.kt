package detailclicks

import orderdetail.OrderAction

/**
 * The courier card's location button on the order detail: the view model opens the courier's
 * tracking map of the order (the navigation command [app.order.event.OrderRemoveRequest]).
 */
object TrackClick : OrderAction
