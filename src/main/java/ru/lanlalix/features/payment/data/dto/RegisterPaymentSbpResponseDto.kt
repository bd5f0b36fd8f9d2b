/*
 * Gson-mapped response that holds only a nullable qrcUrl string.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class RegisterPaymentSbpResponseDto(
    @b_2("qrcUrl")
    val qrcUrl: String? = null,
)
