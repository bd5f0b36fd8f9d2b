/*
 * Robolectric tests of the app's start, each launching AppActivity against the StandInBackend with
 * or without a stored token and reading what the start leaves behind: the navigation destination,
 * the update or VPN dialog, or the deep link kept in shared preferences. Each test changes the
 * backend's data or the device's network before launch, since the start reads them once. tearDown
 * ends every test in the same order.
 */
package ru.lanlalix

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import backend.StandInBackend
import com.elvevan.android.push_lite.notification.entity.PushAction
import dialog.MessageDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.recipient.R

/** The start: version check, route by the stored USER_TOKEN, deep links and the VPN warning. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own started backend and
     * fresh data.
     */
    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        // Pending main-looper tasks run first, while Koin and the backend are still up; stopKoin
        // then lets the next launch start its own Koin context.
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    @Test
    fun withoutTokenTheSplashLeadsToLogin() {
        assertEquals("phoneInputFragment", destinationOf(launch(backend, null)))
    }

    @Test
    fun withTheSeededTokenTheSplashLeadsToTheMainScreenAndItsBottomBar() {
        val activity = launch(backend, "seed-token-1")

        assertEquals("mainFragment", destinationOf(activity))
        assertTrue(activity.findViewById<View>(R.id.bottomNavigation)!!.isShown)
    }

    @Test
    fun aRequiredUpdateStopsAtTheUpdateDialog() {
        // Raised before launch, since the splash reads the versions as it starts.
        backend.data.getAsJsonObject("appVersions").addProperty("required", "99.0.0")
        val activity = launch(backend, null)

        // The primary navigation fragment is the nav host; its single child is the splash, whose
        // child fragments hold the dialog.
        val splash = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        assertNotNull(splash.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().singleOrNull())
        assertEquals("splashFragment", destinationOf(activity))
    }

    @Test
    fun aTrackLinkIsStoredAsTheAppsDeepLink() {
        val context = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://lanlalix.ru/search/RU100000101"))
            .setClass(context, AppActivity::class.java)
        launch(backend, null, link)

        val prefs = context.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE)
        assertEquals("dpd://shared/RU100000101", prefs.getString("DEEP_LINK", null))
    }

    @Test
    fun aPushActionIsStoredAsTheAppsDeepLink() {
        val context = RuntimeEnvironment.getApplication()
        val push = Intent(context, AppActivity::class.java)
            .putExtra("action", PushAction.DeepLinkAction("message-1", "dpd://notifications"))
        launch(backend, null, push)

        val prefs = context.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE)
        assertEquals("dpd://notifications", prefs.getString("DEEP_LINK", null))
    }

    @Test
    fun aVpnNetworkShowsTheVpnWarning() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The active network reports a VPN transport before launch, so the start finds it on its
        // first check.
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)

        val activity = launch(backend, null)

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("vpn_dialog"))
    }
}
