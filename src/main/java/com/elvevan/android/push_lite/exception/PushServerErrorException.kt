/*
 * A subtype of PushServerInteractionException, so catching the base type also catches these.
 */
package com.elvevan.android.push_lite.exception

open class PushServerErrorException : PushServerInteractionException {

    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    constructor(cause: Throwable?) : super(cause)

}
