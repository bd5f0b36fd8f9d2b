package ru.lanlalix.features.profile.address.presentation.my

/**
 * What the my-addresses screen shows: the user's saved [addresses], whether they are being
 * loaded, and the message of the last failed load ([error], null when the load went through).
 */
data class MyAddressesState(
    val addresses: List<AddressModel>,
    val isLoading: Boolean,
    val error: String?,
)
