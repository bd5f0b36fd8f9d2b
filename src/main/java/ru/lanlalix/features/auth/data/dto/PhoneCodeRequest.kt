/*
 * Request body with phone, ts, hash and an optional captchaToken, serialized by Gson.
 */
package ru.lanlalix.features.auth.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class PhoneCodeRequest(
    @b_2("phone")
    private val phone: String,
    @b_2("ts")
    private val ts: String,
    @b_2("hash")
    private val hash: String,
    @b_2("captchaToken")
    private val captchaToken: String?,
)
