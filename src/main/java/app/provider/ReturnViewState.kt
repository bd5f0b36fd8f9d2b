package app.provider

import jallera.JalleRa
import ui.text.ViewState
import app.util2.AppUtils

data class ReturnViewState(
    val submitButtonEnabled: Boolean,
    val returnState: AppUtils,
    val jalleRa: JalleRa?,
) : ViewState {

    /**
     * The string uses the name "ViewState", not the class name.
     */
    override fun toString(): String =
        "ViewState(submitButtonEnabled=$submitButtonEnabled, returnState=$returnState, jalleRa=$jalleRa)"
}
