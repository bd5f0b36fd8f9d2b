/*
 * Drives a departments map screen: it finds the device's last known location, asks for location
 * permission when neither fine nor coarse access is granted, frames several departments in one
 * bounding box and forwards department choices. Results reach the screen as events sent through
 * sendEvent and as two LiveData values, one carrying the permissions to ask for and one collapsing
 * the department sheet. The permission flow runs requestLocation, then the screen's launcher, then
 * onPermissionResult, which calls requestLocation again when access was granted. A static helper
 * reports whether location services are switched on for the whole device.
 */
package app.geolocation

import analytics.AnalyticsHub
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat as ContextPermissions
import androidx.lifecycle.MutableLiveData
import app.departments.DepartmentPublisher
import app.device.StringResolver
import app.geo.GeoUtils
import localization.LocaleProvider
import android.location.LocationManager as LocationWrapper
import app.presentation.BaseViewModel
import analytics.AnalyticsHub as AnalyticsTracker
import com.yandex.mapkit.geometry.Point
import ru.lanlalix.features.departments.list.DepartmentModel
import ui.text.ViewState as TextResources

/**
 * appContext supplies the Context for every permission check, and repository is the
 * LocationManager asked for providers and last known locations.
 */
abstract class DepartmentMapPresenter(
    private val locationProvider: StringResolver,
    private val repository: LocationWrapper,
    private val analytics: AnalyticsTracker,
    private val appContext: LocaleProvider,
    private val callback: DepartmentPublisher,
    resources: TextResources,
) : BaseViewModel(resources) {

    private var permissionResolved = false

    private var permissionRequested = false

    private var locationSettingsChecked = false

    private var locationAvailable = false

    private var locationRequestPending = false

    /**
     * Set to true by every selectDepartment call and never reset in this class.
     */
    var departmentSelected = false

    /**
     * Taken once at construction: true when either fine or coarse location is granted.
     * onPermissionResult overwrites it with the user's answer.
     */
    private var hasLocationPermission = ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Compared in selectDepartment but not assigned there. Choosing the department already held
     * here publishes null instead.
     */
    var selectedDepartment: DepartmentModel? = null

    /** The location permissions to ask for, handed to the screen's permission launcher. */
    val permissionIntent2 = MutableLiveData<Array<String>>()

    /** Set when a department is selected: the screen collapses the department sheet. */
    val minimizeBottomFragment = MutableLiveData<Unit>()

    fun requestLocation() {
        if (ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The newest last known location of the device's providers, as the departments map
            // finds it; the screen moves the map there. None known leaves the map where it is.
            val location = repository.getProviders(true).mapNotNull { repository.getLastKnownLocation(it) }.maxByOrNull { it.time }
            location?.let { sendEvent(LocationFound(it.latitude, it.longitude)) }
        } else {
            // Asks for the permission at most once until onPermissionResult clears the flag.
            if (!permissionRequested) {
                permissionRequested = true
                permissionIntent2.value = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    }

    /**
     * Always collapses the sheet before publishing. With selectedDepartment = A,
     * selectDepartment(A, false) publishes (null, false), while selectDepartment(B, true)
     * publishes (B, true). openOnly is passed through unchanged.
     */
    open fun selectDepartment(department: DepartmentModel?, openOnly: Boolean) {
        minimizeBottomFragment.value = Unit
        departmentSelected = true
        (if (department == selectedDepartment) null else department)
            .also { model -> callback.publishDepartment(model, openOnly) }
    }

    /**
     * Clears permissionRequested first, so a later requestLocation can ask again. When access is
     * granted, requestLocation runs with the permission held and sends LocationFound if any
     * provider has a last location.
     */
    fun onPermissionResult(granted: Boolean) {
        permissionRequested = false
        permissionResolved = true
        hasLocationPermission = granted
        if (granted) {
            requestLocation()
        } else {
            sendEvent(PermissionDenied())
        }
        // Logged on both paths, after the event, with the answer granted or not_granted.
        AnalyticsHub.logEvent(
            analytics,
            "Geolocation_popup_result",
            mapOf("answer" to if (granted) "granted" else "not_granted"),
            null,
            4,
        )
    }

    /**
     * Sends nothing for zero or one department.
     */
    fun showBoundingBox(departments: List<DepartmentModel>) {
        if (departments.size > 1) {
            // Each fold threads one Point through the list via GeoUtils. Its seed puts an infinity
            // in the coordinate being compared and 0.0 in the other one, which the corners below
            // never read.
            val north = departments.fold(Point(Double.NEGATIVE_INFINITY, 0.0)) { acc, model -> GeoUtils.extremeLat(Point(model.lat, model.lon), acc, true) }
            val south = departments.fold(Point(Double.POSITIVE_INFINITY, 0.0)) { acc, model -> GeoUtils.extremeLat(Point(model.lat, model.lon), acc, false) }
            val west = departments.fold(Point(0.0, Double.POSITIVE_INFINITY)) { acc, model -> GeoUtils.extremeLon(Point(model.lat, model.lon), acc, true) }
            val east = departments.fold(Point(0.0, Double.NEGATIVE_INFINITY)) { acc, model -> GeoUtils.extremeLon(Point(model.lat, model.lon), acc, false) }
            // The corners mix coordinates from different folds, so neither corner need be any
            // department's own location.
            BoundingBox(
                northWest = Point(north.latitude, west.longitude),
                southEast = Point(south.latitude, east.longitude),
            ).also { boundingBox -> sendEvent(ShowBoundingBox(boundingBox)) }
        }
    }

    companion object {
        /**
         * Callable from Java as a static method on the class.
         */
        @JvmStatic
        fun isLocationEnabled2(activity: FragmentActivity) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            // Before Android P the LOCATION_MODE secure setting is read, with OFF as the fallback,
            // so a missing setting counts as disabled and any other mode counts as enabled.
            Settings.Secure.getInt(
                activity.contentResolver,
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF,
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
