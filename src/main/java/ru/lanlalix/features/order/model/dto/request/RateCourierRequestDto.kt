/*
 * Body for rating a courier: orderId and rating are required, while comment and categories may be
 * null.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

data class RateCourierRequestDto(
    @b_2("orderId")
    private val orderId: String,
    @b_2("rating")
    private val rating: Int,
    @b_2("comment")
    private val comment: String?,
    @b_2("categories")
    private val categories: List<String>?
)
