/*
 * Watches the search field: while the toolbar has focus it shows the clear icon only when text is
 * present. It then reformats the text through the mask, writes it back with the cursor at the end,
 * and reports the formatted string to onTextChanged.
 */
package app.ui.widgets

import android.text.Editable
import app.ui2.PreferenceProperty
import masks.TextMask
import ru.lanlalix.databinding.ViewSearchToolbarBinding
import ru.lanlalix.ui.components.DpdSearchToolbar
import watchers.SimpleTextWatcher

class SearchTextWatcher(
    val dpdSearchToolbar: DpdSearchToolbar,
    val binding: ViewSearchToolbarBinding,
    val mask: TextMask,
    val onTextChanged: (String) -> Unit
) : SimpleTextWatcher() {

    override fun afterTextChanged(edt: Editable?) {
        edt?.run {
            val visible = toString().isNotEmpty()
            if (this@SearchTextWatcher.dpdSearchToolbar.hasFocus()) {
                PreferenceProperty.setVisibleIf(
                    this@SearchTextWatcher.dpdSearchToolbar.binding.clearIcon,
                    visible
                )
            }

            val searchEditText = this@SearchTextWatcher.binding.searchEditText
            // The watcher detaches before setText and reattaches last, because setText would
            // otherwise call afterTextChanged again. onTextChanged therefore runs while it is
            // detached.
            searchEditText.removeTextChangedListener(this@SearchTextWatcher)
            val text2 = this@SearchTextWatcher.mask.format("", this)
            searchEditText.setText(text2.toCharArray(), 0, text2.length)
            searchEditText.setSelection(text2.length)

            onTextChanged(text2.toString())

            searchEditText.addTextChangedListener(this@SearchTextWatcher)
        }
    }
}
