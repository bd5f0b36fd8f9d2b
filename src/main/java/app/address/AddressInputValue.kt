package app.address

import app.model.AddressInputType

/**
 * Pairs the field that changed with its new text.
 */
data class AddressInputValue(val type: AddressInputType, val newValue: String)
