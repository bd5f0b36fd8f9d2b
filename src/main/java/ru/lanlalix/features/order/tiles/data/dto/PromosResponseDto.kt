package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same paging fields as ObreToResponseDto; only params and the content item type differ.
 */
data class PromosResponseDto(
    @b_2("params") val params: PromosScreenParams?,
    @b_2("content") val content: List<PromoDto>?,

    @b_2("number") val number: Int?,
    @b_2("size") val size: Int?,
    @b_2("totalElements") val totalElements: Int?,
    @b_2("totalPages") val totalPages: Int?,
)
