/*
 * An IOException that also carries a nullable error code beside its message.
 */
package ru.lanlalix.network

import java.io.IOException

class ErrorNetworkException(val code: String?, message: String?) : IOException(message)
