/*
 * Gson model of a payment result that holds only a nullable status.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName

data class PaymentResultDto(
    @field:FieldName("status") val status: String?
)
