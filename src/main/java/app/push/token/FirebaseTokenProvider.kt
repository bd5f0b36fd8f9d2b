/*
 * Returns the current Firebase Messaging token by suspending on its task, and throws
 * IllegalStateException first when GoogleServices reports the device unsupported.
 */
package app.push.token

import android.app.Application
import app.common.GoogleServices
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebaseTokenProvider(private val application: Application) {

    suspend fun fetchFcmToken() : String {
        val googleServicesAvailable = GoogleServices.isAvailable(application)
        if (googleServicesAvailable) {
            return FirebaseMessaging.getInstance().token.await()
        } else throw IllegalStateException("Device does not support google services")
    }
}
