package com.elvevan.android.push_lite.repo.push.arch

/**
 * Reads a push server's error body into the [ServerError] it describes.
 */
interface INetworkErrorParser {
    fun parseErrorResponse(responseBody: String): ServerError
}
