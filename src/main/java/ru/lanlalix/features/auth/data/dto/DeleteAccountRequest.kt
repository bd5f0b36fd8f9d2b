/*
 * Gson serializes this as a JSON body holding one reason string.
 */
package ru.lanlalix.features.auth.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class DeleteAccountRequest(
    @b_2("reason")
    private val reason: String
)
