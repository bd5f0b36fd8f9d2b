package archive

/**
 * What to do with the orders selected on the list: move them to the archive
 * ([MoveToArchiveEvent]) or bring them back from it ([RestoreFromArchiveEvent]).
 */
sealed class OrdersArchiveEvent

/** Moves the selected orders to the archive. */
object MoveToArchiveEvent : OrdersArchiveEvent()

/** Brings the selected orders back from the archive. */
object RestoreFromArchiveEvent : OrdersArchiveEvent()
