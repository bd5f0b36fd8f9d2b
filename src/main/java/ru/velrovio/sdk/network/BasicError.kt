/*
 * Holds an error body from the server and turns it into a BasicResponse of any type, keeping its
 * success flag and code.
 */
package ru.velrovio.sdk.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class BasicError {
    var succeed: Boolean = false
    var errors: List<String>? = emptyList()
    var validationErrors: ValidationErrors? = null
    var code: Int = 0

    /**
     * Plain errors come first, then validation messages; a missing part counts as empty.
     */
    private fun getErrorsList(): List<String> = errors.orEmpty() + (validationErrors?.getErrors() ?: emptyList())
    fun <T> toBasicResponse() = BasicResponse<T>().also {
        it.succeed = succeed
        it.errors = getErrorsList()
        it.code = code
    }
}
