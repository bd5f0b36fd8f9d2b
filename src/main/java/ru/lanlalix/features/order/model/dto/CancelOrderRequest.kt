/*
 * Request body with the order id and reason for a cancellation; both default to null.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class CancelOrderRequest(
    @b_2("id")
    val orderId: String? = null,
    @b_2("reason")
    val reason: String? = null
)
