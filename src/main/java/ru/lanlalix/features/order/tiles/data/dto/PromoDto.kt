/*
 * Maps one promo item from JSON through Gson: its texts, image, an action name with a link, and
 * the nativeLink and viewed flags, all nullable.
 */
package ru.lanlalix.features.order.tiles.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class PromoDto(
    @b_2("id") val id: Long?,
    @b_2("title") val title: String?,

    @b_2("content") val content: String?,
    @b_2("imageUrl") val imageUrl: String?,

    @b_2("actionName") val actionName: String?,
    @b_2("actionLink") val actionLink: String?,

    @b_2("nativeLink") val nativeLink: Boolean?,
    @b_2("viewed") val viewed: Boolean?,
)
