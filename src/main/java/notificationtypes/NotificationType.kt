package notificationtypes

/**
 * The kind of a notification in the feed; the row picks its icon by it (a gift for a bonus card,
 * a box for an order, a letter for a register on its way or arrived, a pin for an address change).
 */
sealed class NotificationType {

    /** A bonus card was issued or changed. */
    data object BonusCard : NotificationType()

    /** News about an order. */
    data object Order : NotificationType()

    /** A register (air waybill) has arrived. */
    data object RegisterAwbArrived : NotificationType()

    /** A register (air waybill) is on its way. */
    data object RegisterAwbTransit : NotificationType()

    /** The delivery address was changed. */
    data object AddressChange : NotificationType()
}
