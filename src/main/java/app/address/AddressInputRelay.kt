package app.address

import app.resources.StringResourceProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.lanlalix.recipient.R

class AddressInputRelay(val resourceProvider: StringResourceProvider) {
    val valueSubject = PublishSubject.create<AddressInputValue>()
    val stateSubject = PublishSubject.create<Any>()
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
