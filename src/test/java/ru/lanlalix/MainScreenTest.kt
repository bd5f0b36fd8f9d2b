package ru.lanlalix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.support.SupportContact
import app.support2.SupportContactAdapter
import app.support3.CustomerSupportDialog
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.recipient.R

/** The main screen, logged in: the notifications badge, the support contacts, the send slot. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** The notifications item shows the seed's unread count, one less as soon as one is read. */
    @Test
    fun theBadgeShowsTheUnreadCountAndFallsWhenOneIsRead() {
        val activity = launch(backend, "seed-token-1")
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // The seed gives seed-token-1 three unread notifications (501, 502, 504).
        assertEquals(3, bar.getBadge(R.id.notifications_nav_graph)?.number)

        bar.selectedItemId = R.id.notifications_nav_graph
        settle(2000)
        val feed = activity.findViewById<RecyclerView>(R.id.rvNotifications)!!
        (0 until feed.childCount).map { feed.getChildAt(it) }
            .first { "Заказ RU100000101 в пути" in it.texts() }.performClick()
        settle(1000)

        assertEquals(2, bar.getBadge(R.id.notifications_nav_graph)?.number)
    }

    /** The orders toolbar's support icon opens the dialog with the seed's contacts; a phone dials. */
    @Test
    fun theSupportDialogListsTheContactsAndAPhoneTapDials() {
        val activity = launch(backend, "seed-token-1")
        // The icon's click is MyOrdersClickHandler kind 4, which shows the dialog on the orders
        // screen's child fragment manager.
        val orders = allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersContainerFragment>().single()
        orders.requireView().findViewById<View>(R.id.ivSecondToolbarIcon)!!.performClick()
        settle(2000)

        val dialog = orders.childFragmentManager.findFragmentByTag("javaClass") as CustomerSupportDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerViewContacts)!!
        val contacts = (list.adapter as SupportContactAdapter).currentList.map { it as SupportContact }
        assertEquals(listOf("+78001234567", "help@lanlalix.ru", "lanlalix_bot"), contacts.map { it.contact })

        list.getChildAt(0).findViewById<View>(R.id.imageViewIcon)!!.performClick()
        settle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:+78001234567", started.data.toString())
    }

    /** The send slot opens the send screen, which shows the seed's sending info. */
    @Test
    fun theSendSlotOpensTheSendScreenWithTheSendingInfo() {
        val activity = launch(backend, "seed-token-1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.sendFragment
        settle(2000)

        assertEquals("sendFragment", destinationOf(activity))
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Частным лицам", "Бизнесу", "Перевозка", "Доставка крупных грузов")))

        // Back on the main screen (its view made again), the bar's send slot opens it again.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        assertEquals("mainFragment", destinationOf(activity))
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.sendFragment
        settle(1000)
        assertEquals("sendFragment", destinationOf(activity))
    }

    /** A block of the send screen opens its order page (NavigateToWeb) in the web view. */
    @Test
    fun aSendBlockOpensItsPageInTheWebView() {
        val activity = launch(backend, "seed-token-1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.sendFragment
        settle(2000)

        tap(activity, "Частным лицам")
        settle(1500)
        assertEquals("webViewFragment", destinationOf(activity))
        val webView = activity.findViewById<WebView>(R.id.basicWebView)!!
        assertEquals(backend.baseUrl + "pages/send-person", shadowOf(webView).lastLoadedUrl)
    }

    /** The bar slides away on a tab's inner screen (an order's detail) and back on its first screen. */
    @Test
    fun theBarHidesOnAnInnerScreenAndComesBack() {
        val activity = launch(backend, "seed-token-1")
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        bar.selectedItemId = R.id.notifications_nav_graph
        settle(2000)
        val feed = activity.findViewById<RecyclerView>(R.id.rvNotifications)!!
        (0 until feed.childCount).map { feed.getChildAt(it) }
            .first { "Заказ RU100000101 в пути" in it.texts() }.performClick()
        settle(1000)
        // The slide runs on the animation clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(bar.height.toFloat(), bar.translationY)
        assertTrue(bar.height > 0)

        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0f, bar.translationY)
    }
}
