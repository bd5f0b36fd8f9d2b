/*
 * Pairs a status with its return orders as parsed by Gson; a missing returnOrders key gives null
 * rather than an empty list.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

data class ReturnStatusDataDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("returnOrders")
    val returnOrders: List<ReturnOrderDto>?,
)
