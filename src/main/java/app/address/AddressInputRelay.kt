package app.address

import app.model.AddressInputType
import app.resources.StringResourceProvider
import ro.d_2
import ru.lanlalix.recipient.R

class AddressInputRelay(val resourceProvider: StringResourceProvider) {
    val valueSubject = d_2<AddressInputValue>()
    val stateSubject = d_2<Any>()
    fun onAddressFieldChanged(title: String, text: String) {
        val strings = resourceProvider.strings
        // The title is matched against localized strings looked up on every call. The first match
        // wins. Any unknown title maps to UNDEFINED.
        val inputType = when (title) {
            strings.getString(R.string.address_name) -> AddressInputType.SHORT_NAME
            strings.getString(R.string.address) -> AddressInputType.ADDRESS
            strings.getString(R.string.address_note) -> AddressInputType.NOTE
            strings.getString(R.string.entrance_name) -> AddressInputType.ENTRANCE
            strings.getString(R.string.floor_name) -> AddressInputType.FLOOR
            strings.getString(R.string.security_code_name) -> AddressInputType.ENTRY_CODE
            else -> AddressInputType.UNDEFINED
        }
        // Every change is emitted, including UNDEFINED ones. The text is passed on unchanged.
        valueSubject.onNext(AddressInputValue(inputType, text))
    }
}
