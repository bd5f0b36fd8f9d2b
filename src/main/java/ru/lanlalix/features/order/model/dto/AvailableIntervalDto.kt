/*
 * Holds one selectable interval, which Gson reads from an id/name pair.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class AvailableIntervalDto(
    @b_2("id")
    val id: String,
    @b_2("name")
    val interval: String
)
