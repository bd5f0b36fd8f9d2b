/*
 * Bundles a list of addresses with a loading flag and an optional error message.
 */
package app.address2

import profile.Address

data class AddressState(
    val addresses: List<Address>,
    val isLoading: Boolean,
    val error: String?
)
