package splashscreen

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.device.AppVersionProvider
import app.presentation.BaseViewModel
import app.profile.data.VersionMapper
import app.route.Route as NavigationTarget
import app.rx.RouteAction
import app.rx.SplashState
import app.rx.UpdateDialogAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import profile2.ProfileApi

/**
 * The splash screen's view model. [checkVersion] asks the backend whether this version must or
 * should be updated (GET v1/mobile-app-version/{version}): REQUIRED or RECOMMENDED asks the
 * screen for the update dialog; otherwise (NOT_REQUIRED, or no value, which the mapper gives as
 * ""), and when the check fails, it goes on to [checkAuth], which routes to the log-in graph
 * without a stored USER_TOKEN and to the main screen with one.
 */
class SplashViewModel(
    private val api: ProfileApi,
    private val preferences: SharedPreferences,
    private val versionProvider: AppVersionProvider,
) : BaseViewModel(null) {

    /** The screen's state, observed by the splash fragment. */
    val store: MutableLiveData<SplashState> = MutableLiveData(SplashState(null))

    /** The check starts as soon as the screen's view exists. */
    override fun onInitialize() = checkVersion()

    fun checkVersion() {
        // The version name without its build tag after the comma, as the backend knows it.
        val version = versionProvider.getVersionName(true)
        disposables.add(
            api.getCurrentVersion(version)
                .map(VersionMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { update -> if (update == "REQUIRED" || update == "RECOMMENDED") sendEvent(UpdateDialogAction) else checkAuth() },
                    { checkAuth() },
                )
        )
    }

    fun checkAuth() {
        val token = preferences.getString("USER_TOKEN", null)
        // A missing or empty token means nobody is logged in.
        sendEvent(RouteAction(if (token.isNullOrEmpty()) NavigationTarget.AUTH else NavigationTarget.MAIN))
    }
}
