package profile

import jallera.JalleRa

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
}
