/*
 * Keeps a PushToken as JSON in prefs under KEY_TOKEN and registers it with PushApi until it is
 * marked sent. registerTokenIfNeeded exits without Google services, when the stored token is
 * already sent, or when no USER_TOKEN is stored. Otherwise it sends the stored token, or, when
 * none is stored, fetches one from FirebaseTokenProvider, saves it and sends it. After a send,
 * sendPushToken saves the stored token back with wasSend set.
 */
package app.push.token

import android.content.Context
import android.content.SharedPreferences
import app.common.GoogleServices
import app.device.PreferencesHolder
import com.google.gson.Gson
import timber.log.Timber
import push.api.PushApi
import ru.lanlalix.features.push.data.dto.PushToken
import ru.lanlalix.features.push.data.dto.PushTokenRequest

class PushTokenRepository(
    private val api: PushApi,
    private val gson: Gson,
    private val prefs: SharedPreferences,
    private val userSession: PreferencesHolder,
    val firebaseTokenProvider: FirebaseTokenProvider,
    private val context: Context
) {

    private val pushTokenKey = "KEY_TOKEN"

    suspend fun registerTokenIfNeeded() {
        val googleServicesAvailable = GoogleServices.isAvailable(context)
        if (!googleServicesAvailable) return

        val wasSend = readToken()?.wasSend

        if (wasSend != true) {//отправка токена
            val userToken = userSession.preferences.getString("USER_TOKEN", null)
            if (userToken != null) {
                val pushTokenModel = readToken()
                if (pushTokenModel != null) {
                    sendPushToken(pushTokenModel)
                } else {//отпарвка токена в первый раз
                    val fcmToken = firebaseTokenProvider.fetchFcmToken()
                    val isGoogleServicesAvailable =
                        GoogleServices.isAvailable(context)
                    if (isGoogleServicesAvailable) {
                        val newPushToken = PushToken(fcmToken, readToken()?.newToken)
                        // commit writes synchronously before the send, so the token stays stored
                        // if the request fails, and the next call resends it through the
                        // stored-token branch.
                        prefs.edit().putString(pushTokenKey, gson.toJson(newPushToken)).commit()
                        val userToken = userSession.preferences.getString("USER_TOKEN", null)
                        if (userToken != null) {
                            sendPushToken(newPushToken)
                        } else throw RuntimeException("User token is empty")
                    }
                }
            }
        }
    }

    fun readToken(): PushToken? {
        prefs.getString(pushTokenKey, null)?.let {
            return gson.fromJson(it, PushToken::class.java)
        }

        return null
    }
    /**
     * If registerPushToken throws, wasSend is not saved, and a later registerTokenIfNeeded call
     * tries again.
     */
    suspend  fun sendPushToken(pushToken: PushToken): Unit = run {
        api.registerPushToken(
            PushTokenRequest(
                pushId = pushToken.newToken,
                oldPushId = pushToken.oldToken
            )

        )

        // Rereads prefs instead of using pushToken, so the stored token, not the argument, is
        // marked sent; when nothing is stored, nothing is written.
        readToken().let {
            newTokenWasSend(it)

        }?.let {
            prefs.edit().putString(
                pushTokenKey,
                gson.toJson(it)
            ).commit()
        }
    }
        private fun newTokenWasSend(pushToken: PushToken?): PushToken? {
            val newTokenWasSend = pushToken?.copy(wasSend = true)
            Timber.d("newTokenWasSend pushToken - $newTokenWasSend")
            return newTokenWasSend
        }

}
