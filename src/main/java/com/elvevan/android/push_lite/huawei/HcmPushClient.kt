/*
 * Supplies the HMS side of PushClient, with "hcm" as the service key. The sender and app IDs are
 * read once through HmsHelper from the AGConnect options. getToken prefers the token cached in
 * HcmPushService.newPushToken and otherwise requests one from HMS synchronously inside the suspend
 * function. deleteToken clears that cache before deleting the token on the HMS server, so the next
 * getToken goes back to HMS.
 */
package com.elvevan.android.push_lite.huawei

import android.content.Context
import android.text.TextUtils
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.push.RemoteMessage

internal class HcmPushClient(context: Context) : PushClient() {
    companion object {
        const val HUAWEI_PUSH_NOTIFICATION_SERVICE = "hcm"
    }

    /**
     * HmsHelper returns an empty string when the AGConnect options cannot be read, so these IDs
     * can be empty instead of construction failing.
     */
    private val hcmSenderId = HmsHelper.getHcmSenderId(context)
    private val hcmAppId: String = HmsHelper.getHcmAppId(context)

    override val senderId: String
        get() = hcmSenderId
    override val pns: String
        get() = HUAWEI_PUSH_NOTIFICATION_SERVICE

    override val libVersion: String
        get() = "3.13.0"

    @Throws(InvalidTokenException::class, NonCriticalTokenException::class)
    override suspend fun getToken(context: Context): String {
        val token: String?
        if (!TextUtils.isEmpty(HcmPushService.newPushToken)) {
            token = HcmPushService.newPushToken
        } else {
            // get HCM token if not available
            try {
                token = HmsHelper.requestTokenFromHcm(context)
            } catch (e: ApiException) {
                // An HMS API failure is reported as non-critical, whereas a null or empty result
                // below is reported as an invalid token.
                throw NonCriticalTokenException(e)
            }
            if (token == null || token.isEmpty()) {
                throw InvalidTokenException("Invalid token requested from HCM: $token")
            }
        }
        return token!!
    }

    override fun sendAck(context: Context, messageId: String?) {
        val hmsMessaging = HmsMessaging.getInstance(context)
        Logger.d("Current HCM HmsInstanceId: %s", hmsMessaging)
        try {
            // Failures while building or sending the message are only logged, not rethrown to the
            // caller.
            val message: RemoteMessage = RemoteMessage.Builder("push.hcm.upstream")
                .setMessageId(messageId)
                .addData("hcm", "hcm").build()
            hmsMessaging.send(message)
        } catch (ex: Exception) {
            Logger.e("Send ack failed: exception=%s",ex.message)
        }
    }

    @Throws(ApiException::class)
    suspend fun deleteToken(appContext: Context) {
        // Cleared first so that a later getToken does not return the token being deleted.
        HcmPushService.newPushToken = null
        HmsHelper.deleteToken(appContext)
    }
}
