package ru.lanlalix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar

/**
 * The README's start command: starts the backend stand-in, points the app's base-URL setting at it,
 * launches the app from its launcher activity under Robolectric and prints the screen it settles on
 * (the navigation destination and the view tree as text). `-Dtoken=...` stores a `USER_TOKEN` first.
 * Not a test (its name doesn't end in Test): run it with `mvn -o test -Dtest=StartScreen`.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
    }

    @Test
    fun show() {
        val backend = StandInBackend().start()
        val activity = launch(backend, System.getProperty("token"))
        println("destination: " + destinationOf(activity))
        println(viewTree(activity.window.decorView, ""))
        backend.stop()
    }

    companion object {
        /**
         * Stores the backend's URL (and the token, when given) where the app reads them, launches
         * the launcher activity (or the activity that [launchIntent] names) and runs the main
         * looper until the screen stops changing.
         */
        fun launch(backend: StandInBackend, token: String?, launchIntent: Intent? = null): FragmentActivity {
            // A second launch in one test ends the first activity, as a restart of the app would.
            drainMainLooper()
            val context = org.robolectric.RuntimeEnvironment.getApplication()
            context.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE).edit().apply {
                putString("base_url_key", backend.baseUrl)
                if (token != null) putString("USER_TOKEN", token)
            }.commit()
            val intent = launchIntent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setClass(context, AppActivity::class.java)
            val controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
            launched += controller
            settle()
            return controller.get()
        }

        /** The activities that [launch] started in this test. */
        private val launched = mutableListOf<ActivityController<*>>()

        /**
         * Closes the activities that the test launched and runs what the main looper still holds,
         * over three seconds of its clock (a long snackbar's timeout included, so the process-wide
         * snackbar manager holds none for the next test), at a test's end. Robolectric drops the queue between tests,
         * and Compose's main dispatcher, which lives on for the next test, would wait for good for
         * a frame that it posted there and lost (a screen that still animates always has one): the
         * next test's screens would never run their effects.
         */
        fun drainMainLooper() {
            launched.forEach { runCatching { it.close() } }
            launched.clear()
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
            // Material's snackbar manager is process-wide: a snackbar of an ended test that never
            // finished showing would stay its current one, and the next test's would wait behind it.
            runCatching {
                Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
            }
        }

        /** Runs the main looper, giving the app's background calls time to answer. */
        fun settle(millis: Long = 3000) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Every fragment of [manager], with their children, depth first. */
        fun allFragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

        /** The texts of the text views in this view and its children. */
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }

        /** The destination of the orders tab's navigation host. */
        fun ordersDestination(activity: FragmentActivity): String? {
            val host = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
                .first { it.navController.graph.id == R.id.orders_nav_graph }
            return activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)
        }

        /** The card of the order [track] in the delivery list, which is scrolled down to it as a finger would. */
        fun rowOf(activity: FragmentActivity, track: String): View {
            val list = allFragments(activity.supportFragmentManager).filterIsInstance<MyOrdersListFragment>()
                .first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
            repeat(10) {
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { track in it.texts() }?.let { return it }
                list.scrollBy(0, list.height / 2)
                shadowOf(Looper.getMainLooper()).idle()
            }
            error("no card of $track")
        }

        /** Lays out what the Compose screens in [view] have recomposed, as a device's next frame would. */
        @OptIn(ExperimentalComposeUiApi::class)
        fun layOut(view: View) {
            if (view is RootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }

        /**
         * Runs the main looper and lays out the Compose screens (Robolectric draws no frames, which is
         * when Compose lays out what it has recomposed) until [done] holds, for ten seconds at most
         * (the backend answers on its own threads).
         */
        fun settleUntil(activity: FragmentActivity, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                settle(50)
                layOut(activity.window.decorView)
            } while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end)
        }

        /**
         * Scrolls the Compose screen's lazy list a row at a time, laying out each, until [found]
         * holds (60 turns at most): the list draws only the rows on the screen. A row past the
         * list's end is tried again on the next turn, as a list still loading grows.
         */
        fun scrollRowsUntil(activity: FragmentActivity, found: () -> Boolean) {
            var row = 0
            repeat(60) {
                if (found()) return
                val scrollTo = composeNodes(activity).firstOrNull { SemanticsActions.ScrollToIndex in it.config }
                    ?.config?.get(SemanticsActions.ScrollToIndex)?.action
                if (scrollTo != null && runCatching { scrollTo(row) }.getOrDefault(false)) row++
                settle(100)
                layOut(activity.window.decorView)
            }
        }

        /** The courier rating's stars on the screen, if any. */
        fun ratingBar(activity: FragmentActivity): DpdRatingBar? {
            fun find(view: View): DpdRatingBar? = when (view) {
                is DpdRatingBar -> view
                is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(activity.window.decorView)
        }

        /** The resource name of the current destination of the activity's navigation host. */
        fun destinationOf(activity: FragmentActivity): String? {
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            val id = host?.navController?.currentDestination?.id ?: return null
            return activity.resources.getResourceEntryName(id)
        }

        /** Every semantics node of the Compose content in [activity]'s window, depth first. */
        fun composeNodes(activity: Activity): List<SemanticsNode> {
            val nodes = mutableListOf<SemanticsNode>()
            fun walkNode(node: SemanticsNode) {
                nodes += node
                node.children.forEach(::walkNode)
            }
            fun walk(view: View) {
                if (view is RootForTest) walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return nodes
        }

        /** The text a Compose node shows, or null for none. */
        fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

        /** The texts of the Compose screen in [activity]. */
        fun composeTexts(activity: Activity): List<String> = composeNodes(activity).mapNotNull { it.text() }

        /** Types [text] into the first text field of the Compose screen, as the keyboard would. */
        fun typeInto(activity: Activity, text: String) {
            val field = composeNodes(activity).first { SemanticsActions.SetText in it.config }
            // Focused first while still empty, as a tap on the field would.
            field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            settle(100)
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // The field lays out its new text at once, as a drawn frame would, before an answer that
            // the text starts can take the screen away.
            shadowOf(Looper.getMainLooper()).idle()
            layOut(activity.window.decorView)
            settle(300)
        }

        /** Taps the first clickable Compose node that shows [text] itself or in a child. */
        fun tap(activity: Activity, text: String) {
            composeNodes(activity).filter { SemanticsActions.OnClick in it.config }
                .first { node -> node.text() == text || node.children.any { it.text() == text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle(500)
        }

        /** Taps the first toggleable Compose node (a checkbox). */
        fun tick(activity: Activity) {
            composeNodes(activity).first { SemanticsProperties.ToggleableState in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle(300)
        }

        fun viewTree(view: View, indent: String): String = buildString {
            append(indent).append(view.javaClass.simpleName)
            if (view.id != View.NO_ID) runCatching { append(" #").append(view.resources.getResourceEntryName(view.id)) }
            if (view.visibility != View.VISIBLE) append(if (view.visibility == View.GONE) " (gone)" else " (invisible)")
            if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
            if (view is ViewGroup) for (i in 0 until view.childCount) append('\n').append(viewTree(view.getChildAt(i), "$indent  "))
        }
    }
}
