package ru.lanlalix

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.features.departments.list.DepartmentsListFragment
import ru.lanlalix.recipient.R

/**
 * The screens on a phone of 360 by 740 dp, laid out and drawn with native graphics. From the start
 * each way in is followed by touch: the log-in screen; the orders tab, its support dialog, its search
 * and an order's card; the other tabs, and the departments' list from their map. On each screen every
 * control that the code uses (a view with a click listener, a clickable Compose node) has a size, lies
 * on the screen, and a touch at its centre reaches it rather than a view on top of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    @Test
    fun eachWayInFromTheStartCanBeTouched() {
        assertUsable(launch(backend, null).window.decorView)

        val activity = launch(backend, "seed-token-1")
        assertUsable(activity.window.decorView)
        touch(activity.findViewById<View>(R.id.ivSecondToolbarIcon)!!)
        val dialog = allFragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>()
            .single { it.dialog?.isShowing == true }
        assertUsable(dialog.requireDialog().window!!.decorView)
        dialog.dismiss()

        touch(activity.findViewById<View>(R.id.ivSearch)!!)
        assertEquals("searchOrderFragment", ordersDestination(activity))
        assertUsable(activity.window.decorView)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)

        touch(rowOf(activity, "RU100000101"))
        assertEquals("orderDetailFragment", ordersDestination(activity))
        assertUsable(activity.window.decorView)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        for (tab in listOf(R.id.departments_nav_graph, R.id.notifications_nav_graph, R.id.profile_nav_graph)) {
            touch(bar.findViewById<View>(tab)!!)
            assertEquals(tab, bar.selectedItemId)
            assertUsable(activity.window.decorView)
            if (tab != R.id.departments_nav_graph) continue
            touch(activity.findViewById<View>(R.id.btnShowOnList)!!)
            assertTrue(allFragments(activity.supportFragmentManager).filterIsInstance<DepartmentsListFragment>().single().isResumed)
            assertUsable(activity.window.decorView)
            activity.onBackPressedDispatcher.onBackPressed()
            settle(1000)
        }
    }

    /** Taps the centre of [view] through its window, as a finger would, a second past the last tap. */
    private fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val centre = centreOf(boxOf(view))
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, centre.first.toFloat(), centre.second.toFloat(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        settle(1500)
    }

    /** Fails with every control in [root]'s window that is 0 px, off the screen or under another view. */
    private fun assertUsable(root: View) {
        settle(500)
        layOut(root)
        val faults = mutableListOf<String>()
        val screen = Rect(0, 0, root.width, root.height)
        fun check(name: String, box: Rect, width: Int, height: Int, clip: Rect, control: View) {
            val (x, y) = centreOf(box)
            when {
                width <= 0 || height <= 0 -> faults += "$name is 0 px"
                !clip.contains(box) -> faults += "$name is off the screen at $box"
                !reaches(root, x, y, control) -> faults += "$name is covered at ($x, $y)"
            }
        }
        fun walk(view: View, clip: Rect, scrolled: Boolean) {
            if (view.visibility != View.VISIBLE) return
            val box = boxOf(view)
            // A row that a list or pager has scrolled partly away is checked once it is scrolled in.
            if (scrolled && !clip.contains(box)) return
            // A bar or sheet that its behaviour has moved out of its parent is hidden, not misplaced.
            if ((view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior != null &&
                !Rect.intersects(box, boxOf(view.parent as View))
            ) return
            val name = nameOf(view)
            if (view.hasOnClickListeners()) check(name, box, view.width, view.height, clip, view)
            if (view is RootForTest) for (node in clickableNodes(view.semanticsOwner.unmergedRootSemanticsNode)) {
                val at = node.positionInWindow
                val whole = Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + node.size.width, at.y.toInt() + node.size.height)
                val shown = node.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
                if (node.isScrolled() && shown != whole) continue
                check("$name's ${node.config}", whole, node.size.width, node.size.height, clip, view)
            }
            val scroller = view is RecyclerView || view.canScrollVertically(1) || view.canScrollVertically(-1)
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                view.getChildAt(i).let { walk(it, if (scroller) Rect(box).apply { intersect(clip) } else clip, scrolled || scroller) }
            }
        }
        walk(root, screen, false)
        assertEquals("faults on the screen", emptyList<String>(), faults)
    }

    /** The clickable Compose nodes under [node]. */
    private fun clickableNodes(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::clickableNodes)

    /** Whether a list or scroller holds the node, which it shows whole only once scrolled in. */
    private fun SemanticsNode.isScrolled(): Boolean {
        var parent = parent
        while (parent != null) {
            if (SemanticsActions.ScrollBy in parent.config) return true
            parent = parent.parent
        }
        return false
    }

    /** Whether a touch at ([x], [y]) in [root] lands in [control]: the topmost view there that takes touches. */
    private fun reaches(root: View, x: Int, y: Int, control: View): Boolean {
        fun target(view: View): View? {
            if (view.visibility != View.VISIBLE || !boxOf(view).contains(x, y)) return null
            if (view is ViewGroup) {
                val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
                for (child in children.asReversed()) target(child)?.let { return it }
            }
            return view.takeIf { it.isClickable || it.isLongClickable || it.hasOnClickListeners() || it is RootForTest }
        }
        var hit = target(root)
        while (hit != null && hit !== control) hit = hit.parent as? View
        return hit === control
    }

    private fun boxOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun centreOf(box: Rect) = box.centerX() to box.centerY()

    private fun nameOf(view: View): String = view.javaClass.simpleName +
        (if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "")
}
