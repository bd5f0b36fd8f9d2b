/*
 * Gson model of the payment methods response: the list of active methods and a jalleRa object,
 * both nullable.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName
import ru.lanlalix.data.JalleRaDto

data class PaymentMethodResponse(
    @field:FieldName("activePaymentMethodResponses") val paymentMethods: List<PaymentMethodDto>?,
    @field:FieldName("jalleRa") val jalleRa: JalleRaDto?
)
