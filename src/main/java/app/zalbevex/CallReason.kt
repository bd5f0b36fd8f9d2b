package app.zalbevex

import app.selector.SelectorBase

/**
 * A reason of the courier call dialog, a row that the dialog shows when the order allows it
 * (ZalbeVexViewModel): cancelling the order or changing its delivery address.
 */
sealed class CallReason : SelectorBase() {
    /** Cancel the order: the tracking map opens the cancel reasons. */
    object DeleteOrder : CallReason()

    /** Change the order's delivery address: the dialog opens the order's edit screen. */
    object ChangeAddress : CallReason()

    companion object {
        /** Every reason, in the dialog's order. */
        val availableValues: List<CallReason> = listOf(DeleteOrder, ChangeAddress)
    }
}
