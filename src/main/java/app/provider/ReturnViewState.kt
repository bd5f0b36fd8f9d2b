package app.provider

import jallera.JalleRa
import app.ui.text.ViewStateMarker
import app.util2.AppUtils

data class ReturnViewState(
    val submitButtonEnabled: Boolean,
    val returnState: AppUtils,
    val jalleRa: JalleRa?,
) : ViewStateMarker {

    /**
     * The string uses the name "ViewState", not the class name.
     */
    override fun toString(): String =
        "ViewState(submitButtonEnabled=$submitButtonEnabled, returnState=$returnState, jalleRa=$jalleRa)"
}
