/*
 * Holds the outcome of a guarded API call: a value, an HTTP failure with its code and raw body, or
 * a network failure.
 */
package ru.velrovio.sdk.network

internal sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(
        val code: Int? = null,
        val error: String?
    ) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
