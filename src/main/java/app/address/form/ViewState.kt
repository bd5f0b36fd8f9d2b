/*
 * An immutable snapshot of the form's six texts and the flag for the exact-address inputs.
 */
package app.address.form

import ui.text.UiState

data class ViewState(
    val shortName: String?,
    val address: String?,
    val note: String?,
    val entrance: String?,
    val floor: String?,
    val entryCode: String?,
    val showExactAddressInputs: Boolean
) : UiState
