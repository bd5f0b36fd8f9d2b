/*
 * Gson-mapped request body for registering a payment; every field, price included, is a nullable
 * string that defaults to null.
 */
package ru.lanlalix.features.payment.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class RegisterPaymentRequestDto(
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("orderId")
    val orderId: String? = null,
    @b_2("phone")
    val phone: String? = null,
    @b_2("price")
    val price: String? = null,
    @b_2("email")
    val email: String? = null
)
