package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wire-format model of one step in an order's status history. The mapper fills in an absent
 * isViewed as true and an absent time or pointCity as an empty string.
 */
data class OrderStatusDto(
    @b_2("id")
    val id: Long,
    @b_2("date")
    val date: String,
    @b_2("name")
    val name: String,
    @b_2("isViewed")
    val isViewed: Boolean?,
    @b_2("time")
    val time: String?,
    @b_2("pointCity")
    val pointCity: String?
)
