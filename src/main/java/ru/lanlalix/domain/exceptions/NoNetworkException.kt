/*
 * Subclasses IOException, passing message and cause through unchanged.
 */
package ru.lanlalix.domain.exceptions

import java.io.IOException

class NoNetworkException(message: String?, cause: Throwable?) : IOException(message, cause)
