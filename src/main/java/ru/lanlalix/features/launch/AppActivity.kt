/*
 * Hosts the app's screens and routes incoming links: view intents for a search path and push
 * notifications carrying a PushAction both end in openDeepLink, which stores the link in shared
 * preferences and hands it to AppViewModel on the IO dispatcher. A network callback registered in
 * onCreate and removed in onDestroy dismisses the VPN dialog when a matching network appears or is
 * lost. A check run once the activity has started shows that dialog if the active network uses VPN
 * transport. Each resume logs a session event, asks for the current version through the view
 * model, and refreshes the profile when a user token is stored.
 */
package ru.lanlalix.features.launch

import dialogs.AppViewModel
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import delegates.ViewBindingDelegate
import com.elvevan.android.push_lite.notification.entity.PushAction
import androidx.core.view.WindowCompat
import analytics.config.AnalyticsSystem as AnalyticsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import ru.lanlalix.databinding.ActivityMainBinding
import ru.lanlalix.recipient.R
import session.logout.SessionManager
import app.rx.applySchedulers
import app.ui2.openLink
import app.profile.data.VersionMapper
import app.update.dialog.ClientInfoProvider
import app.update.dialog.ComposeDialogFragment
import app.update.dialog.VpnPreferences

class AppActivity : AppCompatActivity(), KoinScopeComponent, AndroidScopeComponent, ClientInfoProvider {

    /**
     * The VPN dialog currently tracked; showVpnDialog sets it, and the network callback dismisses
     * it.
     */
    var vpnDialog: ComposeDialogFragment? = null
    /**
     * Set in onCreate before the callback is registered and before checkVpnConnection runs; both
     * read it, so using it earlier throws.
     */
    lateinit var connectivityManager: ConnectivityManager

    val binding: ActivityMainBinding by ViewBindingDelegate(ActivityMainBinding::bind, 0)
    override val scope: Scope by activityScope()
    private val vpnPreferences: VpnPreferences = get()

    private val sessionManager: SessionManager = get()

    private val viewModel: AppViewModel by viewModel()

    private val prefs: SharedPreferences = get()

    /**
     * Network callbacks arrive off the main thread, so dismissal is posted with runOnUiThread, and
     * dismissAllowingStateLoss works even after state is saved. A lost network and a newly
     * available one both close the dialog, and nothing in this callback reopens it.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            runOnUiThread { vpnDialog?.dismissAllowingStateLoss() }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread { vpnDialog?.dismissAllowingStateLoss() }
        }
    }
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * getNetworkCapabilities returns null when there is no active network, and the dialog is then
     * skipped.
     */
    private fun checkVpnConnection() {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            showVpnDialog()
        }
    }

    fun handleIntent(intent: Intent) {
        if (intent.action == "android.intent.action.VIEW" && intent.data != null) {
            val d = intent.data ?: return
            if (d.host == "lanlalix.ru") {
                d.path?.let { path ->
                    if (path.startsWith("/search/")) {
                        val trackNum = d.path?.removePrefix("/search/") ?: ""
                        openDeepLink("dpd://shared/$trackNum")
                    }
                }
            }
        } else {
            val action = intent.extras?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("action", PushAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("action") as? PushAction
                }
            }

            if (action != null) {
                // Only ButtonAction and DeepLinkAction carry a link. Any other action yields null,
                // which openDeepLink stores and then stops on.
                openDeepLink((action as? PushAction.ButtonAction)?.action ?: (action as? PushAction.DeepLinkAction)?.deepLink)
            }
        }
    }

    fun openDeepLink(deeplink: String?) {
        Logger.log(deeplink)
        // The link is saved before the null check, so a null removes the DEEP_LINK key, because
        // putString with null acts as a remove.
        prefs.edit {
            putString("DEEP_LINK", deeplink)
        }
        if (deeplink == null) return
        // onDeepLink runs on the IO dispatcher in the activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.onDeepLink(deeplink)
        }
    }

    fun showVpnDialog() {
        // A dialog already in the fragment manager under this tag is adopted rather than shown a
        // second time.
        val existing = supportFragmentManager.findFragmentByTag("vpn_dialog") as? ComposeDialogFragment
        if (existing != null) {
            vpnDialog = existing
            return
        }

        // The dialog is shown only when state is not saved and the activity is resumed. Otherwise
        // the check is repeated once when the activity is next resumed, and nothing is shown if it
        // still fails.
        if (!supportFragmentManager.isStateSaved && lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // Any earlier tracked dialog is closed first, and runCatching absorbs a failure of
            // that dismissal.
            runCatching { vpnDialog?.dismissAllowingStateLoss() }

            vpnDialog = ComposeDialogFragment()
            vpnDialog!!.show(supportFragmentManager, "vpn_dialog")
        } else {
            lifecycleScope.launchWhenResumed {
                if (!supportFragmentManager.isStateSaved && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    runCatching { vpnDialog?.dismissAllowingStateLoss() }
                    vpnDialog = ComposeDialogFragment()
                    vpnDialog!!.show(supportFragmentManager, "vpn_dialog")
                }
            }
        }
    }

    override fun openStorePage() {
        openLink("https://play.google.com/store/apps/details?id=ru.lanlalix.recipient")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created from then on use it.
        setTheme(R.style.AppTheme)

        // From Android 14 on, the window draws behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // A true updateRequired sends the user to the store page; false or null does nothing.
        viewModel.updateRequired.observe(this) { required ->
            if (required == true) openStorePage()
        }

        // The launching intent is handled here; intents that arrive later go through onNewIntent.
        with(intent) {
            handleIntent(this)
        }

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Transport types are alternatives, so the request matches any VPN, Wi-Fi or cellular
        // network that has internet capability.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // The VPN check waits until the activity is started and runs once for each creation of the
        // activity.
        lifecycleScope.launchWhenStarted {
            checkVpnConnection()
        }
    }

    override fun onDestroy() {
        // The Koin activity scope is closed before super.onDestroy.
        scope.close()

        super.onDestroy()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.analytics.logEvent("Session_start", systems = listOf(AnalyticsProvider.APPMETRICA))
        // substringBefore returns the whole string when it has no comma, as here, so the full
        // string is sent.
        val version = "1.56.0_f25554bd".substringBefore(',')
        // The subscription is added to the view model's disposables, which own it. Results reach
        // onVersionLoaded or onVersionError on the schedulers that applySchedulers picks.
        viewModel.disposables.add(
            viewModel.sessionManager.settingsRepository.api.getCurrentVersion(version)
                .map(VersionMapper)
                .applySchedulers(viewModel.schedulers)
                .subscribe({ viewModel.onVersionLoaded(it) }, { viewModel.onVersionError(it) })
        )
        val token = viewModel.userRepository.storage.preferences.getString("USER_TOKEN", null)
        // A profile refresh needs a stored token, and a null or empty one skips it. The refresh
        // runs in the view model's scope, so it is not tied to this activity's lifecycle.
        if (!token.isNullOrEmpty()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.refreshProfile()
            }
        }
    }
}
