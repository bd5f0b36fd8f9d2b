/*
 * Converts a profile Address into an AddressModel, lifting the entrance, floor and entry code out
 * of its extra data.
 */
package n40

import profile.Address
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

class AddressEntityMapper {

    fun toAddressModel(address: Address): AddressModel {
        val addressExtraData = address.extraData
        // The last argument is false for every mapped address.
        return AddressModel(address.id, address.name, address.addressShort, addressExtraData.entrance, addressExtraData.floor, addressExtraData.entryCode, address.isCurrent, address.note, false)
    }
}
