/*
 * Holds a return's city, contact, phone, email and declared value as parsed by Gson; every field
 * is a nullable string, so declaredValue stays text.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

data class ReturnOrderInfoDto(
    @SerializedName("cityId")
    val cityId: String? = null,
    @SerializedName("cityName")
    val cityName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("declaredValue")
    val declaredValue: String? = null,
)
