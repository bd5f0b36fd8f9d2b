// Stand-in for Huawei HMS Push Kit (not served here): sending upstream push messages.
package com.huawei.hms.push

import android.content.Context
import com.huawei.hms.common.ApiException

/**
 * Sends messages upstream to the push server. Without HMS Core nothing can be sent.
 */
class HmsMessaging private constructor() {

    /** Fails with an [ApiException]; [message] is not sent anywhere. */
    @Throws(ApiException::class)
    fun send(message: RemoteMessage) {
        throw ApiException.serviceMissing()
    }

    companion object {
        private val instance = HmsMessaging()

        /** Returns the one shared instance; [context] is not used. */
        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}
