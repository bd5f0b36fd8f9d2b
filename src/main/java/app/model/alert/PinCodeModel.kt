/*
 * List item holding a PIN code, which also serves as its id.
 */
package app.model.alert

import app.ui.model.ListItem

data class PinCodeModel(
    val pinCode: String
) : ListItem {
    override val id = pinCode
    override val self = this
}
