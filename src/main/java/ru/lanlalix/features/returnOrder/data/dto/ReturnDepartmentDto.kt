/*
 * Holds a department's id, code, name, addresses, coordinates, hours and open flag as parsed by
 * Gson, with absent keys left null.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The open flag is read from either an isOpen or an open key, and the address and worktime keys
 * fill addressFull and workingHours.
 */
data class ReturnDepartmentDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("address")
    val addressFull: String? = null,
    @SerializedName(value = "isOpen", alternate = ["open"])
    val isOpen: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("addressShort")
    val addressShort: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("worktime")
    val workingHours: String? = null,
)
