/*
 * Maps one tile action from JSON through Gson; the key intValue fills value, the key url fills
 * listItemsUrl, and contentCount stays a String.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class TileActionDto(
    @b_2("category") val category: String?,
    @b_2("type") val type: String?,

    @b_2("title") val title: String?,
    @b_2("contentCount") val contentCount: String?,
    @b_2("contentText") val contentText: String?,
    @b_2("intValue") val value: Int?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("url") val listItemsUrl: String?,
)
