/*
 * Address form input, with a check for whether saving is worthwhile.
 */
package app.profile.address

import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

internal data class AddressInputsData(
    val name: String,
    val address: String,
    val extraData: AddressExtraData,
    val note: String
) {
    /**
     * True when name and address aren't blank and any field or the primary flag differs from
     * model; a null model counts as changed.
     */
    fun hasChangesFrom(model: AddressModel?, isPrimary: Boolean): Boolean {
        val isValid = name.isNotBlank() && address.isNotBlank()
        val isUnchanged = model != null
                && name == model.name
                && address == model.address
                && extraData.entrance == model.entrance
                && extraData.floor == model.floor
                && extraData.entryCode == model.entryCode
                && note == model.note
                && isPrimary == model.isPrimary
        return isValid && !isUnchanged
    }
}
