package ru.lanlalix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import dialogs.ListPickerBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.StartScreen.Companion.text
import ru.lanlalix.StartScreen.Companion.typeInto
import ru.lanlalix.features.order.cancel.CancelReasonsFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.recipient.R

/** Changing an order and cancelling it with a reason, from its detail. */
@RunWith(RobolectricTestRunner::class)
class ChangeOrderTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** The seeded order [id] as the backend stand-in holds it now. */
    private fun storedOrder(id: String) = backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == id }

    /** Taps the card of the order [track] in the delivery list and waits for its detail's rows. */
    private fun openDetail(activity: FragmentActivity, track: String) {
        fun row() = rowOf(activity, track)
        // Once the list has its rows from the server; a tap while it still fills may be lost, so
        // it is repeated until the detail opens.
        settleUntil(activity) { row().isAttachedToWindow }
        repeat(3) {
            if (ordersDestination(activity) != "orderDetailFragment") {
                row().performClick()
                settle(2000)
            }
        }
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        // A second more for the operations that the order allows, which add its change rows.
        val redrawn = System.currentTimeMillis() + 1000
        settleUntil(activity) { System.currentTimeMillis() > redrawn }
    }

    /**
     * Opens order 101's detail and, through its delivery date's row, the edit screen; waits for
     * its choices. Gives the edit screen's view.
     */
    private fun openEditScreen(activity: FragmentActivity): () -> View {
        openDetail(activity, "RU100000101")
        val date = composeNodes(activity).firstOrNull { it.text() == "10.12.2026" }
        assertTrue(composeTexts(activity).toString(), date != null)
        generateSequence(date) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { ordersDestination(activity) == "editOrderFragment" }
        val screen = { allFragments(activity.supportFragmentManager).filterIsInstance<EditOrderFragment>().single().requireView() }
        settleUntil(activity) { screen().findViewById<ViewGroup>(R.id.categories)!!.childCount > 0 }
        return screen
    }

    /** Scrolls the detail's list [by] pixels at a time (down when positive) until [text] is shown, as a swipe would. */
    private fun scrollTo(activity: FragmentActivity, text: String, by: Float = 600f) {
        settleUntil(activity) {
            text in composeTexts(activity) || run {
                composeNodes(activity).first { SemanticsActions.ScrollBy in it.config }
                    .config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
                false
            }
        }
    }

    @Test
    fun anOrdersDeliveryIntervalChangesAndShowsOnItsDetail() {
        val activity = launch(backend, "seed-token-1")
        openDetail(activity, "RU100000101")

        // The card of the delivery time (order 101 goes to the door on a Thursday), whose tap
        // offers the day's intervals.
        val time = composeNodes(activity).firstOrNull { it.text() == "10:00-14:00" }
        assertTrue(composeTexts(activity).toString(), time != null)
        generateSequence(time) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { allFragments(activity.supportFragmentManager).any { it is ListPickerBottomSheet && it.view != null } }
        val sheet = allFragments(activity.supportFragmentManager).filterIsInstance<ListPickerBottomSheet>().single().requireView()
        assertTrue(sheet.texts().containsAll(listOf("09:00-13:00", "13:00-18:00", "18:00-22:00")))
        fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }
        sheet.withText("18:00-22:00")!!.performClick()
        settleUntil(activity) { "18:00-22:00" in composeTexts(activity) }

        assertTrue("18:00-22:00" in composeTexts(activity))
        assertEquals("18:00-22:00", storedOrder("101")["time"].asString)
    }

    @Test
    fun anOrdersDeliveryDateChangesOnTheEditScreenAndShowsOnItsDetail() {
        val activity = launch(backend, "seed-token-1")
        // The delivery date's row (order 101 may change its date) opens the edit screen, which
        // offers the days after it that the order may move to (no Sunday).
        val screen = openEditScreen(activity)
        fun choices() = screen().findViewById<ViewGroup>(R.id.categories)!!
        assertEquals(listOf("11.12.2026", "12.12.2026", "14.12.2026", "15.12.2026", "16.12.2026"), choices().texts().take(5))

        // A pick, then the toolbar's action saves it.
        (0 until choices().childCount).map { choices().getChildAt(it) }.first { "14.12.2026" in it.texts() }.performClick()
        settle(300)
        screen().findViewById<View>(R.id.tvRightAction)!!.performClick()
        settleUntil(activity) { ordersDestination(activity) == "orderDetailFragment" && "14.12.2026" in composeTexts(activity) }

        assertEquals("orderDetailFragment", ordersDestination(activity))
        assertTrue("14.12.2026" in composeTexts(activity))
        assertEquals("14.12.2026", storedOrder("101")["date"].asString)
    }

    @Test
    fun anOrderMovedToAPickupPointOnTheEditScreenShowsItOnItsDetail() {
        val activity = launch(backend, "seed-token-1")
        // The edit screen (through the date row) offers the pickup points of the order's city,
        // Moscow.
        val screen = openEditScreen(activity)
        fun choices() = screen().findViewById<ViewGroup>(R.id.categories)!!
        assertEquals("Moscow, Tverskaya 1", screen().findViewById<TextView>(R.id.address)!!.text.toString())
        val point = "Moscow, Taganskaya street 3"
        settleUntil(activity) { point in choices().texts() }
        assertTrue(choices().texts().containsAll(listOf("Moscow, Tverskaya street 12, building 1", point, "Moscow, Profsoyuznaya street 56")))

        (0 until choices().childCount).map { choices().getChildAt(it) }.first { point in it.texts() }.performClick()
        settle(300)
        screen().findViewById<View>(R.id.tvRightAction)!!.performClick()
        // The order now goes to the point: its detail, loaded again, gives the point's working hours
        // for the time, and the point's address below.
        val hours = activity.getString(R.string.department_working_hours)
        settleUntil(activity) { ordersDestination(activity) == "orderDetailFragment" && hours in composeTexts(activity) }
        scrollTo(activity, point, 150f)

        assertTrue(point in composeTexts(activity))
        assertEquals("M02", storedOrder("101")["departmentCode"].asString)
    }

    @Test
    fun anOrdersAddressChangedToASavedAddressShowsOnItsDetail() {
        val activity = launch(backend, "seed-token-1")
        val screen = openEditScreen(activity)

        // The address's tap opens the address change on the user's saved addresses (shown by their
        // short text); the one picked stands on the edit screen in the order's, and save sends it.
        screen().findViewById<View>(R.id.address)!!.performClick()
        val saved = "Tverskaya 7"
        settleUntil(activity) { ordersDestination(activity) == "editOrderAddressContainerFragment" && saved in composeTexts(activity) }
        tap(activity, saved)
        settleUntil(activity) { ordersDestination(activity) == "editOrderFragment" && screen().findViewById<TextView>(R.id.address)!!.text.toString() == saved }
        assertEquals(saved, screen().findViewById<TextView>(R.id.address)!!.text.toString())
        screen().findViewById<View>(R.id.tvRightAction)!!.performClick()
        // The detail, loaded again, gives the new address in the order's data (screen two).
        settleUntil(activity) { ordersDestination(activity) == "orderDetailFragment" && "10.12.2026" in composeTexts(activity) }
        scrollTo(activity, "ДАННЫЕ ЗАКАЗА")
        tap(activity, "ДАННЫЕ ЗАКАЗА")
        settleUntil(activity) { "Куда" in composeTexts(activity) }

        assertTrue(composeTexts(activity).toString(), saved in composeTexts(activity))
        assertEquals(saved, storedOrder("101")["addressTo"].asString)
    }

    @Test
    fun theConsigneesPhoneChangedInPlaceOnTheOrdersDataShowsThere() {
        val activity = launch(backend, "seed-token-1")
        openDetail(activity, "RU100000101")
        scrollTo(activity, "ДАННЫЕ ЗАКАЗА")
        tap(activity, "ДАННЫЕ ЗАКАЗА")
        settleUntil(activity) { "79001234567" in composeTexts(activity) }
        assertEquals("orderDetailTwoFragment", ordersDestination(activity))

        // The consignee's phone row opens its editor in place (order 101 allows the change); the
        // number typed without its leading 7, the apply icon beside the field saves it.
        generateSequence(composeNodes(activity).first { it.text() == "79001234567" }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        val phone = "9161234567"
        typeInto(activity, phone)
        val nodes = composeNodes(activity)
        val field = nodes.first { SemanticsActions.SetText in it.config }
        nodes.drop(nodes.indexOf(field) + 1)
            .first { node -> SemanticsActions.OnClick in node.config && generateSequence(node) { it.parent }.none { it.id == field.id } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { storedOrder("101")["consigneePhone"].asString == phone && phone in composeTexts(activity) }

        assertEquals("orderDetailTwoFragment", ordersDestination(activity))
        assertTrue(composeTexts(activity).toString(), phone in composeTexts(activity))
        assertEquals(phone, storedOrder("101")["consigneePhone"].asString)
    }

    @Test
    fun anOrderCancelledWithAReasonShowsAsCancelled() {
        val activity = launch(backend, "seed-token-1")
        openDetail(activity, "RU100000101")

        val cancel = activity.getString(R.string.cancel_order).uppercase()
        scrollTo(activity, cancel)
        tap(activity, cancel)
        settleUntil(activity) { ordersDestination(activity) == "cancelReasonsFragment" }
        val screen = allFragments(activity.supportFragmentManager).filterIsInstance<CancelReasonsFragment>().single().requireView()
        val reasons = screen.findViewById<RecyclerView>(R.id.rvReasons)!!
        settleUntil(activity) { "I ordered by mistake" in reasons.texts() }

        // Without a reason the cancel is refused: the screen stays and nothing is sent.
        screen.findViewById<View>(R.id.btnCancel)!!.performClick()
        settle(500)
        assertEquals("cancelReasonsFragment", ordersDestination(activity))
        assertFalse(storedOrder("101").has("cancelled"))

        (0 until reasons.childCount).map { reasons.getChildAt(it) }.first { "I ordered by mistake" in it.texts() }.performClick()
        settle(300)
        screen.findViewById<View>(R.id.btnCancel)!!.performClick()
        settleUntil(activity) { ordersDestination(activity) == "orderDetailFragment" }
        // The status heads the list, which still stands where the cancel button was.
        scrollTo(activity, "Cancelled", -600f)

        assertEquals("orderDetailFragment", ordersDestination(activity))
        assertTrue("Cancelled" in composeTexts(activity))
        assertEquals("I ordered by mistake", storedOrder("101")["cancelReason"].asString)
        // A cancelled order can't be cancelled again: its button is gone from above the order data.
        scrollTo(activity, "ДАННЫЕ ЗАКАЗА")
        assertFalse(composeTexts(activity).toString(), cancel in composeTexts(activity))
    }
}
