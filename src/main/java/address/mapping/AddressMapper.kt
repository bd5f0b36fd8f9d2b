package address.mapping

import converters.AddressFields
import profile.Address
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.profile.address.data.dto.AddressDto

class AddressMapper {
    /**
     * Missing strings become empty and a missing or non-numeric reception becomes -1, so the
     * mapped Address never holds nulls.
     */
    fun toAddress(dto: AddressDto): Address = Address(
        id = dto.id ?: "",
        name = dto.name ?: "",
        detailText = dto.detailText ?: "",
        shortText = dto.shortText ?: "",
        lat = AddressFields.parseCoordinate(dto.lat),
        lon = AddressFields.parseCoordinate(dto.lon),
        isCurrent = AddressFields.parseFlag(dto.isCurrent),
        comment = dto.comment ?: "",
        extraData = AddressExtraData(
            dto.floor ?: "",
            dto.reception?.toIntOrNull() ?: -1,
            dto.house ?: ""
        )
    )
}
