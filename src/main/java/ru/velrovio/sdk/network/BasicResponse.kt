/*
 * Holds the result of one server call: payload data, success flag, code and error messages. Null
 * errors read as an empty list.
 */
package ru.velrovio.sdk.network

class BasicResponse<T> {
    companion object {
        fun <T> getUnknownError() = BasicResponse<T>().also { it.succeed = false }
    }
    var succeed: Boolean = true
    internal var errors: List<String>? = emptyList()
    fun getErrors(): List<String> = errors ?: emptyList()
    var code: Int = 0
    var data: T? = null
}
