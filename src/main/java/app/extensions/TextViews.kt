package app.extensions

import android.widget.AutoCompleteTextView

/**
 * Puts [text] into the field, with the cursor after it, only when the field doesn't hold it
 * already: text set back from a screen state then neither moves the cursor nor reaches the
 * field's text-change streams again. The hint list is not filtered or opened for it.
 */
fun AutoCompleteTextView.setTextSafely(text: String) {
    if (this.text.toString() == text) return
    setText(text, false)
    setSelection(text.length)
}
