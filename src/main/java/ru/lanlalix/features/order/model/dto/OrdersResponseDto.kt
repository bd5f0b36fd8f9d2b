package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * One page of an orders list. The list may hold nulls and every count may be absent; the mapper
 * drops the nulls and reads absent counts as zero.
 */
data class OrdersResponseDto(
    @b_2("orders")
    val orders: List<OrderDto?>?,
    @b_2("totalCount")
    val totalCount: Int?,
    @b_2("currentPage")
    val currentPage: Int?,
    @b_2("pageCount")
    val pageCount: Int?
)
