/*
 * Supplies the FCM side of PushClient: it reports the sender ID read from the
 * "gcm_defaultSenderId" string resource, the "gcm" service key and a library version string,
 * returns a push token and sends upstream acknowledgements. getToken first reuses the token cached
 * in FcmPushService.newToken, which FcmPushService.onNewToken and TokenCompletedListener both
 * write. Only when that cache is empty does it ask FirebaseMessaging, suspending until
 * TokenCompletedListener resumes the coroutine.
 */
package com.elvevan.android.push_lite.fcm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.utils.getStringResourceByName
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resumeWithException

internal class FcmPushClient(context: Context) : PushClient() {
    companion object {
        const val GOOGLE_PUSH_NOTIFICATION_SERVICE = "gcm"
    }

    /**
     * Read once at construction; senderId returns this value, and FcmPushService compares it with
     * the sender of each incoming message.
     */
    private val fcmSenderId = context.getStringResourceByName("gcm_defaultSenderId")

    override val senderId: String
        get() = fcmSenderId
    override val pns: String
        get() = GOOGLE_PUSH_NOTIFICATION_SERVICE
    override val libVersion: String
        get() = "3.12.1"

    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    override suspend fun getToken(context: Context): String {
        val token: String = FcmPushService.newToken
        // An empty cache, such as before onNewToken has run in this process, falls through to a
        // fresh Firebase request.
        return if (TextUtils.isEmpty(token)) requestTokenSuspend() else token
    }

    override fun sendAck(context: Context, messageId: String?) {
        val bundle = Bundle()
        bundle.putString("processed", "true")
        Logger.d("Send ack to FCM for messageId = %s", messageId)
        val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        // The message is addressed to "<senderId>@gcm.googleapis.com". A messageId of "42" becomes
        // "ack42", and a null messageId gets a random UUID, so the message always carries an ID.
        messaging.send(
            RemoteMessage.Builder("$fcmSenderId@gcm.googleapis.com")
                .setMessageId(if (messageId != null) "ack$messageId" else UUID.randomUUID().toString())
                .addData("processed", bundle.getString("processed").orEmpty())
                .build()
        )
        Logger.d("Ack to FCM for messageId = %s is sent", messageId)
    }

    private suspend fun requestTokenSuspend(): String {
        return suspendCancellableCoroutine {cont->
            try {
                // Only an exception thrown while attaching the listener is mapped to
                // InvalidTokenException here; TokenCompletedListener maps failures of the task
                // itself.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompletedListener(cont))
            } catch (t: Throwable) {
                cont.resumeWithException(InvalidTokenException(t))
            }
        }
    }
}
