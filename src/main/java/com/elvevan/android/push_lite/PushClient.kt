/*
 * Declares what a push provider must supply: a token fetched in a coroutine that may fail with
 * either token exception, plus sender id, library version, the pns value and message
 * acknowledgement.
 */
package com.elvevan.android.push_lite

import android.content.Context
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException

abstract class PushClient {

    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    abstract suspend fun getToken(context: Context): String

    abstract val senderId: String

    abstract val libVersion: String

    abstract val pns: String

    abstract fun sendAck(context: Context, messageId: String?)
}
