/*
 * Opens order RU100000103's detail, finds the pickup row's location button in the Compose
 * semantics tree, and checks the map it opens: one placemark, the camera on the point, and a
 * bottom sheet with the point's name and address. The local helpers pickupButton, map and sheet
 * re-read the nodes and fragments on each call, because both are rebuilt while the screens settle.
 * Scrolling happens inside a settleUntil condition that returns false until the button shows up.
 * Last, the sheet's "more" view is checked to lead to the point's detail.
 */
package ru.lanlalix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment
import ru.lanlalix.recipient.R

/** An order's pickup point on the map, opened from the order's detail. */
@RunWith(RobolectricTestRunner::class)
class OrderDeptMapTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    @Test
    fun theDetailsPickupPointShowsOnTheMapWithItsSheet() {
        // Launches logged in as the seeded user.
        val activity = launch(backend, "seed-token-1")
        // Order 103 waits at the pickup point on Tverskaya: its card opens its detail.
        rowOf(activity, "RU100000103").performClick()
        // The detail counts as loaded once a node with SetText exists; in the detail, that node is
        // the order's name field.
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }

        // The pickup point row's location button, beside its address under the row's label; the
        // detail's list scrolls down to it.
        val label = activity.getString(R.string.tab_departments)
        fun pickupButton(): SemanticsNode? {
            val nodes = composeNodes(activity)
            // getOrNull means an index before the first node gives null instead of throwing.
            // joinToString joins a node's several text parts with ", ".
            fun textOf(index: Int) = nodes.getOrNull(index)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            // The address counts only if the label sits one to three nodes earlier. For example,
            // an address at index 12 checks indices 11, 10 and 9. This picks the pickup row's
            // address over the same text shown elsewhere.
            val address = nodes.indices.firstOrNull { textOf(it) == "Moscow, Lenina 5" && (1..3).any { back -> textOf(it - back) == label } }
                ?: return null
            // The first clickable node after the address is taken to be its button.
            return nodes.drop(address + 1).firstOrNull { SemanticsActions.OnClick in it.config }
        }
        settleUntil(activity) {
            pickupButton() != null || run {
                // Each vertically scrollable node is scrolled 300 px down. The false below keeps
                // the wait going, so the next round looks for the button again.
                composeNodes(activity).filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f) }
                false
            }
        }
        // The `!!` fails here if the wait ended without finding the button.
        pickupButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // single() requires exactly one OrderDeptMapFragment across all fragment managers.
        fun map() = allFragments(activity.supportFragmentManager).filterIsInstance<OrderDeptMapFragment>().single()
        // The cast fails if the child at bottomSheetFragment is not a DepartmentBottomFragment.
        fun sheet() = map().childFragmentManager.findFragmentById(R.id.bottomSheetFragment) as DepartmentBottomFragment
        // The sheet's texts arrive only after the point's data loads, so the later asserts wait on
        // this name.
        settleUntil(activity) { "Pickup point Tverskaya" in sheet().requireView().texts() }

        assertEquals("orderMapFragment", ordersDestination(activity))
        // The point's placemark, with the camera on it, and its sheet with its name and address.
        assertEquals(1, map().getMap().mapObjects.size)
        // A delta of 1e-6 means the camera target must match the point to six decimal places of a
        // degree.
        assertEquals(55.7652, map().getMap().cameraPosition.target.latitude, 1e-6)
        assertEquals(37.605, map().getMap().cameraPosition.target.longitude, 1e-6)
        assertTrue(sheet().requireView().texts().containsAll(listOf("Pickup point Tverskaya", "Moscow, Tverskaya street 12, building 1")))
        // No flow takes a choice here, so the sheet offers none.
        assertEquals(View.GONE, sheet().requireView().findViewById<View>(R.id.btnChooseDepartment)!!.visibility)

        // The sheet's "more" opens the point's detail.
        sheet().requireView().findViewById<View>(R.id.tvMore)!!.performClick()
        settleUntil(activity) { ordersDestination(activity) == "departmentDetailFragment" }
        // This repeats the wait's condition, so the test fails here even if the wait ends without
        // reaching the detail.
        assertEquals("departmentDetailFragment", ordersDestination(activity))
    }
}
