package ru.lanlalix

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AddressListAdapter
import app.region.model.RegionDetailsItem
import app.returnorder.ui.ReturnOrderInputsFragment
import app.adapter.ReturnOrderInputsFragment as TerminalPage
import backend.StandInBackend
import com.google.gson.JsonObject
import com.google.android.material.datepicker.MaterialDatePicker
import dialogs.ListPickerBottomSheet
import ru.lanlalix.features.returnOrder.ReturnOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import returnorder.ReturnDepartmentsInteractor
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.features.returnOrder.list.ReturnOrderListBottomDialog
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import com.yandex.mapkit.geometry.Point
import ru.lanlalix.StartScreen.Companion.ordersDestination
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment
import ru.lanlalix.recipient.R

/** Returning an order: the return status on the order detail, and the list of returns made. */
@RunWith(RobolectricTestRunner::class)
class ReturnTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** Opens the detail of the order [track] from the delivery list and scrolls to its return row ([text]). */
    private fun returnRowOf(activity: FragmentActivity, track: String, text: String) {
        rowOf(activity, track).performClick()
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        // The return row is the detail's last: scroll the rows to their end until it shows.
        settleUntil(activity) {
            composeNodes(activity).filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f) }
            text in composeTexts(activity)
        }
    }


    /** The stand-in's order [id]. */
    private fun storedOrder(id: String) =
        backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The first resumed fragment of type [T] anywhere in the activity. */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** A finger's tap on [view] (down, then up), which a disabled view doesn't take as a click. */
    private fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle(300)
    }

    /**
     * From order 103's detail, its return action opens the return screen on the address page; the
     * order's contact data fill in, and the typed address's first suggestion is picked, which sets
     * the order's pickup address on the stand-in.
     */
    private fun openFormWithAddress(activity: FragmentActivity): ReturnOrderInputsFragment {
        val more = activity.getString(R.string.return_order_order_more)
        returnRowOf(activity, "RU100000103", more)
        tap(activity, more)
        settleUntil(activity) { shown<ReturnOrderInputsFragment>(activity)?.binding?.returnContactName?.text?.toString() == "Ivan Petrov" }
        val form = shown<ReturnOrderInputsFragment>(activity)!!
        assertEquals("2300", form.binding.returnValue.text.toString())

        val address = form.binding.departmentAddress
        address.requestFocus()
        address.setText("Lenina")
        settleUntil(activity) { (address.adapter as? AddressListAdapter)?.count == 1 }
        assertEquals("Moscow, Lenina 5", address.adapter.getItem(0).toString())
        // The user picks the suggestion: it goes into the field and to the field's listener.
        address.setText(address.adapter.getItem(0).toString())
        address.onItemClickListener.onItemClick(null as AdapterView<*>?, address, 0, 0L)
        settleUntil(activity) { storedOrder("103").getAsJsonArray("returnAddresses")?.size() == 1 }
        settle(500) // the stand-in's answer reaches the form
        assertEquals("Moscow, Lenina 5", storedOrder("103").getAsJsonArray("returnAddresses")[0].asJsonObject["address"].asString)
        return form
    }

    /**
     * Taps [dateField] of the return form page [page], whose picker opens on the pickup dates, and
     * picks the first day it offers.
     */
    private fun pickFirstOfferedDate(activity: FragmentActivity, page: Fragment, dateField: TextView) {
        dateField.performClick()
        settleUntil(activity) { allFragments(page.childFragmentManager).any { it is MaterialDatePicker<*> && it.isResumed } }
        val picker = page.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val grids = mutableListOf<android.widget.GridView>()
        fun findGrids(view: View) {
            if (view is android.widget.GridView) grids += view
            if (view is ViewGroup) for (i in 0 until view.childCount) findGrids(view.getChildAt(i))
        }
        findGrids(picker.requireDialog().window!!.decorView)
        // A day that isn't offered takes no click; the days are tried in order until one is chosen.
        grids.flatMap { grid -> (0 until grid.adapter.count).map { grid to it } }
            .filter { (grid, position) -> (grid.adapter.getItem(position) as? Long)?.let { it > System.currentTimeMillis() } == true }
            .first { (grid, position) ->
                grid.performItemClick(null, position, 0L)
                picker.selection != null
            }
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        settleUntil(activity) { !dateField.text.isNullOrEmpty() }
    }

    /**
     * The return just made of order [id] reached the stand-in with the form's [contact], and the
     * order's detail, shown again, has it as the last return, one in all. Gives the return stored.
     */
    private fun assertTheDetailShowsOneReturn(activity: FragmentActivity, id: String, contact: String): JsonObject {
        settleUntil(activity) { storedOrder(id).getAsJsonArray("returnOrders")?.size() == 1 }
        val made = storedOrder(id).getAsJsonArray("returnOrders")[0].asJsonObject
        assertEquals(contact, made["contact"].asString)
        val total = activity.getString(R.string.return_order_total_text, 1)
        settleUntil(activity) {
            composeNodes(activity).filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f) }
            total in composeTexts(activity)
        }
        // The last return made (just created) and how many.
        assertTrue(composeTexts(activity).containsAll(listOf(total, activity.getString(R.string.return_order_created_return))))
        return made
    }

    /** The return screen's submit button. */
    private fun submitOf(activity: FragmentActivity): Button =
        shown<ReturnOrderFragment>(activity)!!.requireView().findViewById<Button>(R.id.btnSubmitReturn)!!

    @Test
    fun orderIsReturnedFromAnAddressAndTheDetailShowsIt() {
        val activity = launch(backend, "seed-token-1")
        val form = openFormWithAddress(activity)

        // The user types another contact over the order's: it stays once the typing settles.
        form.binding.returnContactName.setText("Anna Smirnova")
        settle(1500)
        assertEquals("Anna Smirnova", form.binding.returnContactName.text.toString())

        // The date field opens a picker on the pickup dates; the first day it offers is picked.
        pickFirstOfferedDate(activity, form, form.binding.returnDate)

        // The interval field lists the date's intervals; the first is picked.
        form.binding.returnInterval.performClick()
        settleUntil(activity) { allFragments(form.childFragmentManager).any { it is ListPickerBottomSheet && it.isResumed } }
        val sheet = form.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single()
        (sheet.requireView() as ViewGroup).getChildAt(1).performClick()
        settleUntil(activity) { form.binding.returnInterval.text.toString() == "09:00-13:00" }

        // The return is sent with the typed contact, the screen closes, and the detail's return row shows it.
        val submit = submitOf(activity)
        settleUntil(activity) { submit.isEnabled }
        touch(submit)
        assertTheDetailShowsOneReturn(activity, "103", "Anna Smirnova")
    }

    @Test
    fun aFormWithoutADateIsRefused() {
        val activity = launch(backend, "seed-token-1")
        val form = openFormWithAddress(activity)

        // Intervals are asked for before a date: the form says to choose a date and lists none.
        form.binding.returnInterval.performClick()
        settleUntil(activity) { form.binding.returnDateLayout.error?.toString() == activity.getString(R.string.return_order_date_input_error_text) }
        assertFalse(allFragments(form.childFragmentManager).any { it is ListPickerBottomSheet })

        // The submit stays off, and a tap on it sends nothing: no return is made.
        val submit = submitOf(activity)
        assertFalse(submit.isEnabled)
        touch(submit)
        settle(1000)
        assertNull(storedOrder("103").getAsJsonArray("returnOrders"))
        assertTrue(shown<ReturnOrderInputsFragment>(activity) != null)

        // Off screen and back, the submit gets again the text colours that the screen registered.
        val colors = submit.textColors
        val parent = submit.parent as ViewGroup
        val index = parent.indexOfChild(submit)
        parent.removeView(submit)
        submit.setTextColor(Color.RED)
        parent.addView(submit, index)
        assertEquals(colors, submit.textColors)
    }

    @Test
    fun theDetailShowsTheOrdersReturnsAndTheirListOpensOne() {
        val activity = launch(backend, "seed-token-1")
        val showAll = activity.getString(R.string.return_order_show_all)
        returnRowOf(activity, "RU100000101", showAll)
        // The last return made, how many, and another return offered (the order can still be returned).
        assertTrue(composeTexts(activity).containsAll(listOf(
            "Gift", activity.getString(R.string.return_order_total_text, 2), activity.getString(R.string.return_order_order_more)
        )))

        tap(activity, showAll)
        settleUntil(activity) { allFragments(activity.supportFragmentManager).any { it is ReturnOrderListBottomDialog && it.isResumed } }
        val dialog = allFragments(activity.supportFragmentManager).filterIsInstance<ReturnOrderListBottomDialog>().single()
        val list = dialog.binding.returnOrders
        settleUntil(activity) { list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it).texts() }
        assertEquals(listOf("Gift", "RU100000104"), rows[0].take(2))
        assertEquals(activity.getString(R.string.return_order_created_return), rows[1].first())

        // A return that is on its way back opens its own detail.
        list.getChildAt(0).performClick()
        settleUntil(activity) { composeTexts(activity).firstOrNull() == "RU100000104" }
        assertEquals("RU100000104", composeTexts(activity).first())
    }

    /** The navigation controller of the orders tab. */
    private fun ordersNavController(activity: FragmentActivity) = allFragments(activity.supportFragmentManager)
        .filterIsInstance<NavHostFragment>().first { it.navController.graph.id == R.id.orders_nav_graph }.navController

    /**
     * Opens order 102's return screen and over it the terminal map with the order and its city, as
     * the form's terminal tab does (order 102 goes to Moscow, the first of the cities that take
     * returns); gives the terminals that reach the form through the terminals' interactor (its
     * selectedDepartment) from then on.
     */
    private fun openTerminalMap(activity: FragmentActivity): List<RegionDetailsItem> {
        val picked = mutableListOf<RegionDetailsItem>()
        GlobalContext.get().get<ReturnDepartmentsInteractor>().selectedDepartment.subscribe { picked += it }
        val navController = ordersNavController(activity)
        navController.navigate(R.id.return_order_dialog_nested_nav_graph, bundleOf("orderId" to "102"))
        navController.navigate(R.id.returnOrderDepartmentMapFragment, bundleOf("orderId" to "102", "cityId" to "1"))
        return picked
    }

    /**
     * The terminal map, reached as the form's terminal tab opens it (the order's return
     * screen, then the map with the order and its city): the city's return terminals stand on it as
     * placemarks (GET v1/return/get-pickup-terminals); its list button opens the terminal list. A
     * placemark's tap opens the terminal's sheet, whose choose button hands the terminal to the form
     * through the terminals' interactor (its selectedDepartment) and closes the map, back to the
     * return screen.
     */
    @Test
    fun theTerminalMapPicksAReturnTerminalForTheForm() {
        val activity = launch(backend, "seed-token-1")
        val picked = openTerminalMap(activity)
        fun map() = allFragments(activity.supportFragmentManager).filterIsInstance<ReturnOrderDepartmentMapFragment>().single()
        fun placemarks() = map().map.mapObjects.placed.filter { it.userData is DepartmentModel }
        settleUntil(activity) { placemarks().size == 3 }
        assertEquals(
            listOf("Pickup point Tverskaya", "Parcel terminal Leningradsky", "Pickup point Profsoyuznaya"),
            placemarks().map { (it.userData as DepartmentModel).name }
        )

        map().binding.btnShowOnList.performClick()
        settleUntil(activity) { ordersDestination(activity) == "departmentsListDialogFragment" }
        assertEquals("departmentsListDialogFragment", ordersDestination(activity))
        ordersNavController(activity).popBackStack()
        settleUntil(activity) { placemarks().size == 3 }

        val leningradsky = placemarks().single { (it.userData as DepartmentModel).name == "Parcel terminal Leningradsky" }
        map().map.mapObjects.tap(leningradsky, Point(55.7905, 37.5312))
        fun sheet() = map().childFragmentManager.findFragmentById(R.id.bottomSheetFragment) as DepartmentBottomFragment
        settleUntil(activity) { "Moscow, Leningradsky avenue 39, building 79" in sheet().requireView().texts() }
        sheet().requireView().findViewById<View>(R.id.btnChooseDepartment)!!.performClick()
        settleUntil(activity) { ordersDestination(activity) == "returnOrderBottomDialog" }
        assertEquals(listOf("M03" to "3"), picked.map { it.code to it.regionId })
        assertEquals("returnOrderBottomDialog", ordersDestination(activity))
    }

    /**
     * The terminal way: order 102's detail opens its return screen, whose terminal tab
     * fills in the order's contact data and city; the city typed is looked up (GET
     * v1/return/get-cities) and picked from the field's list; the terminal field opens the terminal
     * map, whose list (the city's terminals that take returns, each with its address and name) has
     * its pick close both and show in the page's terminal field; a date offered for it is picked;
     * the screen's submit sends create-from-terminal with that terminal, and the detail's return
     * row shows the return.
     */
    @Test
    fun orderIsReturnedFromATerminalAndTheDetailShowsIt() {
        val activity = launch(backend, "seed-token-1")
        val more = activity.getString(R.string.return_order_order_more)
        returnRowOf(activity, "RU100000102", more)
        tap(activity, more)
        settleUntil(activity) { shown<ReturnOrderFragment>(activity) != null }
        val screen = shown<ReturnOrderFragment>(activity)!!
        screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.returnTabLayout)!!.getTabAt(1)!!.select()
        settleUntil(activity) { shown<TerminalPage>(activity)?.binding2?.returnContactName?.text?.toString() == "Ivan Petrov" }
        val page = shown<TerminalPage>(activity)!!
        assertEquals("4500", page.binding2.returnValue.text.toString())
        assertEquals("Moscow", page.binding2.city.text.toString())

        // The city typed anew is looked up; the one city found is picked from the field's list.
        val city = page.binding2.city
        city.setAdapter(null)
        city.setText("Mosc")
        settleUntil(activity) { city.adapter?.count == 1 }
        assertEquals("Moscow", city.adapter.getItem(0).toString())
        city.setText(city.adapter.getItem(0).toString())
        city.onItemClickListener.onItemClick(null as AdapterView<*>?, city, 0, 0L)
        settle(1000)

        // The terminal field opens the terminal map for the order and the picked city, and the
        // map's list button the city's terminals; Leningradsky (id 3) is picked there: the list and
        // the map close, and the return screen's terminal page shows it.
        page.binding2.departmentAddress.performClick()
        settleUntil(activity) { shown<ReturnOrderDepartmentMapFragment>(activity) != null }
        shown<ReturnOrderDepartmentMapFragment>(activity)!!.binding.btnShowOnList.performClick()
        fun list() = allFragments(activity.supportFragmentManager).filterIsInstance<ReturnOrderDepartmentsListDialogFragment>()
            .single().binding.rvDepartments
        settleUntil(activity) { runCatching { list().childCount == 3 }.getOrDefault(false) }
        // Each row shows the terminal's address and name.
        val rows = (0 until list().childCount).map { list().getChildAt(it) }
        val names = listOf("Pickup point Tverskaya", "Parcel terminal Leningradsky", "Pickup point Profsoyuznaya")
        assertEquals(names, rows.map { row -> names.single { it in row.texts() } })
        assertEquals(
            listOf("Moscow, Tverskaya street 12, building 1", "Moscow, Leningradsky avenue 39, building 79", "Moscow, Profsoyuznaya street 56"),
            rows.map { it.texts().first() }
        )
        rows[1].performClick()
        settleUntil(activity) {
            shown<TerminalPage>(activity)?.binding2?.departmentAddress?.text?.toString() == "Parcel terminal Leningradsky"
        }
        assertEquals("returnOrderBottomDialog", ordersDestination(activity))
        val terminalPage = shown<TerminalPage>(activity)!!

        // The date field opens a picker on the terminal's pickup dates; the first is picked.
        pickFirstOfferedDate(activity, terminalPage, terminalPage.binding2.returnDate)

        // The return is sent from the terminal with the order's contact, the screen closes and the
        // detail shows it.
        val submit = submitOf(activity)
        settleUntil(activity) { submit.isEnabled }
        touch(submit)
        assertEquals("3", assertTheDetailShowsOneReturn(activity, "102", "Ivan Petrov")["pickupTerminalId"].asString)
    }
}
