/*
 * Immutable state for the return screen; case 0 of ReturnFlowLambda copies it to set
 * submitButtonEnabled.
 */
package app.provider

import jallera.JalleRa
import ui.text.ViewState


data class ReturnViewState(
    val submitButtonEnabled: Boolean,
    val returnState: ReturnScreenState,
    val jalleRa: JalleRa?,
) : ViewState {

    override fun toString(): String =
        "ViewState(submitButtonEnabled=$submitButtonEnabled, returnState=$returnState, jalleRa=$jalleRa)"
}
