/*
 * Gson-mapped address record. Several Kotlin names differ from their JSON keys: name reads
 * addressType, addressFull reads addressString, and lat and lon read latitude and longitude. No
 * field has a default, so code that constructs it must pass every field.
 */
package ru.lanlalix.features.profile.address.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class AddressDto(
    @b_2("id")
    val id: String?,
    @b_2("addressType")
    val name: String?,
    @b_2("addressString")
    val addressFull: String?,
    @b_2("addressShort")
    val addressShort: String?,
    @b_2("latitude")
    val lat: Double?,
    @b_2("longitude")
    val lon: Double?,
    @b_2("isPrimary")
    val isPrimary: Boolean?,
    @b_2("addressNote")
    val note: String?,
    @b_2("entrance")
    val entrance: String?,
    @b_2("floor")
    val floor: String?,
    @b_2("entryCode")
    val entryCode: String?
)
