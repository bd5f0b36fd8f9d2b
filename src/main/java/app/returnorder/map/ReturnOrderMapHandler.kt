/*
 * Acts on the return-order terminals map fragment for each thing the view model and the back
 * dispatcher send it: kind 0 handles a back press, kind 1 draws a ViewState, kind 2 reacts to a
 * GeoEvent, and any other kind acts on the fragment's nav controller. The argument's type depends
 * on the kind, and a mismatch fails at the cast. Every branch runs with the fragment as receiver,
 * so map, binding and mapMarkerIcons are the fragment's own.
 */
package app.returnorder.map

import app.bottomsheet.findDepartmentBottomFragment
import app.geolocation.CoordinatesEvent
import app.geolocation.GeoBoundsEvent
import app.geolocation.GeoErrorEvent
import app.geolocation.GeoEvent
import app.geolocation.GeoFixedEvent
import app.geolocation.LocationSnackbarEvent
import app.map.MapHelpers
import app.returnorder.result.OrderSelected
import app.util.navigateAction
import app.util.setVisibleIf
import androidx.activity.OnBackPressedCallback as q_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment

// kind: 0 back press, 1 view state, 2 geo event, otherwise navigate up
class ReturnOrderMapHandler(
    private val fragment: ReturnOrderDepartmentMapFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(eventOrState: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    val callback = eventOrState as q_2
                    val bottomFragment = findDepartmentBottomFragment(this)
                    // If no terminal bottom sheet is found, nothing happens and the press goes no
                    // further.
                    if (bottomFragment != null) {
                        val behavior = bottomFragment.behavior
                        // An expanded sheet is hidden first, so the back press closes the sheet
                        // and keeps the map open.
                        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            // The callback is removed before the activity's back press is
                            // replayed; otherwise the dispatcher would hand the press back to this
                            // same callback.
                            callback.remove()
                            activity?.onBackPressed()
                        }
                    }
                }
                1 -> {
                    val state = eventOrState as ViewState
                    // Markers are redrawn for every state; the camera then centers on
                    // departmentInfo at zoom 12, and the selected terminal gets the selected pin
                    // icon.
                    MapHelpers.showDepartments(map, state.departments, mapMarkerIcons)
                    state.departmentInfo
                        ?.let {
                            MapHelpers.moveCamera(
                                map = map,
                                lat = it.lat,
                                lon = it.lon,
                                zoom = 12.0f
                            )
                        }
                    state.selectedDepartment
                        ?.let {
                            MapHelpers.selectDepartment(
                                map = map,
                                option = it,
                                selectedMarkerIcon = mapMarkerIcons.pinSelectedIcon.value
                            )
                        }

                    // The recenter button shows only while showToListButton is true, which a
                    // marker tap sets.
                    binding.recenterButton setVisibleIf state.showToListButton
                }
                2 -> {
                    // Any GeoEvent outside the listed cases throws NoWhenBranchMatchedException.
                    when (val event = eventOrState as GeoEvent) {
                        is CoordinatesEvent -> MapHelpers.moveCamera(
                            map = map,
                            lat = event.latitude,
                            lon = event.longitude,
                            zoom = 12.0f
                        )
                        // Fine and coarse location are requested together in one launch.
                        GeoFixedEvent.requestPermission ->
                            locationPermissionLauncher.launch(
                                arrayOf(
                                    "android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION"
                                )
                            )
                        is LocationSnackbarEvent -> showLocationSnackbar()
                        is GeoErrorEvent -> {
                            // A GeoErrorEvent leads to the terminals list only when its result is
                            // an OrderSelected, whose order and city ids are passed on; any other
                            // result is ignored.
                            val departmentsListAction = event.result as? OrderSelected
                            if (departmentsListAction != null) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateAction(
                                    ActionReturnOrderDepartmentMapFragmentToDepartmentsListDialogFragment(
                                        orderId = departmentsListAction.orderId,
                                        cityId = departmentsListAction.cityId
                                    )
                                )
                            }
                        }
                        GeoFixedEvent.resetMarker ->
                            MapHelpers.resetMarkers(
                                map = map,
                                mapMarkerIcons = mapMarkerIcons
                            )
                        is GeoBoundsEvent -> MapHelpers.showBounds(
                            map = map,
                            northWest = event.boundingBox.northWest,
                            southEast = event.boundingBox.southEast
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                else -> androidx.navigation.fragment.NavHostFragment.findNavController(this).f()
            }
        }
    }
}
