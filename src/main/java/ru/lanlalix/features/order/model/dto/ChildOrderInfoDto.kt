/*
 * Nullable summary of a child order: status name, numeric id and order number.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class ChildOrderInfoDto(
    @b_2("orderStatusName")
    val orderStatusName: String?,
    @b_2("orderId")
    val orderId: Long?,
    @b_2("orderNum")
    val orderNum: String?
)
