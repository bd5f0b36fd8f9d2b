/*
 * Delivery address as text, with optional coordinates and entrance, floor and entry-code details.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class OrderAddressDto(
    @b_2("address")
    val address: String?,
    @b_2("lat")
    val lat: Double?,
    @b_2("lon")
    val lon: Double?,
    @b_2("entrance")
    val entrance: String?,
    @b_2("floor")
    val floor: Int?,
    @b_2("entryCode")
    val entryCode: String?
)
