package address.input.ui

import androidx.lifecycle.SavedStateHandle
import app.address.AddressInputRelay
import app.presentation.BaseViewModel

/**
 * View model of the input screen for one plain field of the address form (name, note, entrance,
 * floor, entry code: [AddAddressInputFragment]). It keeps the text typed there and, on Done, hands
 * it to [relay] under the field's title, the hint the screen was opened with, which the relay
 * matches to the form's field.
 *
 * [savedStateHandle] holds the screen's arguments: "hint" (the title) and "currentValue" (the
 * field's text when the screen opened, which Done hands on when nothing was typed yet).
 */
class AddressPickerViewModel(
    private val relay: AddressInputRelay,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(null) {

    private val title: String = savedStateHandle["hint"] ?: ""

    private var text: String = savedStateHandle["currentValue"] ?: ""

    /** Keeps [text], the field's text as typed. */
    fun onAddressFieldChanged(text: String) {
        this.text = text
    }

    /** Hands the typed text to the form through the relay. */
    fun onDoneClick() {
        relay.onAddressFieldChanged(title, text)
    }
}
