/*
 * Exposes an EditText as a TextInputField, with type choosing how text is read and how change
 * watchers are attached. Types 0 and 1 use the EditText directly, and any other type treats it as
 * an AppCompatEditText.
 */
package app.text

import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import observable.TextInputField
import observer.ChangeObserver

class EditTextInputField(
    private val editText: EditText,
    private val type: Int
) : TextInputField<CharSequence>() {
    override fun getText(): CharSequence = when (type) {
        0 -> editText.text
        1 -> editText.text
        else -> (editText as AppCompatEditText).text
    }

    /**
     * Each branch registers the watcher with observer and then attaches it to the field.
     */
    override fun observeChanges(observer: ChangeObserver) {
        when (type) {
            0 -> {
                val watcher = EditTextWatcher(editText, observer, 1)
                observer.add(watcher)
                editText.addTextChangedListener(watcher)
            }
            1 -> {
                val watcher = EditTextWatcher(editText, observer, 2)
                observer.add(watcher)
                editText.addTextChangedListener(watcher)
            }
            else -> {
                // Throws ClassCastException if the field isn't an AppCompatEditText.
                val appCompatEditText = editText as AppCompatEditText
                val watcher = EditTextWatcher(appCompatEditText, observer)
                observer.add(watcher)
                appCompatEditText.addTextChangedListener(watcher)
            }
        }
    }
}
