package ru.lanlalix

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.yandex.mapkit.geometry.Point
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar

/** The departments tab, logged in: the map, its sheet and filters, the list and search, the detail. */
@RunWith(RobolectricTestRunner::class)
class DepartmentsTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        // Pending main-looper work runs first, while Koin and the backend are still up. Koin must
        // be stopped because starting it again in the next test's launch would fail otherwise.
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /**
     * single fails when no fragment of type T is visible, or when more than one is. Hidden
     * instances, such as those of other tabs, are skipped.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T =
        allFragments(supportFragmentManager).filterIsInstance<T>().single { it.isVisible }

    /** The resource name of the departments tab's current destination. */
    private fun destinationOf(activity: FragmentActivity): String {
        val host = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>()
            .single { it.navController.graph.id == R.id.departments_nav_graph }
        // The !! assumes the graph has already navigated. The entry name is what the tests
        // compare, such as "departmentsListFragment".
        return activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    /** Launches the app with the seeded user and opens the departments tab, at its map. */
    private fun openMap(): Pair<FragmentActivity, DepartmentsMapFragment> {
        val activity = launch(backend, "seed-token-1")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.departments_nav_graph
        settle(2000)
        return activity to activity.shown()
    }

    /** The codes of the departments that the map shows. */
    private fun DepartmentsMapFragment.points(): Set<String> = scopeRegistry.mapObjects.keys.toSet()

    /** Taps the placemark of the department [code], as MapKit hands a tap to the map's listener. */
    private fun DepartmentsMapFragment.tapPoint(code: String) {
        // getValue throws if no placemark is registered under the code.
        val placemark = scopeRegistry.mapObjects.getValue(code)
        // The listener is called directly with the point (0, 0). Which sheet opens depends on the
        // placemark passed, as the M02 checks show.
        departmentTapListener.onMapObjectTap(placemark, Point(0.0, 0.0))
        settle(1500)
    }

    /** A placemark's tap opens its sheet, a filter chip narrows the map, my location moves it. */
    @Test
    fun theMapShowsAPointsSheetFiltersAndFindsTheUser() {
        val (activity, map) = openMap()
        // Four departments are seeded, so all four are expected on the map before any filter.
        assertEquals(setOf("M01", "M02", "M03", "M04"), map.points())

        map.tapPoint("M02")
        val sheet = map.childFragmentManager.findFragmentById(R.id.bottomSheetFragment) as DepartmentBottomFragment
        assertTrue(sheet.requireView().texts().containsAll(listOf("Pickup point Taganskaya", "Moscow, Taganskaya street 3", "Around the clock")))

        val chips = map.binding.includeMapChip.chipGroup
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text == "Returns accepted" }.performClick()
        settle(1500)
        // With the returns filter on, M02 is left off the map.
        assertEquals(setOf("M01", "M03", "M04"), map.points())

        val context = RuntimeEnvironment.getApplication()
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        // The provider and last known location are set before the button is clicked, so they are
        // in place when the app looks for the user's position.
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.7392
            longitude = 37.6538
            time = System.currentTimeMillis()
        })
        map.binding.btnLocation.performClick()
        settle(500)
        // The click first asks for the location permission instead of moving the camera.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric records the request but never answers it, so the result is delivered by hand
        // after granting. Each 0 equals PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        settle(1000)
        // A tolerance of 1e-6 degrees covers floating-point error in the camera target.
        assertEquals(55.7392, map.map.cameraPosition.target.latitude, 1e-6)
        assertEquals(37.6538, map.map.cameraPosition.target.longitude, 1e-6)
    }

    /** The map's list button opens the list, whose search finds a point by its street. */
    @Test
    fun theListsSearchForAStreetFindsItsPoint() {
        val (activity, map) = openMap()
        map.binding.btnShowOnList.performClick()
        settle(2000)
        assertEquals("departmentsListFragment", destinationOf(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rvDepartments)!!
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // itemCount counts every department in the adapter, not only the rows drawn on screen.
        assertEquals(4, list.adapter!!.itemCount)

        // The lower-case query must still match "Moscow, Taganskaya street 3".
        activity.findViewById<DpdSearchToolbar>(R.id.vToolbar)!!.setText("taganskaya street")
        settle(2000)
        // single fails unless the search leaves exactly one drawn row.
        val found = rows().single()
        assertTrue("Pickup point Taganskaya" in found.texts())

        found.performClick()
        settle(2000)
        assertEquals("departmentDetailFragment", destinationOf(activity))
        assertTrue("Moscow, Taganskaya street 3" in composeTexts(activity))
    }

    /** The sheet's "more" opens the detail, which dials the point and opens its week's hours. */
    @Test
    fun theDetailShowsThePointAndItsWorkingHours() {
        val (activity, map) = openMap()
        map.tapPoint("M02")
        val sheet = map.childFragmentManager.findFragmentById(R.id.bottomSheetFragment) as DepartmentBottomFragment

        sheet.requireView().findViewById<View>(R.id.tvMore)!!.performClick()
        settle(2000)
        assertEquals("departmentDetailFragment", destinationOf(activity))
        assertTrue(composeTexts(activity).containsAll(listOf("Pickup point Taganskaya", "Ground floor of the shopping centre", "Card payment")))

        tap(activity, "Позвонить")
        // Robolectric records the started intent instead of dialling, so its tel: URI can be read
        // back.
        assertEquals("tel:+74951230102", shadowOf(activity).nextStartedActivity.data.toString())

        tap(activity, "Часы работы")
        settle(1000)
        assertEquals("workingHoursFragment", destinationOf(activity))
        val hours = activity.findViewById<RecyclerView>(R.id.tvWorkingHours)!!
        // Seven items, one for each day of the week, with Monday first.
        assertEquals(7, hours.adapter!!.itemCount)
        assertTrue(hours.getChildAt(0).texts().containsAll(listOf("Monday", "00:00-24:00")))
    }
}
