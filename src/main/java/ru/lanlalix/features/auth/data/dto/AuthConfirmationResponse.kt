/*
 * Holds the confirmationId that Gson reads from a JSON response and exposes it through a getter.
 */
package ru.lanlalix.features.auth.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class AuthConfirmationResponse(
    @b_2("confirmationId")
    private val confirmationId: String
) {

    fun getConfirmationId(): String {
        return confirmationId
    }
}
