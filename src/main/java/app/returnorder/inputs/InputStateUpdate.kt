package app.returnorder.inputs

import app.returnorder.ui.ReturnInputsState

/**
 * A change of the home-address form's state as its address field is edited, by [kind]: 1 the
 * chosen address was dropped, so the date and interval chosen for it are cleared; 2 the field
 * was emptied, so the address search's error is cleared.
 */
class InputStateUpdate(private val kind: Int) : (Any) -> Any {

    override fun invoke(state: Any): Any {
        val current = state as ReturnInputsState
        return when (kind) {
            1 -> current.copy(dateText = "", intervalText = "")
            else -> current.copy(homeAddressErrorText = "")
        }
    }
}
