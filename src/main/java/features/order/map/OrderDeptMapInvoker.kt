/*
 * Reacts to data observed by the order map screen, with the constructor's clickId choosing which
 * stream an instance handles. With id 0 it draws a departments view state onto the fragment's map:
 * first all departments, then the home placemark, then the selected department's highlight, moving
 * the camera along the way. Any other id treats the value as a MapViewAction and dispatches on its
 * kind to a camera move, the location permission prompt, an unavailable-location snackbar or the
 * user location marker.
 */
package features.order.map

import com.yandex.runtime.image.ImageProvider
import app.geolocation.LocationAction
import app.geolocation.LocationUnavailableAction
import app.geolocation.MapViewAction
import app.geolocation.MoveCameraAction
import app.map.DepartmentIconStyle
import app.map.MapHelper
import app.map.marker.MapMarkerIcons
import departments3.DepartmentsViewState
import kotlin.jvm.functions.Function1
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment

class OrderDeptMapInvoker(private val fragment: OrderDeptMapFragment, private val clickId: Int) : Function1<Any?, Unit> {

    override final fun invoke(obj: Any?) {
        when (clickId) {
            0 -> {
                // An id 0 instance given anything other than a DepartmentsViewState fails here
                // with ClassCastException.
                val viewState = obj as DepartmentsViewState
                MapHelper.showDepartments(
                    fragment.getMap(),
                    viewState.departments,
                    fragment.lazyDepartmentViewModel.value as MapMarkerIcons
                )
                val homeAddress = viewState.homeAddress
                if (homeAddress != null) {
                    MapHelper.addPlacemark(
                        fragment.getMap(),
                        homeAddress,
                        (fragment.lazyDepartmentViewModel.value as MapMarkerIcons).homeIcon.value as ImageProvider
                    )
                    // Centers the camera on the home address at zoom 12.
                    MapHelper.moveCamera(fragment.getMap(), homeAddress.getLatitude(), homeAddress.getLongitude(), 12.0f)
                }
                val selectedDepartment = viewState.selectedDepartment
                if (selectedDepartment != null) {
                    MapHelper.showSelectedDepartment(
                        fragment.getMap(),
                        selectedDepartment,
                        (fragment.lazyDepartmentViewModel.value as MapMarkerIcons).selectedDepartmentStyle.value as DepartmentIconStyle
                    )
                }
                val departmentInfo = viewState.departmentInfo
                if (departmentInfo != null) {
                    // This runs after the home move, so when both the home address and department
                    // info are set, the camera ends on the department.
                    MapHelper.moveCamera(fragment.getMap(), departmentInfo.lat, departmentInfo.lon, 12.0f)
                }
                return
            }
        }
        // Every clickId other than 0 reaches this point; an action that matches none of the
        // branches below is ignored.
        val mapViewAction = obj as MapViewAction

        if (mapViewAction is MoveCameraAction) {
            MapHelper.moveCamera(fragment.getMap(), mapViewAction.latitude, mapViewAction.longitude, 12.0f)
        } else if (mapViewAction == LocationAction.REQUEST_PERMISSION) {
            // Asks for fine and coarse location together, and the callback registered with that
            // launcher handles the result.
            fragment.permissionLauncher.launch(arrayOf<String>("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
        } else if (mapViewAction is LocationUnavailableAction) {
            fragment.showLocationSnackbar()
        } else if (mapViewAction == LocationAction.SHOW_USER_LOCATION) {
            val departmentMapPresenter = fragment.lazyDepartmentViewModel.value as MapMarkerIcons
            MapHelper.showUserLocation(fragment.getMap(), departmentMapPresenter)
        }
    }
}
