package departmentsmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.departments.DepartmentPublisher
import app.departments.api.DepartmentApi
import app.departments.list.DepartmentModelMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.dispatch.DepartmentsMapState
import app.geolocation.LocationCommand
import app.geolocation.LocationEvent
import app.geolocation.LocationFound
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.VisibleRegion
import departments2.DepartmentFilter
import extensions.disposeSafely
import io.reactivex.rxjava3.disposables.Disposable
import option.OptionalValue
import ru.lanlalix.domain.entity.departments.VisibleBox
import ru.lanlalix.features.departments.list.DepartmentModel
import snackbar.SnackbarType
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * The departments map's view model (the first commit's map classes call it ScopeRegistry). Each
 * finished camera move loads the departments inside the region on screen that carry the chosen
 * filters (GET v1/departments/light-box) and renders them as a [DepartmentsMapState] with the
 * filter chips (GET v1/departments/filters) and the selected department. A tap on a department
 * publishes it to [publisher], which the department sheet loads and shows; what the sheet
 * publishes (a closed sheet publishes none) is the map's selection. [requestLocation] asks for the
 * location permission when the app has none; with one, the user's last known location moves the
 * map there ([LocationFound]). [refreshUseCase] is the screen's background refresh of all
 * departments.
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
    private val publisher: DepartmentPublisher,
) : BaseViewModel(null) {

    /** The running load of the departments in view; null when none ran yet. */
    var mapObjectsSubscription: Disposable? = null

    /**
     * The placemarks on the map by department id, which MapStateHandler keeps up to date; the
     * screen drops them with its map view.
     */
    val mapObjects = ConcurrentHashMap<String, MapObject>()

    /** Whether the app holds a fine or coarse location permission, as last checked. */
    var hasLocationPermission: Boolean = checkLocationPermission()

    /** Whether the permission has been checked on a location request, so its answer is known. */
    var permissionResolved = false

    /** Set to skip the location check of the screen's next resume. */
    var skipResumeLocationCheck = false

    /** Set to leave the screen's next resume alone. */
    var ignoreNextResume = false

    /**
     * Set by the map screen once it has opened the list: its next resume, on the way back, is left
     * alone ([ignoreNextResume] under the name that MapStateHandler sets).
     */
    var navigatedToList: Boolean by this::ignoreNextResume

    /** Whether the dialog asking to turn location on has been shown. */
    var locationDialogShown = false

    /** The box of the region on screen after the last finished camera move. */
    var visibleBox = VisibleBox(0.0, 0.0, 0.0, 0.0)

    /** The departments of the last load, by id. */
    private var departments: Map<String, DepartmentModel> = emptyMap()

    /** The filter chips, as GET v1/departments/filters gave them; a chip's tap changes its own. */
    private var filters: List<DepartmentFilter> = emptyList()

    /** The department on the sheet, as the sheet last published it; null for none. */
    private var selectedDepartment: DepartmentModel? = null

    init {
        disposables.add(
            api.getFilters()
                .map { list -> filterMapper.toFilters(list, false).toList() }
                .applySchedulers(schedulers)
                .subscribe({ loaded -> filters = loaded; render() }, { error -> Timber.d(error) })
        )
        disposables.add(
            publisher.departmentSubject.hide().subscribe { published ->
                selectedDepartment = ((published as Pair<*, *>).first as OptionalValue<*>).value as DepartmentModel?
                render()
            }
        )
    }

    /** Whether the device's location is turned on. */
    fun isLocationEnabled(activity: FragmentActivity): Boolean {
        val manager = activity.getSystemService(LocationManager::class.java) ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Checks the location permission again and, with one granted, moves the map to the newest last
     * known location of the device's providers ([LocationFound]) and marks the user there. Without
     * one the map stays where it is; either way the permission's answer is known from then on.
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
            dispatch(LocationFound(location.latitude, location.longitude))
            dispatch(LocationCommand.SHOW_MY_LOCATION)
        }
    }

    /**
     * The user's location button: without a location permission the screen asks for one (its
     * answer comes back through the screen's permission launcher); with one, as
     * [requestCurrentLocation].
     */
    fun requestLocation() {
        if (checkLocationPermission()) {
            requestCurrentLocation()
        } else {
            dispatch(LocationCommand.REQUEST_PERMISSION)
        }
    }

    /** Hands [event] to the map screen. */
    fun dispatch(event: LocationEvent) {
        sendEvent(event)
    }

    /**
     * A tap on [department]'s placemark: it goes to the department sheet, or, when it is the one
     * the sheet shows, the sheet closes. [openOnly] goes with it to the sheet.
     */
    fun selectDepartment(department: DepartmentModel, openOnly: Boolean) {
        publisher.publishDepartment(if (department == selectedDepartment) null else department, openOnly)
    }

    /** A filter chip changed (the chip has set the filter's own isSelected): the map reloads. */
    fun onFilterClick(filter: DepartmentFilter) {
        Timber.d("map filter ${filter.code} selected ${filter.isSelected}")
        load(visibleBox)
    }

    /**
     * The map's camera moved: once a move has [finished], the departments inside [region] are
     * loaded and shown. [byUser] tells a move by the user's gesture from one the app made.
     */
    fun onMapCameraPositionChanged(finished: Boolean, byUser: Boolean, region: VisibleRegion?) {
        if (!finished || region == null) {
            return
        }
        val topLeft = region.topLeft
        val bottomRight = region.bottomRight
        visibleBox = VisibleBox(topLeft.latitude, topLeft.longitude, bottomRight.latitude, bottomRight.longitude)
        load(visibleBox)
    }

    /**
     * Loads the departments inside [box] that carry the chosen filters (replacing a load still
     * running) and shows them; a failed load shows its error.
     */
    private fun load(box: VisibleBox) {
        mapObjectsSubscription.disposeSafely()
        mapObjectsSubscription = api.getDepartmentsLightBox(
            filterMapper.formatNow(),
            box.left,
            box.top,
            box.right,
            box.bottom,
            filterMapper.joinIds(filters.toSet()),
        )
            .map { list -> list.map { modelMapper.toModel(departmentMapper.map(it)) } }
            .applySchedulers(schedulers)
            .subscribe(
                { loaded ->
                    departments = loaded.associateBy { it.id }
                    render()
                },
                { error ->
                    Timber.d(error)
                    error.showError(strings, SnackbarType.SNACKBAR)
                },
            )
    }

    /** Puts the departments, the selection and the filter chips in the state for the map. */
    private fun render() {
        state.value = DepartmentsMapState(departments, mapObjects, null, selectedDepartment, true, filters)
    }

    override fun onCleared() {
        mapObjectsSubscription.disposeSafely()
        super.onCleared()
    }

    private fun checkLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
