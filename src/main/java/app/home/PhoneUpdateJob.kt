/*
 * Coroutine body that fetches the user profile and registers its phone number with the push client
 * as the subscriber id, showing loading while it runs. On success it marks the owner's
 * phone-update marker done, logs, and clears loading. If turning loading on or fetching the
 * profile fails, it only logs and clears loading, so the marker stays unset.
 */
package app.home

import com.elvevan.android.push_x.auth.SubscriberIdType
import core.PushClient
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.auth2.LoginDataModel
import pushsdk.PushHolder
import util.Helpers

class PhoneUpdateJob(private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner

        val result = kotlin.runCatching {
            owner.setLoading(true, null)
            owner.sessionManager.fetchProfile()
        }

        result.onSuccess { loginData ->
            val phoneNumber = loginData.phone

            val subId = SubscriberIdType.PHONE_NUMBER

            val configEternal: PushClient? = PushHolder.client
            // When no push client is held, the subscriber update is skipped but the marker is
            // still marked done.
            if (configEternal != null) {
                configEternal.auth().updateSubscriber(LoginDataModel(phoneNumber, subId))
            }

            Helpers.markDone(owner.phoneUpdateMarker)
            Logger.shared.info("Edna phone updated")
            owner.setLoading(false, null)
        }

        when (result.exceptionOrNull()) {
            null -> {
            }
            else -> {
                Logger.shared.info("Edna phone don't updated")
                owner.setLoading(false, null)
            }
        }
    }
}
