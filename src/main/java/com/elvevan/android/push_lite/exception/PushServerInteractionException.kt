/*
 * Base type for server interaction errors, with constructors that pass straight through to
 * Exception.
 */
package com.elvevan.android.push_lite.exception

open class PushServerInteractionException : Exception {

    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    constructor(cause: Throwable?) : super(cause)

}
