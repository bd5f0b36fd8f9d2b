/*
 * Maps one order entry of the tile orders page from JSON; every field may be null.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class TileOrderDto(
    @b_2("id") val id: String?,
    @b_2("track") val track: String?,
    @b_2("name") val name: String?,
    @b_2("senderName") val senderName: String?,
)
