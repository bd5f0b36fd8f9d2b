/*
 * Observes state and events for the departments map fragment. Kind 0 draws each
 * DepartmentsViewState onto the fragment's views and map, and any other kind carries out one-off
 * ActionEffect events. Both read marker icons through the fragment's mapState lazy, which resolves
 * them on first access, and reach the map through getMap2. They need the fragment's view binding
 * to exist.
 */
package app.state.update

import effects.ActionEffect
import effects.BoundingBoxEffect
import effects.LocationBoundsEffect
import effects.LocationCoordinatesEffect
import effects.LocationEffect
import filters.bindFilterChips
import maps.clearSelection
import maps.moveCamera
import maps.selectMarker
import maps.showBoundingBox
import maps.showBox
import app.map.marker.MapMarkerIcons
import views.hide
import views.setVisibleIf
import views.show

class DepartmentsMapCallback(
    private val fragment: DepartmentsMapFragment2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?): Unit {
        return when (kind) {
            // Renders the departments view state
            0 -> {
                val state = p as DepartmentsViewState
                val departments = state.departments
                // Each render hides the error view and shows the content, so a state arriving
                // after an error replaces the error screen.
                fragment.errorView.hide()
                fragment.getContentView().show()
                fragment.getMap2().showBoundingBox(departments, fragment.mapState.value as MapMarkerIcons)
                state.departmentInfo?.let {
                    // A non-null departmentInfo centres the camera on that department at zoom 12,
                    // after the markers are drawn.
                    fragment.getMap2().moveCamera(it.lat, it.lon, 12f)
                }
                state.selectedDepartment?.let {
                    fragment.getMap2().selectMarker(it, (fragment.mapState.value as MapMarkerIcons).selectedMarkers)
                }
                // The to-list button stays hidden whatever the state's showToListButton holds.
                fragment.binding.btnToList.setVisibleIf(false)
                val filters = state.filters
                // Chip clicks go straight to the view model's onFilterClick.
                fragment.binding.filtersLayout.filtersView.bindFilterChips(
                    filters,
                    fragment.getViewModel()::onFilterClick
                )
                Unit
            }
            // Handles one-off map actions
            else -> {
                val action = p as ActionEffect
                when (action) {
                    LocationEffect.REQUEST_PERMISSION -> {
                        // Fine and coarse location are requested together, and the result reaches
                        // the PermissionsResultCallback registered in the fragment.
                        val permissions = arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                        fragment.resultLauncher.launch(permissions)
                    }

                    LocationEffect.RESET -> {
                        fragment.getMap2().clearSelection(fragment.mapState.value as MapMarkerIcons)
                    }

                    is LocationBoundsEffect -> fragment.showLocationSnackbar()
                    is LocationCoordinatesEffect -> {
                        val lat = action.latitude
                        val lon = action.longitude
                        // Coordinate effects zoom to 10, wider than the 12 used for a single
                        // department.
                        fragment.getMap2().moveCamera(lat, lon, 10f)
                    }

                    is BoundingBoxEffect -> {
                        val box = action.box
                        fragment.getMap2().showBox(box.northWest, box.southEast)
                    }

                    else -> Unit
                }
                Unit
            }
        }
    }
}
