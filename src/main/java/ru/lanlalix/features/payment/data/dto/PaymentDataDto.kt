/*
 * Gson model of a payment's data: the payer's name, phone and email, the price as a string, and
 * the summary items. Each field is nullable and defaults to null.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName

data class PaymentDataDto(
    @field:FieldName("firstName") val firstName: String? = null,
    @field:FieldName("lastName") val lastName: String? = null,
    @field:FieldName("phone") val phone: String? = null,
    @field:FieldName("price") val price: String? = null,
    @field:FieldName("items") val paymentSummaryItemDtos: List<PaymentSummaryItemDto>? = null,
    @field:FieldName("email") val email: String? = null,
)
