package departmentsmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.departments.api.DepartmentApi
import app.departments.list.DepartmentModelMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.presentation.BaseViewModel
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import extensions.disposeSafely
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import ru.lanlalix.features.departments.list.DepartmentModel
import snackbar.SnackbarType
import timber.log.Timber

/**
 * The departments map's view model. Each finished camera move loads the departments inside the
 * region on screen (GET v1/departments/light-box) into [state] as a [DepartmentsMapState] for the
 * map to place; [requestCurrentLocation] sends the user's last known location as
 * [ShowUserLocation] when a location permission is granted. [refreshUseCase] is the screen's
 * background refresh of all departments.
 */
class DepartmentsMapViewModel(
    val refreshUseCase: DepartmentsRefreshUseCase,
    val schedulers: SchedulersKt,
    private val api: DepartmentApi,
    private val departmentMapper: DepartmentMapper,
    private val modelMapper: DepartmentModelMapper,
    private val filterMapper: DepartmentFilterMapper,
    private val strings: StringResolver,
    private val context: Context,
) : BaseViewModel(null) {

    /** The running load of the departments in view; null when none ran yet. */
    var mapObjectsSubscription: Disposable? = null

    /** The departments of the last load, the ones placed on the map. */
    val mapObjects: MutableList<DepartmentModel> = mutableListOf()

    /** Whether the app holds a fine or coarse location permission, as last checked. */
    var hasLocationPermission: Boolean = checkLocationPermission()

    /** Whether the permission has been checked on a location request, so its answer is known. */
    var permissionResolved = false

    /** Set to skip the location check of the screen's next resume. */
    var skipResumeLocationCheck = false

    /** Set to leave the screen's next resume alone. */
    var ignoreNextResume = false

    /** Whether the dialog asking to turn location on has been shown. */
    var locationDialogShown = false

    /** Whether the device's location is turned on. */
    fun isLocationEnabled(activity: FragmentActivity): Boolean {
        val manager = activity.getSystemService(LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Checks the location permission again and, with one granted, sends the newest last known
     * location of the device's providers as [ShowUserLocation]. Without one the map stays where
     * it is; either way the permission's answer is known from then on.
     */
    fun requestCurrentLocation() {
        hasLocationPermission = checkLocationPermission()
        permissionResolved = true
        if (!hasLocationPermission) {
            return
        }
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        val location = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            Timber.d(e)
            null
        }
        if (location != null) {
            sendEvent(ShowUserLocation(Point(location.latitude, location.longitude)))
        }
    }

    /**
     * The map's camera moved: once a move has [finished], the departments inside [region] are
     * loaded (replacing a load still running) and shown; a failed load shows its error.
     * [byUser] tells a move by the user's gesture from one the app made.
     */
    fun onMapCameraPositionChanged(finished: Boolean, byUser: Boolean, region: VisibleRegion?) {
        if (!finished || region == null) {
            return
        }
        mapObjectsSubscription.disposeSafely()
        val topLeft = region.topLeft
        val bottomRight = region.bottomRight
        mapObjectsSubscription = api.getDepartmentsLightBox(
            filterMapper.formatNow(),
            topLeft.latitude,
            topLeft.longitude,
            bottomRight.latitude,
            bottomRight.longitude,
            "",
        )
            .map { list -> list.map { modelMapper.toModel(departmentMapper.map(it)) } }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { departments ->
                    mapObjects.clear()
                    mapObjects.addAll(departments)
                    state.value = DepartmentsMapState(departments)
                },
                { error ->
                    Timber.d(error)
                    error.showError(strings, SnackbarType.SNACKBAR)
                },
            )
    }

    override fun onCleared() {
        mapObjectsSubscription.disposeSafely()
        super.onCleared()
    }

    private fun checkLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
