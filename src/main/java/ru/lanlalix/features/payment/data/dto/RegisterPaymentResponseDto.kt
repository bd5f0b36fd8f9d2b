package ru.lanlalix.features.payment.data.dto

import tg.b_2

/**
 * The single field is nullable and defaults to null, so construction needs no arguments.
 */
data class RegisterPaymentResponseDto(
    @b_2("form")
    val form: String? = null
)
