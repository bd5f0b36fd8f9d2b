/*
 * Receives HMS push callbacks. Message payloads become a Bundle that is passed to PushSenderWorker
 * under the "hcm" key, without any sender check. New tokens are cached in the companion's
 * newPushToken and registered through RegistrationWorker. Both onNewToken overloads apply the same
 * rule: register only a non-empty token that differs from the cache. After a token error, the
 * service retries synchronously, with the attempt count held per service instance.
 */
package com.elvevan.android.push_lite.huawei

import android.os.Bundle
import android.text.TextUtils
import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.utils.BundleTools
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

open class HcmPushService : HmsMessageService() {

    /**
     * current token request attempt count
     */
    private var attemptCounter = 1

    override fun onMessageReceived(message: RemoteMessage) {
        // process the received payload data
        super.onMessageReceived(message)

        Logger.d("Message received from HCM: %s", message.toString())
        Logger.d("Sending push received (to server and HCM)")
        PushSenderWorker.onNewPush(this, HcmPushClient.HUAWEI_PUSH_NOTIFICATION_SERVICE, parseRemoteMessage(message))
    }

    override fun onMessageSent(s: String) {
        // handle server ack event
        Logger.d("onMessageSent : s= %s", s)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // on HCM token refresh
        Logger.d("On HCM token refresh: %s", newToken)
        if (!TextUtils.isEmpty(newToken) && newToken != newPushToken) {
            newPushToken = newToken
            RegistrationWorker.register(
                this,
                Pair(HcmPushClient.HUAWEI_PUSH_NOTIFICATION_SERVICE, newPushToken)
            )
        }
    }

    override fun onSendError(s: String, e: Exception) {
        // server ack received with error
        // parameter s is the message Id
        Logger.d("onSendError : s= $s e = ${e.message}")
    }

    override fun onTokenError(e: Exception) {
        // a failure occurs when the token is retrieved
        attemptCounter = 1
        requestToken()
        super.onTokenError(e)
    }

    /**
     * Worked trace: onTokenError sets the counter to 1, and the first call raises it to 2, which
     * is within MAX_ATTEMPTS. A missing token or an exception then causes one more call, which
     * raises the counter to 3 and stops, so each error leads to at most two requests.
     */
    private fun requestToken() {
        // The counter is reset in onTokenError, so each token error on the
        // same instance starts a full retry chain.
        attemptCounter++
        try {
            val tokenFromHcm: String? = HmsHelper.requestTokenFromHcm(applicationContext)
            // A non-empty token only ends the retries; it is neither cached nor registered here.
            if (!tokenFromHcm.isNullOrEmpty()) {
                return
            }
            if (attemptCounter <= MAX_ATTEMPTS) {
                requestToken()
            }
        } catch (e: Exception) {
            if (attemptCounter <= MAX_ATTEMPTS) {
                requestToken()
            }
        }
    }

    fun parseRemoteMessage(remoteMessage: RemoteMessage): Bundle {
        val data: String = remoteMessage.data
        return BundleTools.dataToBundle(data)
    }

    companion object {
        /**
         * Shared with HcmPushClient, whose getToken returns it when set and whose deleteToken
         * clears it, and with HmsHelper, which clears it when it recreates the token.
         */
        var newPushToken: String? = null
        private const val MAX_ATTEMPTS = 2
    }

    /**
     * Applies the same token rule as the one-argument overload; the Bundle argument is not used.
     */
    override fun onNewToken(newToken: String?, p1: Bundle?) {
        super.onNewToken(newToken)
        Logger.d("On HCM token refresh: %s", newToken)
        if (!TextUtils.isEmpty(newToken) && newToken != newPushToken) {
            newPushToken = newToken
            RegistrationWorker.register(
                this,
                Pair(HcmPushClient.HUAWEI_PUSH_NOTIFICATION_SERVICE, newPushToken)
            )
        }
    }
}
