/*
 * Carries the token string that Gson reads from the JSON key token.
 */
package ru.lanlalix.features.auth.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class AuthTokenResponse(
    @b_2("token")
    private val token: String
) {

    fun getToken(): String {
        return token
    }
}
