package app.returnorder.common

import android.view.View
import app.returnorder.ui.ReturnOrderInputsFragment
import returninputs.SimpleEvent
import ru.lanlalix.databinding.FragmentReturnOrderInputsBinding

/**
 * The return form's home-address field ([binding]'s homeAddress, kept hidden) taking focus while
 * empty drops the address list down. [kind] is the caller's tag.
 */
class BindingFocusHandler(
    private val kind: Int,
    private val fragment: ReturnOrderInputsFragment,
    private val binding: FragmentReturnOrderInputsBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && binding.homeAddress.text.isEmpty()) fragment.viewModel.sendEvent(SimpleEvent.SHOW_DROPDOWN)
    }
}
