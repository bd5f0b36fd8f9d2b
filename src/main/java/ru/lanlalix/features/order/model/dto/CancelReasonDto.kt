/*
 * One cancellation reason parsed by Gson; its id and text may be null.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class CancelReasonDto(
    @b_2("id")
    val id: String?,
    @b_2("reason")
    val reason: String?
)
