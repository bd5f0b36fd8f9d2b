package app.returnorder.common

import app.returnorder.ui.ReturnInputsState

/**
 * Shows why the address search failed ([message]) under the home-address form's address field.
 * [kind] is the caller's tag.
 */
class ErrorStateUpdate(private val message: String, private val kind: Int) : (Any) -> Any {

    override fun invoke(state: Any): Any = (state as ReturnInputsState).copy(homeAddressErrorText = message)
}
