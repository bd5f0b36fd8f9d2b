package app.geolocation

import analytics.AnalyticsHub
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.callbacks.LambdaCallback
import app.compat.ContextPermissions
import app.departments.DepartmentPublisher
import app.device.StringResolver
import app.dispatch2.DispatchTask
import app.dispatch4.TaggedHandler
import app.geo.GeoUtils
import app.locale.LocaleProvider
import app.location.LocationWrapper
import app.observers.ResultObserver
import app.operators.CombinedLocation
import app.presentation.BaseViewModel
import app.tracking.AnalyticsTracker
import app.ui2.addToComposite
import app.util.HashCombiner
import app.wrappers.ActionWrapper
import com.yandex.mapkit.geometry.Point
import ru.lanlalix.features.departments.list.DepartmentModel
import ui.text.TextResources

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

    private var departmentSelected = false

    /**
     * Either fine or coarse location permission counts as granted.
     */
    private var hasLocationPermission = ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private var selectedDepartment: DepartmentModel? = null

    fun requestLocation() {
        val onLocation = DispatchTask(this, 20)
        // Checked again on each call, because the permission can change after construction.
        if (ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextPermissions.checkSelfPermission(appContext.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            val location = ActionWrapper(CombinedLocation(repository.source.request(), TaggedHandler(repository, 25), 1), 0)
            val observer = ResultObserver(1, LambdaCallback(onLocation, 17), LambdaCallback(this, 18))
            location.subscribe(observer)
            // The observer is tracked in compositeDisposable along with the view model's other
            // subscriptions.
            compositeDisposable.addToComposite(observer)
        } else {
            // Sends RequestPermission at most once until onPermissionResult clears the flag.
            if (!permissionRequested) {
                permissionRequested = true
                sendEvent(MapCommand.RequestPermission)
            }
        }
    }

    open fun selectDepartment(department: DepartmentModel, openOnly: Boolean) {
        sendEvent(MapCommand.SelectDepartment)
        departmentSelected = true
        (if (department == selectedDepartment) null else department)
            .also { model -> callback.publishDepartment(model, openOnly) }
    }

    fun onPermissionResult(granted: Boolean) {
        // Cleared so that a later requestLocation may ask again.
        permissionRequested = false
        permissionResolved = true
        hasLocationPermission = granted
        if (granted) {
            // A grant at once retries the location request, now through the permitted branch.
            requestLocation()
        } else {
            sendEvent(PermissionDenied())
        }
        // The answer is logged whether the permission was granted or denied.
        AnalyticsHub.logEvent(
            analytics.reporter,
            "Geolocation_popup_result",
            HashCombiner.mapOf("answer", if (granted) "granted" else "not_granted"),
            null,
            4,
        )
    }

    fun showBoundingBox(departments: List<DepartmentModel>) {
        // Sends no event for a list of zero or one department.
        if (departments.size > 1) {
            // Each fold starts from an infinite coordinate on the axis it compares. The north and
            // west extremes form one corner, and the south and east extremes form the other.
            val north = departments.fold(Point(Double.NEGATIVE_INFINITY, 0.0)) { acc, model -> GeoUtils.extremeLat(Point(model.lat, model.lon), acc, true) }
            val south = departments.fold(Point(Double.POSITIVE_INFINITY, 0.0)) { acc, model -> GeoUtils.extremeLat(Point(model.lat, model.lon), acc, false) }
            val west = departments.fold(Point(0.0, Double.POSITIVE_INFINITY)) { acc, model -> GeoUtils.extremeLon(Point(model.lat, model.lon), acc, true) }
            val east = departments.fold(Point(0.0, Double.NEGATIVE_INFINITY)) { acc, model -> GeoUtils.extremeLon(Point(model.lat, model.lon), acc, false) }
            BoundingBox(
                northWest = Point(north.latitude, west.longitude),
                southEast = Point(south.latitude, east.longitude),
            ).also { boundingBox -> sendEvent(ShowBoundingBox(boundingBox)) }
        }
    }

    companion object {
        @JvmStatic
        fun isLocationEnabled2(activity: FragmentActivity) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            // Before API 28 an unset LOCATION_MODE defaults to OFF, so it counts as disabled.
            Settings.Secure.getInt(
                activity.contentResolver,
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF,
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
