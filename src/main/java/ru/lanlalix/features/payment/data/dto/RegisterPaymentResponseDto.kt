/*
 * Gson-mapped payment registration response that carries one nullable form string.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class RegisterPaymentResponseDto(
    @b_2("form")
    val form: String? = null
)
