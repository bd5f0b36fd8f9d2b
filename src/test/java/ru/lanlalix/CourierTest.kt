package ru.lanlalix

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.lanlalix.StartScreen.Companion.scrollRowsUntil
import ru.lanlalix.StartScreen.Companion.ratingBar
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.notifications.NotificationsFragment
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import courier.tracking.ZenmeVelState
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar

/** The courier's rating on an order's detail, and the notifications feed that opens an order's detail. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CourierTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** The destination of the navigation host of the tab whose graph is [graph]. */
    private fun destinationOf(activity: FragmentActivity, graph: Int): String? {
        val host = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.id == graph }
        return activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    /** The texts of the Compose screens under [view] (one tab's screens; the other tabs stay in the window). */
    private fun composeTextsIn(view: View): List<String> = buildList {
        fun walkNode(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { add(it.joinToString { text -> text.text }) }
            node.children.forEach(::walkNode)
        }
        fun walk(view: View) {
            if (view is RootForTest) walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(view)
    }

    /** The view of the notifications tab's navigation host. */
    private fun notificationsTab(activity: FragmentActivity): View =
        allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.id == R.id.notifications_nav_graph }.requireView()

    /** Opens the notifications tab and waits for its feed; the resumed feed screen. */
    private fun openNotifications(activity: FragmentActivity): NotificationsFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.notifications_nav_graph
        settleUntil(activity) { feed(activity).binding.rvNotifications.childCount > 0 || feed(activity).binding.tvEmptyNotifications.isShown }
        return feed(activity)
    }

    private fun feed(activity: FragmentActivity): NotificationsFragment =
        allFragments(activity.supportFragmentManager).filterIsInstance<NotificationsFragment>().first { it.isResumed }

    /** The feed's notification rows (date headers left out: they have no title). */
    private fun rows(fragment: NotificationsFragment): List<View> {
        val list: RecyclerView = fragment.binding.rvNotifications
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvTitle) != null }
    }

    @Test
    fun aNotificationOpensItsOrderAndAllAreMarkedViewed() {
        val activity = launch(backend, "seed-token-1")
        var fragment = openNotifications(activity)

        // An order's news opens the order's detail in the tab.
        rows(fragment).first { "Заказ RU100000101 в пути" in it.texts() }.performClick()
        settleUntil(activity) { composeTextsIn(notificationsTab(activity)).firstOrNull() == "RU100000101" }
        assertEquals("orderDetailFragment", destinationOf(activity, R.id.notifications_nav_graph))
        assertEquals("RU100000101", composeTextsIn(notificationsTab(activity)).first())

        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity) { destinationOf(activity, R.id.notifications_nav_graph) == "notificationsFragment" }
        fragment = feed(activity)
        assertEquals("notificationsFragment", destinationOf(activity, R.id.notifications_nav_graph))

        // "Read all": the server marks them all, the rows are drawn read.
        fragment.binding.vToolbar.findViewById<View>(R.id.tvLeftAction)!!.performClick()
        val read = ContextCompat.getColor(activity, R.color.color_05)
        settleUntil(activity) { rows(feed(activity)).all { it.findViewById<TextView>(R.id.tvTitle)!!.currentTextColor == read } }
        assertTrue(backend.data.getAsJsonArray("notifications").all { it.asJsonObject["isViewed"].asBoolean })
        assertTrue(rows(feed(activity)).isNotEmpty())
        assertTrue(rows(feed(activity)).all { it.findViewById<TextView>(R.id.tvTitle)!!.currentTextColor == read })
        // None is unread, so the bar's notifications item has no badge.
        assertEquals(null, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getBadge(R.id.notifications_nav_graph))
    }

    @Test
    fun anEmptyFeedShowsItsEmptyState() {
        backend.data.add("notifications", JsonArray())
        val activity = launch(backend, "seed-token-1")

        val fragment = openNotifications(activity)

        assertTrue(fragment.binding.tvEmptyNotifications.isShown)
        assertEquals(activity.getString(R.string.notifications_empty), fragment.binding.tvEmptyNotifications.text.toString())
        assertTrue(rows(fragment).isEmpty())
    }

    /** The courier tracking map on the screen, if any. */
    private fun trackingMap(activity: FragmentActivity): ZenmeVelMapFragment? =
        allFragments(activity.supportFragmentManager).filterIsInstance<ZenmeVelMapFragment>().firstOrNull { it.isResumed }

    @Test
    fun theCourierMovesOnTheTrackingMap() {
        val activity = launch(backend, "seed-token-1")
        val fragment = openNotifications(activity)

        // A courier's news opens the tracking map of its order (102), whose courier is on the way.
        rows(fragment).first { "Курьер везёт заказ RU100000102" in it.texts() }.performClick()
        settleUntil(activity) { trackingMap(activity)?.courierPlacemark != null }
        assertEquals("zenmeVelMapFragment", destinationOf(activity, R.id.notifications_nav_graph))
        val map = trackingMap(activity)!!
        assertEquals("Sergey Orlov", map.binding.courierName.text.toString())

        // The courier stands on the order's route, and moves to another of its points at the next poll.
        val route = backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "102" }
            .getAsJsonArray("courierRoute").map { it.asJsonArray[0].asDouble to it.asJsonArray[1].asDouble }
        fun courier() = map.courierPlacemark!!.geometry.let { it.latitude to it.longitude }
        val first = courier()
        assertTrue(first in route)
        settleUntil(activity) { courier() != first }
        val second = courier()
        assertTrue(second != first)
        assertTrue(second in route)
        // One placemark for the courier and one for the delivery address, moved rather than added.
        assertEquals(2, map.getYandexMap().mapObjects.size)
    }

    @Test
    fun theCourierCallSurveyAndDialogOfTheTrackingMap() {
        // Order 102 is due its call survey ("did you reach the courier?"), as the order detail's
        // local flags keep it.
        RuntimeEnvironment.getApplication().getSharedPreferences("order_details_local_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("102", true).commit()
        val activity = launch(backend, "seed-token-1")
        openDetail(activity, "RU100000102")
        // The courier card of order 102 (in delivery, with a courier): its name, then its location
        // button and its call button. The list is scrolled a row at a time until the card is drawn.
        fun courierName() = composeNodes(activity).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString { text -> text.text } == "Sergey Orlov"
        }
        scrollRowsUntil(activity) { courierName() != null }
        val name = courierName()!!
        val row = name.parent!!.children
        row.drop(row.indexOfFirst { it.id == name.id } + 1).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The location button opens the tracking map of 102, with its courier on the order's route.
        // The order's operations and its tracking (with the survey's flag) load apart: both.
        settleUntil(activity) {
            trackingMap(activity)?.courierPlacemark != null &&
                (trackingMap(activity)!!.viewModel.state.value as ZenmeVelState).availableOperations != AvailableOperations.EMPTY &&
                trackingMap(activity)!!.binding.courierCallBanner.visibility == View.VISIBLE
        }
        assertEquals("zenmeVelMapFragment", destinationOf(activity, R.id.orders_nav_graph))
        val map = trackingMap(activity)!!
        assertEquals("102", map.args.orderId)
        val firstView = map.requireView()
        assertEquals("Sergey Orlov", map.binding.courierName.text.toString())
        val route = backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "102" }
            .getAsJsonArray("courierRoute").map { it.asJsonArray[0].asDouble to it.asJsonArray[1].asDouble }
        assertTrue(map.courierPlacemark!!.geometry.let { it.latitude to it.longitude } in route)

        // The map shows the survey, its question and answers; the answer "yes" is sent and stored on the order.
        val survey = map.binding.courierCallBanner
        val question = survey.findViewById<TextSwitcher>(R.id.textSwitcher)!!.currentView as TextView
        assertEquals(
            listOf("Удалось дозвониться до курьера?", "Да", "Нет"),
            listOf(question, survey.findViewById<TextView>(R.id.tvYes)!!, survey.findViewById<TextView>(R.id.tvNo)!!).map { it.text.toString() }
        )
        survey.findViewById<View>(R.id.tvYes)!!.performClick()
        val order = backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "102" }
        settleUntil(activity) { order.has("courierCallFeedback") }
        assertTrue(order["courierCallFeedback"].asBoolean)

        // The map's call card opens the courier call dialog with the reasons that order 102 allows:
        // its address may change (it goes to the door), it can no longer be cancelled (at the pickup point).
        map.binding.callCourier.performClick()
        settleUntil(activity) { callDialog(activity)?.binding?.reasonAddress?.visibility == View.VISIBLE }
        assertEquals("zalbeVexBottomDialog", destinationOf(activity, R.id.orders_nav_graph))
        val dialog = callDialog(activity)!!
        // Each of its six rows has its text; only the address's row is shown.
        val rows = with(dialog.binding) { listOf(reasonAddress, reasonCall, reasonCancel, reasonDate, reasonFind, reasonHelp) }
        assertTrue(rows.none { it.text.isBlank() })
        assertEquals(listOf("Изменить адрес доставки"), rows.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })

        // "Change the address" opens the order's edit screen, which shows 102's address.
        dialog.binding.reasonAddress.performClick()
        fun editScreen() = allFragments(activity.supportFragmentManager).filterIsInstance<EditOrderFragment>().singleOrNull()?.view
        settleUntil(activity) { editScreen()?.findViewById<TextView>(R.id.address)?.text?.toString() == "Moscow, Arbat 12" }
        assertEquals("editOrderFragment", destinationOf(activity, R.id.orders_nav_graph))
        assertEquals("Moscow, Arbat 12", editScreen()!!.findViewById<TextView>(R.id.address)!!.text.toString())

        // Back on the map, whose view is made again: the new view's zoom and location buttons work.
        repeat(3) {
            if (trackingMap(activity) == null) activity.onBackPressedDispatcher.onBackPressed()
            settle(1000)
        }
        val again = trackingMap(activity)!!.requireView()
        assertTrue(again !== firstView)
        assertTrue(listOf(R.id.btnPlus, R.id.btnMinus, R.id.btnLocation).all { again.findViewById<View>(it)!!.hasOnClickListeners() })

        // Its survey answered twice, each answer's three seconds run out: the question is back.
        val banner = trackingMap(activity)!!.binding.courierCallBanner
        for (answer in listOf(R.id.tvYes, R.id.tvNo)) {
            banner.findViewById<View>(answer)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
        assertEquals("Удалось дозвониться до курьера?", (banner.findViewById<TextSwitcher>(R.id.textSwitcher)!!.currentView as TextView).text.toString())
    }

    private fun callDialog(activity: FragmentActivity): ZalbeVexBottomDialog? =
        allFragments(activity.supportFragmentManager).filterIsInstance<ZalbeVexBottomDialog>().firstOrNull { it.view != null }

    /** Taps the card of the order [track] in the delivery list and waits for its detail's rows. */
    private fun openDetail(activity: FragmentActivity, track: String) {
        val list = allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersListFragment>()
            .first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { track in it.texts() }.performClick()
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }
    }

    @Test
    fun theCourierRatedFiveShowsItsRatingOnTheDetail() {
        val activity = launch(backend, "seed-token-1")
        openDetail(activity, "RU100000101")
        // The detail's list draws only the rows on the screen: it is scrolled a row at a time until
        // the rating's row is drawn.
        scrollRowsUntil(activity) { ratingBar(activity) != null }

        ratingBar(activity)!!.stars[4].performClick()
        settleUntil(activity) { composeTexts(activity).contains("Оставить чаевые") }
        tap(activity, activity.getString(R.string.rate_courier_without_tips_button_text))
        settleUntil(activity) { ratingBar(activity)?.indicator == true }

        val order = backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "101" }
        assertEquals("DONE", order["courierRatingStatus"].asString)
        assertEquals("5", order["courierRatingValue"].asString)
        val stars = ratingBar(activity)!!
        assertTrue(stars.indicator)
        assertEquals(5f, stars.rating)
        assertEquals(5, stars.stars.count { it.isSelected && it.isShown })
        // Back to the list, so that no Compose animation of the detail is still waiting for a frame
        // when the test ends: Compose's UI dispatcher outlives the test, and a frame it waits for
        // would never come in the next one.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
    }
}
