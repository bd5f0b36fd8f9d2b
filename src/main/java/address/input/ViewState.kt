/*
 * Screen state. A null inputText or addressHints leaves that part of the view unchanged.
 */
package address.input

import app.address.AddressText
import ui.text.ViewState as DurationUnitValues

internal data class ViewState(
    val inputText: String?,
    val addressHints: List<AddressText>?,
    val query: String,
) : DurationUnitValues
