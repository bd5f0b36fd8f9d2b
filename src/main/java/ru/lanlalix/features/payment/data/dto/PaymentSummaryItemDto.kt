/*
 * Gson model of one summary item: a price string and a name, both nullable and null by default.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as FieldName

data class PaymentSummaryItemDto(
    @field:FieldName("price") val price: String? = null,
    @field:FieldName("name") val name: String? = null
)
