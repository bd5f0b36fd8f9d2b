/*
 * Nullable latitude and longitude pair read from JSON keys lat and lon.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class LatLonDto(
    @b_2("lat")
    val lat: Double?,
    @b_2("lon")
    val lon: Double?
)
