package ru.lanlalix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import backend.StandInBackend
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.text
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import ru.lanlalix.recipient.R

/** The profile tab: its push switches and the log out; the name; deleting the account; the addresses, listed, deleted, edited and added by the form or the map. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        // Queued main-looper work runs first, while Koin and the backend are still up; the order
        // of these three calls keeps it so.
        drainMainLooper()
        // Koin's context is global and outlives the test object; stopping it lets the next test's
        // launch start a new one.
        stopKoin()
        backend.stop()
    }

    /** Every semantics node of the Compose content under [view], depth first. */
    private fun nodesOf(view: View): List<SemanticsNode> {
        // Filled in pre-order: a parent comes before its children, and nodes of an earlier Compose
        // root come before a later root's.
        val nodes = mutableListOf<SemanticsNode>()
        fun walkNode(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walkNode)
        }
        fun walk(view: View) {
            // The unmerged tree keeps children separate, so a button's text sits on a child node
            // rather than on the button itself; tap and the delete test climb parents for that
            // reason.
            if (view is RootForTest) walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
            // A Compose root can also be a ViewGroup, so recursion continues into it after its
            // semantics, reaching any classic views or nested roots inside.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(view)
        return nodes
    }

    /** Runs the main looper and lays out the Compose screens until [done] holds, twenty seconds at most. */
    private fun settleUntil(activity: FragmentActivity, done: () -> Boolean) {
        // A wall-clock deadline: a condition that never holds costs twenty real seconds, after
        // which the caller's own assertion reports the failure.
        val end = System.currentTimeMillis() + 20_000
        // do-while runs at least one settle-and-layout round even when done already holds;
        // runCatching turns a throwing check, such as first or !! before a screen exists, into not
        // done.
        do {
            settle(50)
            // Laid out each round so Compose content is measured and its semantics tree reflects
            // the latest state before done is checked.
            layOut(activity.window.decorView)
            // Only the newest dialog is laid out; an older dialog still on screen gets no layout
            // here.
            ShadowDialog.getLatestDialog()?.window?.decorView?.let(::layOut)
        } while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end)
    }

    /** The destination of the profile tab's navigation host. */
    private fun profileDestination(activity: FragmentActivity): String? {
        // first picks the host whose graph is the profile graph among any other navigation hosts;
        // it throws if that host doesn't exist yet, which runCatching inside settleUntil absorbs.
        val host = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .first { it.navController.graph.id == R.id.profile_nav_graph }
        // The entry name turns the destination id into the strings the tests compare, such as
        // "editNameFragment"; !! throws if the controller has no current destination.
        return activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    /** The texts of the Compose screens in [activity]. */
    private fun texts(activity: FragmentActivity): List<String> = nodesOf(activity.window.decorView).mapNotNull { it.text() }

    /** Launches the app signed in and opens the profile tab, until it shows the user's name. */
    private fun openProfile(): FragmentActivity {
        val activity = launch(backend, "seed-token-1")
        // Setting selectedItemId goes through the bottom navigation's selection handling,
        // switching tabs as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.profile_nav_graph
        // Waits until a text node equals the seeded user's full name, meaning the profile has
        // loaded from the server.
        settleUntil(activity) { nodesOf(activity.window.decorView).any { it.text() == "Ivan Petrov" } }
        return activity
    }

    /** The state of the profile's push switches: the order statuses', then the promotions'. */
    private fun switches(activity: FragmentActivity): List<SemanticsNode> =
        nodesOf(activity.window.decorView).filter { SemanticsProperties.ToggleableState in it.config }

    /** Taps the node under [root] that shows [text], or the clickable node that holds it. */
    private fun tap(root: View, text: String) {
        // Matches by equality with a node's own text, and first throws when no node shows exactly
        // text.
        var node: SemanticsNode? = nodesOf(root).first { it.text() == text }
        // Climbs parents until a node carries OnClick; in the unmerged tree the text usually sits
        // below the clickable row.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // Fails the test when no ancestor is clickable or the action holds no lambda.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun thePromotionSwitchTogglesAndStaysAfterAReload() {
        val activity = openProfile()
        // Index 1 is the promotions switch by tree order; the seed has it Off.
        assertEquals(ToggleableState.Off, switches(activity)[1].config[SemanticsProperties.ToggleableState])

        // Invoking OnClick toggles as a tap would; the new state shows only after recomposition,
        // hence the wait.
        switches(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { switches(activity)[1].config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(ToggleableState.On, switches(activity)[1].config[SemanticsProperties.ToggleableState])

        // A new start loads the profile again from the server.
        val again = openProfile()
        // A fresh launch loads the profile again, so On here shows the server kept the change
        // rather than only the screen.
        assertEquals(ToggleableState.On, switches(again)[1].config[SemanticsProperties.ToggleableState])
        // The order-status switch at index 0 is On and stays On after the promotions switch is
        // toggled.
        assertEquals(ToggleableState.On, switches(again)[0].config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun logOutEndsAtTheLogInScreen() {
        val activity = openProfile()
        val logOut = activity.getString(R.string.log_out)

        // The first tap opens a confirmation dialog; the same label is tapped again inside it.
        tap(activity.window.decorView, logOut)
        settleUntil(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Searches the dialog's own window, since the activity's window also shows the log out
        // label.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, logOut)
        settleUntil(activity) { destinationOf(activity) == "phoneInputFragment" }

        assertEquals("phoneInputFragment", destinationOf(activity))
        val prefs = activity.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE)
        // No token is left stored, so the next start has no session.
        assertNull(prefs.getString("USER_TOKEN", null))
    }

    @Test
    fun theNameChangesAndAnEmptyOneIsRefused() {
        val activity = openProfile()
        tap(activity.window.decorView, activity.getString(R.string.change))
        settleUntil(activity) { profileDestination(activity) == "editNameFragment" }
        // The name editor is built from classic views, found by id in the activity's hierarchy.
        val firstName = activity.findViewById<EditText>(R.id.inputFirstName)!!
        val save = activity.findViewById<View>(R.id.btnSave)!!
        assertEquals("Ivan", firstName.text.toString())

        firstName.setText("")
        // Gives the form's reaction to the text change time to run before isEnabled is read.
        settle(300)
        assertFalse(save.isEnabled)

        firstName.setText("Pyotr")
        settle(300)
        assertTrue(save.isEnabled)
        save.performClick()
        // The new full name appears only once the save has returned to the profile and it has
        // reloaded.
        settleUntil(activity) { "Pyotr Petrov" in texts(activity) }

        assertEquals("profileFragment", profileDestination(activity))
        assertTrue("Pyotr Petrov" in texts(activity))
    }

    @Test
    fun theAddressRowListsTheUsersAddresses() {
        val activity = openProfile()
        tap(activity.window.decorView, activity.getString(R.string.address))
        // Both conditions: the destination can change before the list has loaded its rows.
        settleUntil(activity) { profileDestination(activity) == "myAddressFragment" && "Tverskaya 7" in texts(activity) }

        assertEquals("myAddressFragment", profileDestination(activity))
        // A row shows the address's name and its short text.
        assertTrue(texts(activity).containsAll(listOf(activity.getString(R.string.my_addresses), "Дом", "Tverskaya 7")))
    }

    @Test
    fun anAddressIsDeletedFromItsRow() {
        val activity = openProfile()
        tap(activity.window.decorView, activity.getString(R.string.address))
        settleUntil(activity) { "Tverskaya 7" in texts(activity) }
        fun addresses() = backend.data.getAsJsonArray("users")[0].asJsonObject
            .getAsJsonObject("profile").getAsJsonArray("addresses")
        // The seed holds exactly one address.
        assertEquals(1, addresses().size())

        // The row's delete icon: the clickable node above the icon that the string describes.
        val description = activity.getString(R.string.delete_address)
        // Found by content description, since the icon shows no text; contains allows the
        // description list to hold other entries too.
        var icon: SemanticsNode? = nodesOf(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        while (icon != null && SemanticsActions.OnClick !in icon.config) icon = icon.parent
        icon!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Both the stored data and the screen must drop the address before the checks run.
        settleUntil(activity) { addresses().size() == 0 && "Tverskaya 7" !in texts(activity) }

        assertEquals(0, addresses().size())
        assertFalse("Tverskaya 7" in texts(activity))
        assertEquals("myAddressFragment", profileDestination(activity))
    }

    /** The stand-in's addresses of the seed's user, as their full texts. */
    private fun storedAddresses() = backend.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("profile")
        .getAsJsonArray("addresses").map { it.asJsonObject["addressString"].asString }

    /** From the address list, opens the address form and waits for its list of inputs. */
    private fun openAddressForm(activity: FragmentActivity) {
        tap(activity.window.decorView, activity.getString(R.string.address))
        settleUntil(activity) { "Tverskaya 7" in texts(activity) }
        // Reached from the address list, so the list must have loaded first.
        tap(activity.window.decorView, activity.getString(R.string.add_address))
        // The form's address field appearing marks the form as shown.
        settleUntil(activity) { activity.findViewById<View>(R.id.etAddress) != null }
    }

    /**
     * On the address form, whose address is given, gives the address [name] on its input screen
     * and saves, until the address list shows [shortText].
     */
    private fun nameAndSave(activity: FragmentActivity, name: String, shortText: String) {
        // Looked up once; the later isEnabled checks assume the form keeps this view across the
        // trip to the name input screen.
        val save = activity.findViewById<View>(R.id.btnSave)!!
        // Tapping the name field opens a separate input screen with its own field and done button.
        activity.findViewById<View>(R.id.etName)!!.performClick()
        settleUntil(activity) { activity.findViewById<View>(R.id.etAddressInput) != null }
        activity.findViewById<EditText>(R.id.etAddressInput)!!.setText(name)
        settle(600)
        activity.findViewById<View>(R.id.btnInputDone)!!.performClick()
        // Save enables only once the form holds both an address and a name.
        settleUntil(activity) { activity.findViewById<EditText>(R.id.etName)?.text?.toString() == name && save.isEnabled }
        assertTrue(save.isEnabled)

        save.performClick()
        // The list row shows the short text, e.g. "Arbat 12" for the stored "Moscow, Arbat 12".
        settleUntil(activity) { profileDestination(activity) == "myAddressFragment" && shortText in texts(activity) }
    }

    @Test
    fun anAddressIsAddedByTheFormWithASuggestion() {
        val activity = openProfile()
        openAddressForm(activity)
        assertEquals("formAddAddressFragment", profileDestination(activity))
        val save = activity.findViewById<View>(R.id.btnSave)!!
        // Save starts disabled, with neither address nor name given.
        assertFalse(save.isEnabled)

        // The address field's screen: typing shows the server's suggestions; one is picked.
        activity.findViewById<View>(R.id.etAddress)!!.performClick()
        settleUntil(activity) { activity.findViewById<View>(R.id.etAddressAutoComplete) != null }
        val field = activity.findViewById<AutoCompleteTextView>(R.id.etAddressAutoComplete)!!
        field.setText("arbat")
        // Suggestions come from the server; the check waits until the popup is open and its
        // adapter holds items.
        settleUntil(activity) { field.isPopupShowing && field.adapter.count > 0 }
        assertEquals("Moscow, Arbat 12", field.adapter.getItem(0).toString())
        // mPopup is AutoCompleteTextView's private ListPopupWindow, read by reflection;
        // performItemClick selects the row as a tap would.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            .apply { isAccessible = true }.get(field) as ListPopupWindow
        popup.performItemClick(0)
        // Picking the suggestion replaces the typed "arbat" with its full text.
        assertEquals("Moscow, Arbat 12", field.text.toString())
        settle(600)
        activity.findViewById<View>(R.id.btnInputDone)!!.performClick()
        settleUntil(activity) { activity.findViewById<EditText>(R.id.etAddress)?.text?.toString() == "Moscow, Arbat 12" }

        nameAndSave(activity, "Работа", "Arbat 12")

        assertEquals("myAddressFragment", profileDestination(activity))
        assertTrue(texts(activity).containsAll(listOf("Работа", "Arbat 12", "Дом", "Tverskaya 7")))
        // The new address is appended after the seed's one.
        assertEquals(listOf("Moscow, Tverskaya 7, apt 12", "Moscow, Arbat 12"), storedAddresses())
    }

    @Test
    fun aSavedAddressOpensTheFormOnItAndIsChangedInPlace() {
        val activity = openProfile()
        tap(activity.window.decorView, activity.getString(R.string.address))
        settleUntil(activity) { "Tverskaya 7" in texts(activity) }
        // Tapping the row's address text opens the form filled with that address.
        tap(activity.window.decorView, "Tverskaya 7")
        settleUntil(activity) { activity.findViewById<EditText>(R.id.etName)?.text?.toString() == "Дом" }

        assertEquals("formAddAddressFragment", profileDestination(activity))
        // The form's address field shows the row's short text, not the stored full one.
        assertEquals("Tverskaya 7", activity.findViewById<EditText>(R.id.etAddress)!!.text.toString())
        nameAndSave(activity, "Дача", "Дача")
        val stored = backend.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("profile").getAsJsonArray("addresses")
        // Still one address with its id "a1": the edit replaced it in place, and addressType holds
        // the new name.
        assertEquals(listOf("a1" to "Дача"), stored.map { it.asJsonObject["id"].asString to it.asJsonObject["addressType"].asString })
    }

    @Test
    fun anAddressIsAddedByTheMap() {
        val activity = openProfile()
        openAddressForm(activity)
        activity.findViewById<View>(R.id.etAddress)!!.performClick()
        // The map button sits on the address input screen.
        settleUntil(activity) { activity.findViewById<View>(R.id.btnShowOnMap) != null }
        activity.findViewById<View>(R.id.btnShowOnMap)!!.performClick()
        fun map() = allFragments(activity.supportFragmentManager).filterIsInstance<MapAddAddressFragment>().firstOrNull()
        // The map fragment exists only after navigation, and its view only once it is created.
        settleUntil(activity) { map()?.view != null }
        assertEquals("mapAddAddressFragment", profileDestination(activity))

        // The camera stops by the Taganskaya pickup point: the panel shows the address found there.
        val map = map()!!
        // CameraPosition takes target, zoom 16, azimuth 0 and tilt 0; stopping the camera there
        // sets off the address lookup.
        map.binding.mapView.map.move(CameraPosition(Point(55.7393, 37.6537), 16f, 0f, 0f))
        settleUntil(activity) { map.binding.tvAddress.text.toString() == "Moscow, Taganskaya street 3" }
        // Save enables once an address has been found.
        assertTrue(map.binding.btnSave.isEnabled)

        // Saved, it is the address field's text; done, the form's address.
        map.binding.btnSave.performClick()
        // Saving on the map returns to the address input screen with the found address in its
        // field.
        settleUntil(activity) {
            activity.findViewById<EditText>(R.id.etAddressAutoComplete)?.text?.toString() == "Moscow, Taganskaya street 3"
        }
        assertEquals("formAddAddressFragment", profileDestination(activity))
        settle(600)
        activity.findViewById<View>(R.id.btnInputDone)!!.performClick()
        settleUntil(activity) { activity.findViewById<EditText>(R.id.etAddress)?.text?.toString() == "Moscow, Taganskaya street 3" }
        // The row's short text drops the city, as in the form case.
        nameAndSave(activity, "Пункт", "Taganskaya street 3")

        assertTrue(texts(activity).containsAll(listOf("Пункт", "Taganskaya street 3")))
        assertEquals(listOf("Moscow, Tverskaya 7, apt 12", "Moscow, Taganskaya street 3"), storedAddresses())
    }

    @Test
    fun theAccountIsDeletedFromItsDialog() {
        val activity = openProfile()
        // The same label names the profile's row and the dialog's confirm button.
        val delete = activity.getString(R.string.delete_account_dialog_btn)
        tap(activity.window.decorView, delete)
        settleUntil(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, delete)
        // Reads the bottom dialog's view anew on each call, since it appears only after
        // navigation.
        fun dialogView() = allFragments(activity.supportFragmentManager).filterIsInstance<DeleteAccountBottomDialog>().firstOrNull()?.view
        settleUntil(activity) { dialogView()?.findViewById<View>(R.id.inputPhone) != null }
        // The bottom dialog is itself a destination of the profile graph.
        assertEquals("deleteAccountBottomDialog", profileDestination(activity))
        val phone = dialogView()!!.findViewById<EditText>(R.id.inputPhone)!!
        val submit = dialogView()!!.findViewById<View>(R.id.btnSubmitReview)!!
        fun userLeft() = backend.data.getAsJsonArray("users").any { it.asJsonObject["token"]?.asString == "seed-token-1" }

        assertTrue(userLeft())
        // Submit waits until the phone fills the country's mask.
        settleUntil(activity) { !phone.hint.isNullOrEmpty() }
        phone.setText("+7 (900) 123-45")
        // One digit group short of the mask: submit stays disabled. The check runs with no settle,
        // so enabling follows the text change directly.
        assertFalse(submit.isEnabled)
        phone.setText("+7 (900) 123-45-67")
        // All ten digits after +7 fill the mask and enable submit.
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Deleting the account finishes the activity.
        settleUntil(activity) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertFalse(userLeft())
        // The stored token is cleared as well, so nothing of the session remains locally.
        assertNull(activity.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE).getString("USER_TOKEN", null))
        // The next start shows the log-in screen.
        assertEquals("phoneInputFragment", destinationOf(launch(backend, null)))
    }
}
