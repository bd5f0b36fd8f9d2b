/*
 * Server failures are Throwables, so they can be the cause of a Result.Fail; ParsingError keeps
 * the exception that stopped parsing.
 */
package com.elvevan.android.push_lite.repo.push.arch

sealed class ServerError(override val cause: Throwable? = null) : Throwable(cause) {
    class ServiceError(val errorCode: String) : ServerError()
    class SystemError(val errorCode: String, val errorDescription: String) : ServerError()
    class ParsingError(cause: Throwable): ServerError(cause)
    object UnknownError : ServerError()
}
