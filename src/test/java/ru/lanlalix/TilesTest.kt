package ru.lanlalix

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import auth.OnTermsClicked
import auth.PhoneAuthViewModel
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.features.auth.phone.PhoneInputFragment
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.order.tiles.TileActionFragment
import ru.lanlalix.recipient.R
import tiles.TileAdapter

/**
 * The tiles above the orders list and what they open, and the in-app web view,
 * from a promo and from the log-in phone screen's terms link.
 */
@RunWith(RobolectricTestRunner::class)
class TilesTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** Taps the row or card of the list [list] that shows [text]. */
    private fun tap(list: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The list loads over the network: wait for the row (a loaded machine may take seconds).
        val end = System.currentTimeMillis() + 15_000
        while (find(list) == null && System.currentTimeMillis() < end) settle(200)
        var view = find(list)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle(1500)
    }

    /** The delivery tab's list, its first row holding the tiles. */
    private fun ordersList(activity: FragmentActivity): RecyclerView =
        allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersListFragment>()
            .first { it.isResumed }.requireView().findViewById(R.id.rvOrders)!!

    /** The tiles above the delivery tab's orders, by title and count. */
    private fun tiles(activity: FragmentActivity): List<Pair<String, String>> =
        ((ordersList(activity).getChildAt(0) as RecyclerView).adapter as TileAdapter).currentList.map { it.title to it.contentCount }

    /** Taps the tile [title] in the tiles row, scrolled to it. */
    private fun tapTile(activity: FragmentActivity, title: String) {
        val row = ordersList(activity).getChildAt(0) as RecyclerView
        row.scrollToPosition((row.adapter as TileAdapter).currentList.indexOfFirst { it.title == title })
        settle(300)
        tap(row, title)
    }

    /** The list of the tile screen on top. */
    private fun tileList(activity: FragmentActivity): RecyclerView =
        allFragments(activity.supportFragmentManager).filterIsInstance<TileActionFragment>().single().binding.ordersList

    @Test
    fun aTileOpensItsOrdersAndAPromoItsLink() {
        // Some app of the system opens the partner shop's links.
        val shop = ComponentName("com.example.shop", "com.example.shop.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(shop)
            addIntentFilterForActivity(shop, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
                addDataAuthority("shop.example", null)
            })
        }
        val activity = launch(backend, "seed-token-1")

        assertEquals(listOf("Оплатить заказы" to "1", "Оценить курьера" to "2", "Весенние акции" to "2"), tiles(activity))

        // The pay tile lists the order whose payment is due.
        tapTile(activity, "Оплатить заказы")
        assertEquals("tileActionFragment", ordersDestination(activity))
        assertTrue(tileList(activity).getChildAt(0).texts().containsAll(listOf("Lamp", "RU100000103")))

        // The promo tile lists its promos; the partner's promo is an app's link.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1500)
        tapTile(activity, "Весенние акции")
        val promos = tileList(activity)
        assertEquals(2, promos.childCount)
        tap(promos, "Магазин партнёра")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://shop.example/spring"), started.data)
    }

    @Test
    fun aWebPromoOpensItsPageInTheWebView() {
        val activity = launch(backend, "seed-token-1")
        tapTile(activity, "Весенние акции")

        tap(tileList(activity), "Весенняя распродажа")

        assertEquals("webViewFragment", ordersDestination(activity))
        val webView = activity.findViewById<WebView>(R.id.basicWebView)!!
        assertEquals(backend.baseUrl + "pages/spring-sale", shadowOf(webView).lastLoadedUrl)
        assertTrue("Весенняя распродажа" in activity.findViewById<View>(R.id.vWebViewToolbar)!!.texts())
    }

    @Test
    fun aPromoNotificationOpensThePromoScreenWithItsPromo() {
        val activity = launch(backend, "seed-token-1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.notifications_nav_graph
        settle(1500)

        // The seed's promo news (objectId 501) opens the promo screen through the feed's router.
        // The feed is short on this screen: it scrolls down until the news shows.
        val feed = activity.findViewById<RecyclerView>(R.id.rvNotifications)!!
        val loaded = System.currentTimeMillis() + 15_000
        while ((feed.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < loaded) settle(200)
        for (position in 0 until feed.adapter!!.itemCount) {
            if ("Новая акция" in feed.texts()) break
            feed.scrollToPosition(position)
            settle(200)
        }
        tap(feed, "Новая акция")
        val host = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.id == R.id.notifications_nav_graph }
        assertEquals("syneLixActionFragment", activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))

        // It loads that promo from the server and shows its card.
        val promos = host.requireView().findViewById<RecyclerView>(R.id.rvTileActionOrders)!!
        val end = System.currentTimeMillis() + 15_000
        while (promos.childCount == 0 && System.currentTimeMillis() < end) settle(200)
        assertEquals(1, promos.childCount)
        assertTrue(promos.getChildAt(0).texts().containsAll(listOf("Весенняя распродажа", "Скидки до 30% на доставку", "Подробнее")))
    }

    @Test
    fun thePhoneScreensTermsLinkOpensTheWebView() {
        val activity = launch(backend, null)
        val phoneScreen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as PhoneInputFragment

        // The link is a span of the agreement's text, which sends this action when tapped.
        phoneScreen.getViewModel<PhoneAuthViewModel>().onAction(OnTermsClicked)
        settle(1500)

        assertEquals("termsFragment", destinationOf(activity))
        val webView = activity.findViewById<WebView>(R.id.basicWebView)!!
        assertEquals(backend.baseUrl + "pages/terms", shadowOf(webView).lastLoadedUrl)
        assertTrue("Пользовательское соглашение" in activity.findViewById<View>(R.id.vWebViewToolbar)!!.texts())
    }
}
