package profile

import ru.lanlalix.domain.entity.profile.AddressExtraData

/**
 * Value type: equals, hashCode and copy cover every field, including extraData.
 */
data class Address(
    val id: String,
    val name: String,
    val addressFull: String,
    val addressShort: String,
    val lat: Double,
    val lon: Double,
    val isCurrent: Boolean,
    val note: String,
    val extraData: AddressExtraData
) {
    /** The address's name, as the profile's address row titles it. */
    val title: String get() = name

    /** The whole address, as the profile's address row shows it. */
    val fullAddress: String get() = addressFull
}
