/*
 * Gson model of one payment method: its method, id and promo id, all nullable.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName

data class PaymentMethodDto(
    @field:FieldName("method") val method: String?,
    @field:FieldName("id") val id: String?,
    @field:FieldName("promoId") val promoId: String?,
)
