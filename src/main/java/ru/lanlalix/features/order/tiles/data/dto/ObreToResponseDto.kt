/*
 * Gson maps a paged JSON list of tile orders and its screen params into this class, using
 * SerializedName imported as b_2; absent keys stay null.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ObreToResponseDto(
    @b_2("params") val params: TileScreenParams?,
    @b_2("content") val content: List<TileOrderDto>?,

    @b_2("number") val number: Int?,
    @b_2("size") val size: Int?,
    @b_2("totalElements") val totalElements: Int?,
    @b_2("totalPages") val totalPages: Int?,
)
