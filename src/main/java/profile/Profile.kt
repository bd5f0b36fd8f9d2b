package profile

import jallera.JalleRa
import ru.lanlalix.features.profile.model.dto.BannerDto

data class Profile (
    val id: Long,
    val phone: String,
    val email: String,
    val pushEnabled: Boolean,
    val addresses: List<Address>,
    val needSignAgreement: Boolean,
    val firstName: String,
    val lastName: String,
    val permissions: Permissions,
    val lang: String,
    val loginUrl: String,
    val advertisingPushEnabled: Boolean?,
    val survey: Survey?,
    val country: String?,
    val jalleRa: JalleRa?
) {
    fun getCurrentAddress(): Address {
        // Returns the first address flagged current, or the last address if none is flagged.
        // Throws NoSuchElementException when addresses is empty.
        return addresses.firstOrNull { it.isCurrent }
            ?: addresses.last()
    }

    /** The order-status push switch's value: [pushEnabled] (the server's receivePushEnabled). */
    val orderStatusPushEnabled: Boolean get() = pushEnabled

    /** The promotion push switch's setting: [advertisingPushEnabled]. */
    val promoSettings: Boolean? get() = advertisingPushEnabled

    /** The address the profile shows: the current one (see [getCurrentAddress]), null with none. */
    val address: Address? get() = if (addresses.isEmpty()) null else getCurrentAddress()

    /** The profile's banner image; the profile that the server sends carries none. */
    val avatar: BannerDto? get() = null
}
