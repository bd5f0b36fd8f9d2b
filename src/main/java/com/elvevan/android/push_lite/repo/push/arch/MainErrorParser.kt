/*
 * Turns an error response body into a ServerError by first reading it as a system error and then
 * as a service error.
 */
package com.elvevan.android.push_lite.repo.push.arch

import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.push.remote.model.errors.ServiceErrorWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.errors.SystemErrorWrapper
import com.squareup.moshi.Moshi

internal object MainErrorParser : INetworkErrorParser {

    override fun parseErrorResponse(responseBody: String): ServerError {
        val moshi = Moshi.Builder().build()
        try {
            val errorBody = moshi.adapter(SystemErrorWrapper::class.java).fromJson(responseBody)
            // If this parse succeeds but systemError is null, the service-error parse is skipped
            // and the result is UnknownError.
            errorBody?.systemError?.let { return ServerError.SystemError(it.errorCode, it.errorDescription) }
        } catch (e: Exception) {
            Logger.d("System error parsing exception. Try to parse service error")
            Logger.d(e)
            // Only reached when the system-error parse throws.
            try {
                val errorBody = moshi.adapter(ServiceErrorWrapper::class.java).fromJson(responseBody)
                errorBody?.serviceError?.let { return ServerError.ServiceError(it) }
            } catch (e: Exception) {
                // Both parses failed, so the second exception is kept as the cause.
                e.let { return ServerError.ParsingError(it) }
            }
        }
        // Reached when a parse returned a null body or a null error field.
        return ServerError.UnknownError
    }
}
