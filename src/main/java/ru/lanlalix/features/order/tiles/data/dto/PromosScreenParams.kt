/*
 * Holds the nullable title sent as params with a promos response.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class PromosScreenParams(
    @b_2("title") val title: String?,
)
