package ru.lanlalix

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.StartScreen.Companion.typeInto
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.recipient.R

/** The order detail, opened from the orders list: its data, and renaming the order. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** Taps the card of the order [track] in the delivery list and waits for its detail's rows. */
    private fun tapCard(activity: FragmentActivity, track: String) {
        rowOf(activity, track).performClick()
        // Until the detail shows its rows, then a second more for the operations that the order
        // allows, which redraw its date rows.
        settleUntil(activity) { composeTexts(activity).firstOrNull() == track && composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        val redrawn = System.currentTimeMillis() + 1000
        settleUntil(activity) { System.currentTimeMillis() > redrawn }
    }

    /** The text that the Compose screen's text field holds. */
    private fun fieldText(activity: FragmentActivity): String? = composeNodes(activity)
        .first { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.EditableText)?.text

    @Test
    fun aCardTapShowsTheOrdersDetail() {
        val activity = launch(backend, "seed-token-1")

        tapCard(activity, "RU100000102")

        assertEquals("orderDetailFragment", ordersDestination(activity))
        val texts = composeTexts(activity)
        assertEquals("RU100000102", texts.first())
        assertTrue(texts.containsAll(listOf("At the pickup point", "11.12.2026", "12:00-18:00")))
        assertEquals("Sneakers", fieldText(activity))
        // The order goes to the door, so its address is in what the screen shares.
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.first()?.startsWith("Поделиться") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains("RU100000102") && shared.contains("Moscow, Arbat 12"))
    }

    @Test
    fun theOrderDataButtonShowsTheOrdersData() {
        val activity = launch(backend, "seed-token-1")
        tapCard(activity, "RU100000102")

        // The button is below the rows: the list is scrolled down to it, as a swipe would, and tapped.
        settleUntil(activity) {
            composeNodes(activity).first { SemanticsActions.ScrollBy in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            "ДАННЫЕ ЗАКАЗА" in composeTexts(activity)
        }
        tap(activity, "ДАННЫЕ ЗАКАЗА")
        settleUntil(activity) { "Откуда" in composeTexts(activity) }

        assertEquals("orderDetailTwoFragment", ordersDestination(activity))
        val texts = composeTexts(activity)
        assertEquals("RU100000102", texts.first())
        assertTrue(texts.containsAll(listOf("Откуда", "Shoes Market", "Moscow, Leninsky avenue 30")))
        assertTrue(texts.containsAll(listOf("Куда", "Ivan Petrov", "Moscow, Arbat 12")))
    }

    @Test
    fun aRenamedOrderShowsItsNameOnTheDetailAndInTheList() {
        val activity = launch(backend, "seed-token-1")
        tapCard(activity, "RU100000102")

        typeInto(activity, "Running shoes")
        // The "name set" snackbar lasts 2.75 s of Robolectric's clock, which every frame that an
        // animation asks for moves on: with the reload's animations more than that can pass between
        // two looks, so the views put on the screen are kept as they come.
        val shown = mutableListOf<String>()
        activity.findViewById<ViewGroup>(android.R.id.content)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child.texts() }
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        // The field's send button, beside it.
        val nodes = composeNodes(activity)
        nodes.drop(nodes.indexOfFirst { SemanticsActions.SetText in it.config } + 1)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val saved = activity.getString(R.string.message_order_name_has_set)
        settleUntil(activity) { saved in shown }

        assertTrue(saved in shown)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil(activity) { "Running shoes" in rowOf(activity, "RU100000102").texts() }
        assertEquals("myOrdersContainerFragment", ordersDestination(activity))
        assertTrue("Running shoes" in rowOf(activity, "RU100000102").texts())
        tapCard(activity, "RU100000102")
        assertEquals("Running shoes", fieldText(activity))
    }
}
