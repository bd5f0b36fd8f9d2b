/*
 * Holds the screen params sent with the tile orders page; each text field may be null.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class TileScreenParams(
    @b_2("title") val title: String?,
    @b_2("info") val info: String?,
    @b_2("iconUrl") val iconUrl: String?,
)
