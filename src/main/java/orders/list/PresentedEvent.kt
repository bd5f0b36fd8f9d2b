package orders.list

import orders.OrderCard

/**
 * The orders-list actions that come from the list itself rather than from a tile or the screen's
 * life cycle: a long press that starts choosing orders for the archive, a tap on an order's card,
 * and the scroll reaching the end of the loaded pages.
 */
sealed interface PresentedEvent : OrdersAction {

    /** A long press on a card: the list switches to choosing orders for the archive. */
    data object LongPress : PresentedEvent

    /** A tap on [card]: the order opens. */
    data class OrderClick(val card: OrderCard) : PresentedEvent

    /** The list was scrolled to its end: the next page is loaded. */
    data object LoadMore : PresentedEvent
}
