/*
 * Holds server validation messages per field; only phone-number messages are kept, and a missing
 * list gives none.
 */
package ru.velrovio.sdk.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationErrors(
    val PhoneNumber: List<String>?
) {
    fun getErrors(): List<String> = PhoneNumber.orEmpty()
}
