/*
 * Pairs a confirmationId with a verificationCode, which Gson serializes under those keys.
 */
package ru.lanlalix.features.auth.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class VerifyCodeRequest(
    @b_2("confirmationId")
    private val confirmationId: String,
    @b_2("verificationCode")
    private val verificationCode: String
)
