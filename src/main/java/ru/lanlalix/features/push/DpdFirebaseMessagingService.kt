package ru.lanlalix.features.push

import com.elvevan.android.push_lite.fcm.FcmPushService
import com.google.firebase.messaging.RemoteMessage
import app.logging.Logger2

/**
 * Receives FCM messages and token changes, logs each one and passes it on to FcmPushService, whose
 * own handling runs through the super calls.
 */
class DpdFirebaseMessagingService : FcmPushService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // With no notification payload, such as a data-only message, both values are logged as
        // null.
        Logger2.logger.log(
            "received new push, body: ${message.notification?.body}, title: ${message.notification?.title}"
        )
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        // Only the event is logged, never the token's value.
        super.onNewToken(token)
        Logger2.logger.log("onNewToken")
    }
}
