package address.mapping

import extensions.orFalse
import extensions.orZero
import profile.Address
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.profile.address.data.dto.AddressDto

class AddressMapper {
    /**
     * Missing strings become empty and a missing or non-numeric floor becomes -1, so the
     * mapped Address never holds nulls.
     */
    fun toAddress(dto: AddressDto): Address = Address(
        id = dto.id ?: "",
        name = dto.name ?: "",
        addressFull = dto.addressFull ?: "",
        addressShort = dto.addressShort ?: "",
        lat = dto.lat.orZero(),
        lon = dto.lon.orZero(),
        isCurrent = dto.isPrimary.orFalse(),
        note = dto.note ?: "",
        extraData = AddressExtraData(
            dto.entrance ?: "",
            dto.floor?.toIntOrNull() ?: -1,
            dto.entryCode ?: ""
        )
    )
}
