/*
 * Runnable that applies one action to editText, chosen by kind: 0 calls
 * DpdSearchToolbar.focusSearchField, 1 calls PreferenceProperty.requestFocusWithKeyboard, 2 calls
 * DpdSearchToolbar.clearSearchFocus, and any other value calls
 * DpdSearchToolbar.showSearchKeyboard.
 */
package app.ui.widgets

import androidx.appcompat.widget.AppCompatEditText
import app.ui2.PreferenceProperty
import ru.lanlalix.ui.components.DpdSearchToolbar

class SearchToolbarAction(
    val editText: AppCompatEditText,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                DpdSearchToolbar.focusSearchField(editText)
            }
            1 -> {
                PreferenceProperty.requestFocusWithKeyboard(editText)
            }
            2 -> {
                DpdSearchToolbar.clearSearchFocus(editText)
            }
            else -> {
                DpdSearchToolbar.showSearchKeyboard(editText)
            }
        }
    }
}
