package com.elvevan.android.push_lite.exception

/**
 * A push service (FCM or HCM) gave no usable push token: the request failed or the token is
 * empty. Unlike [NonCriticalTokenException], the source can't provide a token at all.
 */
class InvalidTokenException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable?) : super("InvalidTokenException", cause)
}
