/*
 * Reacts to values pushed to the departments map fragment, with the branch fixed by the kind given
 * at construction: 0 renders a DepartmentsMapState, 1 handles a LocationEvent, and any other kind
 * handles a back press using the passed OnBackPressedCallback. Each branch casts its argument, so
 * a value of the wrong type throws ClassCastException. Rendering first syncs the map's placemarks
 * with the state's department map, then moves the camera, highlights the selection and rebinds the
 * filter chips.
 */
package app.dispatch

import android.Manifest
import app.destinations.VisibleBoxSource
import fragments.findBottomSheetFragment
import app.geolocation.LocationCommand
import app.geolocation.LocationDisabled
import app.geolocation.LocationEvent
import app.geolocation.LocationFound
import app.geolocation.NavigationRequest
import app.logging.Logger2
import app.map.MapHelper
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import app.extensions.performAction as navigateTo
import extensions.setVisibleIf
import app.ui.widgets.ChipFilterBinder
import androidx.activity.OnBackPressedCallback as q_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import ru.lanlalix.features.departments.map.DepartmentsMapFragment

internal class MapStateHandler(
    private val mapFragment: DepartmentsMapFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> with(mapFragment) {
                val state = p as DepartmentsMapState
                val newDepts = state.idToDepartmentMap
                val oldPlacemarks = state.oldPlacemarks
                val currentMap = map
                val icons = mapPointsProvider
                // Drop placemarks of departments that are no longer shown
                for ((id, placemark) in oldPlacemarks) {
                    if (!newDepts.containsKey(id)) {
                        currentMap.mapObjects.remove(placemark)
                        oldPlacemarks.remove(id)
                    }
                }
                // Add placemarks for departments that have none yet
                for ((id, department) in newDepts) {
                    // Example: with old placemarks {a, b} and departments {b, c}, a was removed
                    // above, c gets a new placemark here, b is left untouched, and the logged size
                    // is 2.
                    if (!oldPlacemarks.containsKey(id)) {
                        val placemark = MapHelper.addPlacemark(
                            currentMap,
                            Point(department.lat, department.lon),
                            (if (department.isOpen) icons.pinIcon else icons.closedIcon).value as ImageProvider
                        )
                        // Attaches the department model to the placemark's userData, so the model
                        // can be read back from the map object.
                        placemark.userData = department
                        // Recording the placemark keeps the next render from adding a duplicate
                        // for the same id.
                        oldPlacemarks[id] = placemark
                    }
                }
                Logger2.instance.debug("departmentsPlacemarks size: ${oldPlacemarks.size}")
                // When departmentInfo is set, the camera moves to its coordinates at zoom 12.
                state.departmentInfo?.let {
                    MapHelper.moveTo(map, it.lat, it.lon, 12f)
                }
                state.selectedDepartment?.let {
                    MapHelper.showDepartment(map, it, mapPointsProvider.pinSelectedIcon.value as ImageProvider)
                }
                binding.btnShowOnList.setVisibleIf(state.showToListButton)
                // The chips are rebuilt from state.filters on every render, and clicks are routed
                // to scopeRegistry.onFilterClick.
                ChipFilterBinder.bindFilterChips(
                    binding.includeMapChip.chipGroup,
                    state.filters,
                    scopeRegistry::onFilterClick
                )
            }
            1 -> with(mapFragment) {
                val event = p as LocationEvent
                when (event) {
                    is LocationFound ->
                        MapHelper.moveTo(map, event.lat, event.lon, 12f)
                    // REQUEST_PERMISSION and SHOW_MY_LOCATION are matched by equality, while the
                    // other cases are type checks.
                    LocationCommand.REQUEST_PERMISSION -> {
                        val permissions = arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        // Fine and coarse location are requested together in one launch of
                        // activityLauncher.
                        activityLauncher.launch(permissions)
                    }
                    is LocationDisabled -> showLocationSnackbar()
                    LocationCommand.SHOW_MY_LOCATION -> MapHelper.showUserLocation(map, mapPointsProvider)
                    is NavigationRequest -> {
                        val navRequest = event.destination
                        // Only a VisibleBoxSource destination navigates; any other destination is
                        // ignored.
                        if (navRequest is VisibleBoxSource) {
                            NavigationUtils.findNavController(mapFragment)
                                .navigateTo(ToDepartmentsListAction(navRequest.visibleBox))
                            // The flag is set only after navigate has been called, so it stays
                            // false if navigation throws.
                            scopeRegistry.navigatedToList = true
                        }
                    }
                    else -> {}
                }
            }
            else -> with(mapFragment) {
                val backPressedCallback = p as q_2
                val bottomFragment = findBottomSheetFragment()
                // When no bottom-sheet fragment is found, neither branch runs and the back press
                // goes no further.
                if (bottomFragment != null) {
                    val behavior = bottomFragment.behavior
                    // An expanded sheet is hidden, and the back press ends there.
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        // The callback is removed before activity.onBackPressed, so the
                        // re-dispatched back press skips this handler instead of looping back into
                        // it.
                        backPressedCallback.remove()
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }
}
