/*
 * Exercises the orders tab against the StandInBackend seed: the three lists, picking and
 * archiving, paging, the empty message, and the search by track, by link and from history. The
 * helpers chain together. showTab moves the pager and finds that tab's MyOrdersListFragment. rows
 * returns the RecyclerView's laid-out child views, for clicks. cards returns the adapter's current
 * OrderCard data, and tracks maps that to track numbers. Tests that change the seed edit
 * backend.data before launch, so the app's first requests already see the change. openSearch taps
 * the toolbar icon and returns the search fragment, whose binding the search tests drive directly.
 */
package ru.lanlalix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.ui.widgets.OrderItemCallbacks
import orders.OrderCard
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.ui.components.OrderCardView
import recycler.DelegateListAdapter
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.order.search.SearchOrderFragment
import ru.lanlalix.recipient.R

/** The orders tab, logged in: the three lists, archiving, and the search by track number. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /**
     * A new started backend for each test instance; tests may edit its data before launching.
     */
    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        // Drains queued main-looper work before Koin and the backend are shut down.
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** Shows [tab] in the orders pager and returns its list screen. */
    private fun showTab(activity: FragmentActivity, tab: OrdersTab): MyOrdersListFragment {
        // The page index is tab.ordinal, so OrdersTab's declaration order has to match the pager's
        // page order.
        activity.findViewById<ViewPager2>(R.id.myOrdersViewPager)!!.currentItem = tab.ordinal
        settle(1500)
        // single() with the ordersType predicate fails if no fragment, or more than one, shows
        // this tab.
        return allFragments(activity.supportFragmentManager)
            .filterIsInstance<MyOrdersListFragment>().single { it.ordersType == tab }
    }

    /** The rows of [tab]'s list, each as the texts it shows. */
    private fun rows(activity: FragmentActivity, tab: OrdersTab): List<View> {
        // Only rows the RecyclerView has laid out are children, so an order scrolled off screen is
        // missing here but still present in cards.
        val list = showTab(activity, tab).requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The order cards that [tab]'s list holds, in order. */
    private fun cards(activity: FragmentActivity, tab: OrdersTab): List<OrderCard> {
        val list = showTab(activity, tab).requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
        // Keeps only OrderCard items from the delegate adapter's list. This is the adapter's data,
        // not what is on screen.
        return (list.adapter as DelegateListAdapter).currentList.filterIsInstance<OrderCard>()
    }

    /** The track numbers of the order cards that [tab]'s list holds, in order. */
    private fun tracks(activity: FragmentActivity, tab: OrdersTab): List<String> = cards(activity, tab).map { it.track }

    /** Opens the search from the orders toolbar's search icon and returns its screen. */
    private fun openSearch(activity: FragmentActivity): SearchOrderFragment {
        val container = allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersContainerFragment>().single()
        container.requireView().findViewById<View>(R.id.ivSearch)!!.performClick()
        settle(1000)
        // After the click, exactly one SearchOrderFragment must exist.
        return allFragments(activity.supportFragmentManager).filterIsInstance<SearchOrderFragment>().single()
    }

    @Test
    fun theThreeTabsListTheSeededOrders() {
        val activity = launch(backend, "seed-token-1")

        // The seed's six orders split three, one and two across the tabs, in this order.
        assertEquals(listOf("RU100000101", "RU100000102", "RU100000103"), tracks(activity, OrdersTab.DELIVERY))
        assertEquals(listOf("RU100000104"), tracks(activity, OrdersTab.SENDING))
        assertEquals(listOf("RU100000105", "RU100000106"), tracks(activity, OrdersTab.ARCHIVE))
    }

    @Test
    fun aPickedOrderMovesToTheArchive() {
        val activity = launch(backend, "seed-token-1")
        rows(activity, OrdersTab.DELIVERY).first { "RU100000101" in it.texts() }.performLongClick()
        settle(500)
        // rows is called again, so the views are read as they stand after the long click.
        rows(activity, OrdersTab.DELIVERY).first { "RU100000101" in it.texts() }.performClick()
        settle(500)
        val container = allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersContainerFragment>().single()
        // The container's right action is what moves the picked order; the lists below are read
        // after it.
        container.requireView().findViewById<View>(R.id.tvRightAction)!!.performClick()
        settle(2000)

        assertEquals(listOf("RU100000102", "RU100000103"), tracks(activity, OrdersTab.DELIVERY))
        // Only membership is checked, since the archive already holds 105 and 106.
        assertTrue("RU100000101" in tracks(activity, OrdersTab.ARCHIVE))
    }

    @Test
    fun backEndsThePickingAfterAReturnFromTheSearch() {
        val activity = launch(backend, "seed-token-1")
        // Opening and leaving the search first is the case this test covers; picking starts after
        // the return.
        openSearch(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        rows(activity, OrdersTab.DELIVERY).first { "RU100000101" in it.texts() }.performLongClick()
        settle(500)
        // One long click puts every card in action mode, not just the one pressed.
        assertTrue(cards(activity, OrdersTab.DELIVERY).all { it.inActionMode })

        // This Back ends the picking instead of leaving the screen: no card stays in action mode,
        // and the list is unchanged.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)

        assertTrue(cards(activity, OrdersTab.DELIVERY).none { it.inActionMode })
        assertEquals(listOf("RU100000101", "RU100000102", "RU100000103"), tracks(activity, OrdersTab.DELIVERY))
    }

    @Test
    fun aListLoadsItsNextPageAtTheEnd() {
        val orders = backend.data.getAsJsonArray("orders")
        val template = orders[0].asJsonObject
        for (i in 1..20) {
            // deepCopy keeps the template itself unchanged. The 20 copies get ids 201 to 220 and
            // tracks padded by %02d, so i = 1 gives "RU100000201" and i = 20 gives "RU100000220".
            orders.add(template.deepCopy().apply {
                addProperty("id", (200 + i).toString())
                addProperty("track", "RU1000002%02d".format(i))
            })
        }
        val activity = launch(backend, "seed-token-1")
        // Read before the scroll: the size of the first page only.
        val firstPage = tracks(activity, OrdersTab.DELIVERY).size
        val list = showTab(activity, OrdersTab.DELIVERY).requireView().findViewById<RecyclerView>(R.id.rvOrders)!!

        // 100 000 px scrolls past the end in one step, whatever the row height.
        list.scrollBy(0, 100_000)
        // The list asks for the next page a quarter of a second after the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        settle(2000)

        // 23 = the 3 seeded delivery orders + the 20 copies. The first page holds 15, and the
        // second brings the remaining 8.
        assertEquals(15, firstPage)
        assertEquals(23, tracks(activity, OrdersTab.DELIVERY).size)
    }

    @Test
    fun aTabWithoutOrdersShowsItsEmptyMessage() {
        val orders = backend.data.getAsJsonArray("orders")
        // Each raw JSON element is cast to JsonObject, and every order whose "type" is "SENDING"
        // is removed before launch.
        orders.removeAll { (it as JsonObject)["type"].asString == "SENDING" }
        val activity = launch(backend, "seed-token-1")

        val sending = showTab(activity, OrdersTab.SENDING).requireView()

        // The empty view is visible and shows the orders_is_empty string.
        assertEquals(View.VISIBLE, sending.findViewById<View>(R.id.tvEmpty)!!.visibility)
        assertEquals(activity.getString(R.string.orders_is_empty), sending.findViewById<TextView>(R.id.tvEmpty)!!.text.toString())
    }

    @Test
    fun aTrackLinkOpensTheSearchWithThatOrder() {
        val context = RuntimeEnvironment.getApplication()
        // An ACTION_VIEW link whose last path segment is a track, pinned to AppActivity by
        // setClass and passed as launch's third argument.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://lanlalix.ru/search/RU100000102"))
            .setClass(context, AppActivity::class.java)
        val activity = launch(backend, "seed-token-1", link)

        // single() requires the link to have opened exactly one search screen.
        val search = allFragments(activity.supportFragmentManager).filterIsInstance<SearchOrderFragment>().single()
        val results = search.binding.ordersList
        assertTrue(results.texts().contains("RU100000102"))
        // The top-level destination stays mainFragment; the search sits inside it, as
        // ordersDestination shows in the next test.
        assertEquals("mainFragment", destinationOf(activity))
    }

    @Test
    fun theToolbarsSearchFindsAnOrderByItsTrack() {
        val activity = launch(backend, "seed-token-1")
        val search = openSearch(activity)
        // The first query expects no match and the empty view. The second, "tr-5505", expects
        // order RU100000105.
        search.binding.searchToolbar.setText("tr-0000")
        settle(1000)
        search.binding.findOrderButton.performClick()
        settle(2000)
        assertEquals(View.VISIBLE, search.binding.emptySearch.visibility)
        assertTrue(search.binding.emptySearch.texts().contains(activity.getString(R.string.search_order_list_not_found)))

        search.binding.searchToolbar.setText("tr-5505")
        settle(1000)
        // idleFor moves Robolectric's paused main-looper clock on one second and runs whatever
        // falls due in that time, before the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.binding.findOrderButton.performClick()
        settle(2000)

        val results = search.binding.ordersList
        assertTrue(results.texts().contains("RU100000105"))

        // The found order opens its detail, and Back returns to the search, where it stays.
        (0 until results.childCount).map { results.getChildAt(it) }.first { "RU100000105" in it.texts() }
            .findViewById<View>(R.id.ordersSwipeContainer)!!.performClick()
        settle(1000)
        assertEquals("orderDetailFragment", ordersDestination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        settle(2000)
        // Back from the detail lands on the search again, not on the orders list.
        assertEquals("searchOrderFragment", ordersDestination(activity))
    }

    /**
     * A result's card bound again to another order, as a recycled row is, shows that order alone:
     * the first order's tint, colors and late statuses don't stay.
     */
    @Test
    fun aCardBoundToAnotherOrderShowsThatOrdersLook() {
        val activity = launch(backend, "seed-token-1")
        val search = openSearch(activity)
        search.binding.searchToolbar.setText("tr-5505")
        settle(1000)
        search.binding.findOrderButton.performClick()
        settle(2000)
        // The result list must hold exactly one OrderCard, and child 0 is its view.
        val view = search.binding.ordersList.getChildAt(0) as OrderCardView
        val card = (search.binding.ordersList.adapter as DelegateListAdapter).currentList.filterIsInstance<OrderCard>().single()
        // The callbacks do nothing, because only the card's look is checked.
        val callbacks = object : OrderItemCallbacks {
            override fun onItemRemoved(orderCard: OrderCard) {}
            override fun onItemToggled(orderCard: OrderCard, z: Boolean) {}
            override fun onSelectionCleared() {}
        }
        // Kept so each bind copies the delivery status with a different shownStep.
        val steps = card.deliveryStatus

        // Order 103, closed and ready for pickup, whose payment and return statuses are still to
        // load (the server has 103 to pay and returnable); then at once order 101, open, with
        // neither to show and its progress still to play.
        view.bind(card.copy(id = "103", isClosed = true, pickupReady = true, paymentStatus = PaymentStatus.REQUEST_DETAIL,
            returnStatus = ReturnStatus.RequestDetail, deliveryStatus = steps.copy(shownStep = steps.currentStep)), callbacks) { _, _ -> }
        // There is no settle between the two binds, so the second replaces the first before
        // anything the first started can finish.
        view.bind(card.copy(id = "101", isClosed = false, pickupReady = false, paymentStatus = PaymentStatus.NONE,
            returnStatus = ReturnStatus.Unavailable, animationShown = false, deliveryStatus = steps.copy(shownStep = 0)), callbacks) { _, _ -> }
        // Anything the first bind started gets time to finish, so a late result for order 103
        // would show on the view if it still reached it.
        settle(2000)

        // Order 101's look: no tint on the direction icon, the payment and return containers gone,
        // and the color_06 background.
        assertEquals(null, view.findViewById<ImageView>(R.id.ivIconOrderDirection)!!.colorFilter)
        assertEquals(View.GONE, view.findViewById<View>(R.id.vRubSignContainer)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.vReturnOrderContainer)!!.visibility)
        assertEquals(activity.getColor(R.color.color_06), (view.findViewById<View>(R.id.orderCardBg)!!.background as ColorDrawable).color)
    }

    @Test
    fun aHistoryRowSearchesItsTrack() {
        // The history entry is the order's id, "103", while the result is checked by its track,
        // RU100000103.
        backend.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("searchHistory").add("103")
        val activity = launch(backend, "seed-token-1")
        val search = openSearch(activity)

        // The tap goes to the first laid-out row of the history list.
        search.binding.historyList.getChildAt(0).performClick()
        settle(2000)

        val results = search.binding.ordersList
        // Tapping the history row alone runs the search; the find button is not pressed.
        assertTrue(results.texts().contains("RU100000103"))
    }
}
