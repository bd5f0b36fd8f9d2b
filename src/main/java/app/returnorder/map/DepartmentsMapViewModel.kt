package app.returnorder.map

import analytics.AnalyticsHub as AnalyticsTracker
import app.departments.DepartmentPublisher
import app.departments.list.DepartmentModelMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.geolocation.DepartmentMapPresenter
import localization.LocaleProvider
import android.location.LocationManager as LocationWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.rx.applySchedulers
import returnorder.ReturnDepartmentsInteractor
import com.yandex.mapkit.map.VisibleRegion
import ru.lanlalix.domain.entity.departments.VisibleBox

class DepartmentsMapViewModel(
    returnDepartmentsInteractor: ReturnDepartmentsInteractor,
    schedulers: SchedulersKt,
    val departmentMapper: DepartmentModelMapper,
    scopeRegistry: DepartmentPublisher,
    val navigator: StringResolver,
    locationWrapper: LocationWrapper,
    analyticsTracker: AnalyticsTracker,
    localeProvider: LocaleProvider,
    val orderId: String,
    val cityId: String
) : DepartmentMapPresenter(
    navigator,
    locationWrapper,
    analyticsTracker,
    localeProvider,
    scopeRegistry,
    ViewState(emptyList(), null, null, false)
) {

    var visibleBox: VisibleBox = VisibleBox(0.0, 0.0, 0.0, 0.0)

    init {
        val departmentSubject = scopeRegistry.departmentSubject
        // Map clicks from the shared department subject are handled by kind 0.
        val clickSubscription = departmentSubject.hide().subscribe(ViewModelCallbacks(this, 0))

        disposables.add(clickSubscription)

        // The city's return terminals for this order are asked of the server (isApiReturn).
        val departments = returnDepartmentsInteractor
            .loadDepartments(orderId = orderId, cityId = cityId, isApiReturn = true)
            .map(ViewModelCallbacks(this, 3))
        val scheduled = departments.doOnSuccess(ViewModelCallbacks(this, 4)).applySchedulers(schedulers)
        val subscribed = scheduled.doOnSubscribe(ViewModelCallbacks(this, 1))
        val request = subscribed.doFinally(ViewModelCallbacks(this, 2))
        // Results go to kind 5, which stores the list, and failures go to kind 6, which logs the
        // error and shows it in a snackbar.
        val observer = request.subscribe(ViewModelCallbacks(this, 5), ViewModelCallbacks(this, 6))
        disposables.add(observer)

        // Location is requested only after the department pipeline is set up.
        requestLocation()
    }


    /**
     * What the map screen is asked to do: true opens the terminals' list, false leaves the map for
     * the return form; the screen sets it back to null once done.
     */
    val openDepartmentList = MutableLiveData<Boolean?>()

    /** The terminals on the map, as the state holds them, for the map screen to draw (again only when they change). */
    val departmentData = state.map { (it as ViewState).departments }.distinctUntilChanged()

    /** The list button: the terminals' list opens. */
    fun onShowListClick() {
        openDepartmentList.value = true
    }

    /** Back (the toolbar's or the system's): the map closes, back to the return form. */
    fun onBackClick() {
        openDepartmentList.value = false
    }

    /** The location button: the user's location is looked up, asking for the permission first. */
    fun onMyLocationClick() {
        requestLocation()
    }

    /** The location permission's answer: either fine or coarse location granted counts. */
    fun handleActivityResult(result: Map<String, Boolean>) {
        onPermissionResult(result.values.any { it })
    }

    /** The camera moved: once the move has [finished], [visibleBox] is the region on screen. */
    fun onMapCameraPositionChanged(finished: Boolean, byUser: Boolean, region: VisibleRegion?) {
        if (finished && region != null) {
            visibleBox = VisibleBox(region.topLeft.latitude, region.topLeft.longitude, region.bottomRight.latitude, region.bottomRight.longitude)
        }
    }

    override fun onInitialize() {
        // Clearing departmentInfo keeps a re-initialized screen from moving the camera to the last
        // department.
        updateState { (it as ViewState).copy(departmentInfo = null) }
    }

}
