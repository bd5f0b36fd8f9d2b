package ru.lanlalix.features.payment.data.dto

import jsonnames.FieldName

/**
 * The status is kept as a raw nullable string.
 */
data class PaymentResultDto(
    @field:FieldName("status") val status: String?
)
