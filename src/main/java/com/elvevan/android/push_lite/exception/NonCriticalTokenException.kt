/*
 * Exception for token problems.
 */
package com.elvevan.android.push_lite.exception

class NonCriticalTokenException : Exception {
    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    /**
     * The cause-only constructor uses a fixed message.
     */
    constructor(cause: Throwable?) : super("NonCriticalTokenException", cause)
}
