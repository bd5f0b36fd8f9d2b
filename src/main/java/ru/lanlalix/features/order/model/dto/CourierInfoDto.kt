/*
 * Courier details parsed by Gson, where every field is nullable, including the tracking flag.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class CourierInfoDto(
    @b_2("courierId")
    val id: Long?,
    @b_2("courierPhone")
    val phone: String?,
    @b_2("courierName")
    val name: String?,
    @b_2("trackingAvailable")
    val trackingAvailable: Boolean?
)
