/*
 * Carries an optional address and whether its primary flag changed.
 */
package app.address

import profile.Address

data class UserAddressChange(
    val address: Address?,
    val hasPrimaryFlagChanged: Boolean,
)
