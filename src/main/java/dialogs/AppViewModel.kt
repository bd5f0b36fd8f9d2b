package dialogs

import analytics.AnalyticsHub
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.SchedulersKt
import app.logging.Logger2
import io.appmetrica.analytics.AppMetrica
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.logout.SessionManager
import user.UserRepository

/**
 * The launcher activity's view model, alive as long as the app's task. The activity runs the
 * version check (GET v1/mobile-app-version/{version}) in [disposables] on [schedulers] and hands
 * the answer to [onVersionLoaded]: a REQUIRED update sets [updateRequired], on which the activity
 * opens the store page. It reports deep links the app was opened by, and on each resume with a
 * stored USER_TOKEN has the [sessionManager] load the user's profile ([refreshProfile]).
 */
class AppViewModel(
    val analytics: AnalyticsHub,
    val sessionManager: SessionManager,
    val schedulers: SchedulersKt,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The activity's subscriptions, disposed with this view model. */
    val disposables = CompositeDisposable()

    private val _updateRequired = MutableLiveData<Boolean>()

    /** True once the backend answers that this version must be updated; false for any other answer. */
    val updateRequired: LiveData<Boolean> = _updateRequired

    /**
     * Reports to AppMetrica that the app was opened by [link], so the opening is attributed to it.
     * The link itself waits in the DEEP_LINK preference until the orders screen opens it.
     */
    fun onDeepLink(link: String) {
        Logger2.info("app opened by deep link: $link")
        AppMetrica.reportAppOpen(link)
    }

    /**
     * The version check's answer (REQUIRED, RECOMMENDED or NOT_REQUIRED): only REQUIRED makes an
     * update required. Called on the main thread.
     */
    fun onVersionLoaded(update: String) {
        _updateRequired.value = update == "REQUIRED"
    }

    /** A failed version check is only logged: the app goes on without forcing an update. */
    fun onVersionError(t: Throwable) {
        Logger2.error(t)
    }

    /**
     * Loads the logged-in user's profile unless one is held already; loading it ties the analytics
     * trackers to the user's id. A failure (no network, an expired token) is only logged.
     */
    suspend fun refreshProfile() {
        runCatching { sessionManager.ensureUser() }
            .onFailure { Logger2.error(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
