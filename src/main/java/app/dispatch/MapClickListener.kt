/*
 * One click listener type whose action is fixed by the kind given at construction: 0 and 1 pass
 * -1f and 1f to MapHelper.zoomBy, 2 handles the location button, and every other value dispatches
 * a NavigationRequest carrying the fragment's current visibleBox.
 */
package app.dispatch

import android.view.View
import app.destinations.VisibleBoxSource
import app.geolocation.NavigationRequest
import app.map.MapHelper
import ru.lanlalix.features.departments.map.DepartmentsMapFragment

internal class MapClickListener(
    private val mapFragment: DepartmentsMapFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p: View) {
        when (kind) {
            0 -> with(mapFragment) { MapHelper.zoomBy(map, -1f) }
            1 -> with(mapFragment) { MapHelper.zoomBy(map, 1f) }
            2 -> with(mapFragment) {
                with(scopeRegistry) {
                    // Location is requested only when isLocationEnabled reports true for the
                    // activity; otherwise the location dialog is shown instead.
                    if (isLocationEnabled(requireActivity()))
                        scopeRegistry.requestLocation()
                    else showLocationDialog()
                }
            }
            else -> with(mapFragment) {
                with(scopeRegistry) {
                    dispatch(NavigationRequest(VisibleBoxSource(visibleBox)))
                }
            }
        }
    }
}
