/*
 * Reducer for the return order state that writes the captured date into the date text, formatted
 * as yyyy-MM-dd. Kind 0 leaves the date error as it is, and any other kind also resets it.
 */
package app.adapter

import java.util.Date
import ui.text.TextErrorState
import app.returnorder.ui.ReturnInputsState as ReturnOrderState
import app.ui2.PreferenceProperty

class DateStateReducer(val kind: Int, val date: Date) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val state = o as ReturnOrderState
        return when (kind) {
            0 -> state.copy(dateText = PreferenceProperty.formatDate(date, "yyyy-MM-dd"))
            // Also clears the date error.
            else -> state.copy(
                dateText = PreferenceProperty.formatDate(date, "yyyy-MM-dd"),
                dateError = TextErrorState(),
            )
        }
    }
}
