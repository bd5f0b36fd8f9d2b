package app.state

/**
 * The edit (selection) mode that an orders tab publishes to its container: [isEditMode] is true
 * while the user picks cards after a long press, and [kind] tells the container whether the picked
 * orders are to be archived (a delivery or sending tab) or restored from the archive.
 */
data class LoadingDialogState(
    val isEditMode: Boolean,
    val kind: Kind = Kind.ORDERS
) {
    /** Which tab the selection was made on. */
    enum class Kind {
        /** The delivery or sending tab: the selected orders can be moved to the archive. */
        ORDERS,
        /** The archive tab: the selected orders can be restored from the archive. */
        ARCHIVE
    }
}
