/*
 * Holds a city's id and short name as parsed by Gson, each null when absent.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

data class ReturnCityDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
)
