/*
 * Gson model with the title, text, image and URL strings of a get4Click block, all nullable.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class GetForClickDto(
    @b_2("get4ClickTitle")
    val get4ClickTitle: String?,
    @b_2("get4ClickText")
    val get4ClickText: String?,
    @b_2("get4ClickImg")
    val get4ClickImg: String?,
    @b_2("get4ClickUrl")
    val get4ClickUrl: String?
)
