/*
 * Gson-mapped request body for saving a user address. Only address is required and never null, and
 * the other fields default to null. Unlike AddressDto, floor here is an Int.
 */
package ru.lanlalix.features.profile.address.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class UserAddressRequest(
    @b_2("id")
    val id: String? = null,
    @b_2("addressString")
    val address: String,
    @b_2("addressType")
    val addressType: String? = null,
    @b_2("addressNote")
    val addressNote: String? = null,
    @b_2("entrance")
    val entrance: String? = null,
    @b_2("floor")
    val floor: Int? = null,
    @b_2("entryCode")
    val entryCode: String? = null,
    @b_2("isPrimary")
    val isPrimary: Boolean? = null
)
