/*
 * Holds one return order as parsed by Gson.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other DTOs it has no defaults, so Kotlin callers must pass all four values.
 */
data class ReturnOrderDto(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("track")
    val track: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
)
