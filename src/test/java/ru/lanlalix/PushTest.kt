package ru.lanlalix

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import backend.StandInBackend
import backend.lastSmsCode
import backend.pushDevice
import backend.pushMessage
import backend.pushServerUrl
import backend.sendPush
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.fcm.FcmPushService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import injection.ComponentStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import pushsdk.PushHolder
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.StartScreen.Companion.tick
import ru.lanlalix.StartScreen.Companion.typeInto
import ru.lanlalix.features.order.search.SearchOrderFragment
import ru.lanlalix.features.push.DpdFirebaseMessagingService

/**
 * Push from the app's start: the push SDK starts, FCM hands the app's messaging service a
 * new token and a data message (the test plays FCM, as the host), the push server is the backend
 * stand-in's push routes.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val backend = StandInBackend().start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        stopPushSdk()
        backend.stop()
    }

    /**
     * The app's start with the push SDK: the SDK's server list (the manifest's names a placeholder
     * server) points at the stand-in's push server, then the manifest's content providers are
     * created, as Android does at a process's start and Robolectric doesn't (Firebase's, then
     * androidx.startup's, which runs PushXInitializer), then the launcher activity.
     */
    private fun startApp(token: String?): FragmentActivity {
        // The app's settings (base URL, token) are in place before the providers start its code.
        context.getSharedPreferences("DPD_APP", android.content.Context.MODE_PRIVATE).edit()
            .putString("base_url_key", backend.baseUrl).apply { if (token != null) putString("USER_TOKEN", token) }.commit()
        ShadowApplication.setProcessName(context.packageName)
        context.applicationInfo.processName = context.packageName
        // The manifest's server list, its primary server pointed at the stand-in's push server.
        val metaData = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData
        val primary = JSONObject(metaData.getString("com.pushserver.android.serverIdList")!!).keys().next()
        metaData.putString("com.pushserver.android.serverIdList", "{\"$primary\":\"${backend.pushServerUrl}\"}")
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers!!
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java), it.authority) }
        return launch(backend, token)
    }

    /** FCM's part: a new token for the app, handed to its messaging service. */
    private fun newToken(token: String) {
        Robolectric.buildService(DpdFirebaseMessagingService::class.java).create().get().onNewToken(token)
        settle()
    }

    /** FCM's part: the push server's data message, handed to the app's messaging service. */
    private fun deliver(data: Map<String, String>) {
        val bundle = Bundle().apply {
            putString("from", "000000000000")
            data.forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.buildService(DpdFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        settle()
    }

    @Test
    fun theSdkStartsWithTheApp() {
        val activity = startApp("seed-token-1")

        assertNotNull(PushHolder.client)
        assertEquals("mainFragment", destinationOf(activity))
    }

    @Test
    fun aNewTokenRegistersTheDeviceWithThePushServer() {
        startApp("seed-token-1")
        newToken("fcm-token-1")

        val device = backend.pushDevice("device-1")!!
        assertTrue(device["pnsPushAddresses"].toString().contains("fcm-token-1"))
    }

    @Test
    fun aDataMessageIsShownSyncedAndItsTapOpensTheOrder() {
        startApp("seed-token-1")
        newToken("fcm-token-1")
        val data = backend.sendPush("device-1", "Заказ RU100000101", "Заказ в пути", "dpd://shared/RU100000101")
        deliver(data + mapOf("sound" to "ding.mp3", "vibrate" to "[100, 200]"))

        val message = backend.pushMessage(data.getValue("serverMessageId"))!!
        assertTrue(message["pushReceived"].asBoolean && message["received"].asBoolean)
        val notifications = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("Заказ RU100000101", shadowOf(notification).contentTitle)
        // Android 8 and later play the channel's sound and vibration: the push's are the channel's.
        val channel = notifications!!.getNotificationChannel(notification.channelId)
        assertEquals(Uri.parse("android.resource://${context.packageName}/raw/ding"), channel.sound)
        assertArrayEquals(longArrayOf(100, 200), channel.vibrationPattern)

        // The tap: the app's start keeps the message's action as its deep link, which opens the
        // search with that order (the order-detail screen isn't built).
        val tapped = launch(backend, "seed-token-1", shadowOf(notification.contentIntent).savedIntent)
        val search = allFragments(tapped.supportFragmentManager).filterIsInstance<SearchOrderFragment>().single()
        assertEquals("RU100000101", search.requireArguments().getString("orderNumber"))
    }

    @Test
    fun aMessageMarkedReadIsReadOnThePushServer() {
        startApp("seed-token-1")
        newToken("fcm-token-1")
        val data = backend.sendPush("device-1", "Заказ RU100000101", "Заказ в пути", "dpd://shared/RU100000101")
        deliver(data)

        PushController.getInstance(context).notifyMessageRead(data.getValue("serverMessageId"))
        settle()

        assertTrue(backend.pushMessage(data.getValue("serverMessageId"))!!["read"].asBoolean)
    }

    @Test
    fun logInByPhoneRegistersTheSubscriber() {
        val activity = startApp(null)
        newToken("fcm-token-1")

        typeInto(activity, "9001234567")
        tick(activity)
        tap(activity, "Вход")
        settle(2000)
        typeInto(activity, backend.lastSmsCode("79001234567")!!)
        settle()

        assertEquals("mainFragment", destinationOf(activity))
        val device = backend.pushDevice("device-1")!!
        assertEquals("79001234567", device["subscriberId"].asString)
    }

    /**
     * What ends with the process on a device and outlives a Robolectric test: the push SDK's graphs,
     * androidx.startup's and WorkManager's instances, Firebase's app and the SDK's cached FCM token.
     */
    private fun stopPushSdk() {
        runCatching { WorkManagerImpl.getInstance(context).cancelAllWork() }
        for ((owner, field) in listOf(
            DaggerInjector::class.java to "libComponent",
            DaggerInjector::class.java to "pushComponent",
            AppInitializer::class.java to "sInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance",
        )) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        ComponentStore.component = null
        FirebaseApp.clearInstancesForTest()
        FcmPushService.newToken = ""
    }
}
