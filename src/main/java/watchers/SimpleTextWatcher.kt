package watchers

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] whose three callbacks do nothing, so a watcher that only needs one of them
 * (such as [app.ui.widgets.SearchTextWatcher], which reacts in afterTextChanged) overrides just that.
 */
abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edt: Editable?) {}
}
