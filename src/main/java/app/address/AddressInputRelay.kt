package app.address

import app.resources.StringResourceProvider
import ro.d_2
import ru.lanlalix.recipient.R

class AddressInputRelay(val resourceProvider: StringResourceProvider) {
    val valueSubject = d_2<AddressInputValue>()
    val stateSubject = d_2<Any>()
    fun onAddressFieldChanged(title: String, text: String) {
        val strings = resourceProvider.strings
        // The title is matched against localized strings looked up on every call. The first match
        // wins. Any unknown title maps to AnyChar.
        val inputType = when (title) {
            strings.getString(R.string.address_name) -> AddressField.ShortName
            strings.getString(R.string.address) -> AddressField.Address
            strings.getString(R.string.address_note) -> AddressField.Comment
            strings.getString(R.string.entrance_name) -> AddressField.Entrance
            strings.getString(R.string.floor_name) -> AddressField.Floor
            strings.getString(R.string.security_code_name) -> AddressField.EntryCode
            else -> AddressField.AnyChar
        }
        // Every change is emitted, including AnyChar ones. The text is passed on unchanged.
        valueSubject.onNext(AddressInputValue(inputType, text))
    }
}
