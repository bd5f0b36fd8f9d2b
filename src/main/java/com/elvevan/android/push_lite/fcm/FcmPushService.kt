/*
 * Receives FCM callbacks. It filters incoming messages by sender and passes their data, as a
 * Bundle, to PushSenderWorker under the "gcm" key, and it registers refreshed tokens through
 * RegistrationWorker. The push client is looked up through the LiteProxyConfiguration built in
 * onCreate, and onMessageReceived drops the message when that lookup yields null. The companion's
 * newToken is a process-wide cache shared with FcmPushClient and TokenCompletedListener.
 */
package com.elvevan.android.push_lite.fcm

import android.text.TextUtils
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration
import com.elvevan.android.push_lite.repo.config.proxy.ProxyConfiguration
import com.elvevan.android.push_lite.utils.BundleTools
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class FcmPushService : FirebaseMessagingService() {
    private var proxyConfiguration: ProxyConfiguration? = null

    /**
     * Resolved on every access rather than stored, so each message uses whatever the configuration
     * returns at that moment.
     */
    private val fcmPushClient: PushClient?
        get() = proxyConfiguration?.getPushClient(FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE)

    override fun onCreate() {
        super.onCreate()
        proxyConfiguration = LiteProxyConfiguration(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d("Message received from FCM: %s", message.toString())
        Logger.d("Sending push received (to server and FCM)")
        val sender = message.from
        val client = fcmPushClient ?: return
        val clientSender = client.senderId
        // A null senderId accepts every sender; otherwise a message whose sender differs from the
        // client's sender ID is only logged and ignored.
        if (clientSender != null && clientSender != sender) {
            Logger.d("Push is send via FCM from other client: %s", sender)
            return
        }
        val data = message.data
        val cmea = BundleTools.dataToBundle(data)
        PushSenderWorker.onNewPush(this, FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE, cmea)
    }

    override fun onNewToken(token: String) {
        Logger.d("On new token call: %s", token)
        // Registration happens only for a non-empty token that differs from the cached one, so a
        // repeated delivery of the same token does not register it twice.
        if (!TextUtils.isEmpty(token) && token != newToken) {
            Logger.d("On FCM token refresh: %s", token)
            newToken = token
            RegistrationWorker.register(
                this,
                Pair(FcmPushClient.GOOGLE_PUSH_NOTIFICATION_SERVICE, token)
            )
        }
    }

    override fun onSendError(id: String, error: Exception) {
    }

    companion object {
        var newToken: String = ""
    }
}
