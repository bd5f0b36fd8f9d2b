/*
 * Gson model of a payment status response: status, price and code, each a nullable string.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName

data class PaymentStatusResponseDto(
    @field:FieldName("status") val status: String?,
    @field:FieldName("price") val price: String?,
    @field:FieldName("code") val code: String?
)
