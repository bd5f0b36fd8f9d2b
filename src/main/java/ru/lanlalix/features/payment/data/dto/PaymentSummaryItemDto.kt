package ru.lanlalix.features.payment.data.dto

import jsonnames.FieldName

/**
 * One summary line; both fields default to null.
 */
data class PaymentSummaryItemDto(
    @field:FieldName("price") val price: String? = null,
    @field:FieldName("name") val name: String? = null
)
