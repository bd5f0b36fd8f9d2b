/*
 * Reports an order as viewed by sending its id, and its lastStatus under the key status.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

data class ViewedOrderDto(@b_2("orderId") private val orderId: Long, @b_2("status") private val lastStatus: Int)
