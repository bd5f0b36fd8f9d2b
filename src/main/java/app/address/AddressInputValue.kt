/*
 * Pairs an address field kind with the new text for that field.
 */
package app.address

data class AddressInputValue(val type: AddressField, val newValue: String)
