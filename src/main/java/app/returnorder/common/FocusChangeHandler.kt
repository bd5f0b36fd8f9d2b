package app.returnorder.common

import android.view.View
import android.widget.TextView
import app.returnorder.ui.ReturnOrderInputsFragment
import returninputs.SimpleEvent

/**
 * The return form's address field ([fragment]'s) taking focus while empty drops its list (the
 * saved addresses) down. [kind] is the caller's tag.
 */
class FocusChangeHandler(private val fragment: ReturnOrderInputsFragment, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && (view as TextView).text.isEmpty()) fragment.viewModel.sendEvent(SimpleEvent.SHOW_DROPDOWN)
    }
}
