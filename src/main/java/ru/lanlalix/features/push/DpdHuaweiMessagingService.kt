package ru.lanlalix.features.push

import com.elvevan.android.push_lite.huawei.HcmPushService
import com.huawei.hms.push.RemoteMessage
import app.logging.Logger2

/**
 * Receives HMS Push messages and token changes, logs each one and passes it on to HcmPushService
 * through the super calls.
 */
class DpdHuaweiMessagingService : HcmPushService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.logger.log(
            "received new push, body: ${message.notification?.body}, title: ${message.notification?.title}"
        )
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        // Unlike the FCM service, this logs before the base call, and the token's value is never
        // logged.
        Logger2.logger.log("onNewToken")
        super.onNewToken(token)
    }
}
