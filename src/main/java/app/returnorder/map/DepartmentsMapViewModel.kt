package app.returnorder.map

import app.analytics.AnalyticsTracker
import app.departments.DepartmentPublisher
import app.departments.list.DepartmentModelMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.geolocation.DepartmentMapPresenter
import app.locale.LocaleProvider
import app.location.LocationWrapper
import app.map.box.VisibleBoxDefaults
import app.map.cluster.ClusterState
import app.util.applySchedulers
import returnorder.ReturnDepartmentsInteractor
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
    initialState = ViewState(emptyList(), null, null, false)
) {

    var visibleBox: VisibleBox = VisibleBoxDefaults.DEFAULT

    val clusterState = ClusterState()

    init {
        val departmentSubject = scopeRegistry.departmentSubject
        // Map clicks from the shared department subject are handled by kind 0.
        val clickSubscription = departmentSubject.hide().subscribe(ViewModelCallbacks(this, 0))

        disposables.add(clickSubscription)

        // Departments are loaded for this order and city with isCourierReconfig set to true.
        val departments = returnDepartmentsInteractor
            .loadDepartments(orderId = orderId, cityId = cityId, isCourierReconfig = true)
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


    override fun onInitialize() {
        // Clearing departmentInfo keeps a re-initialized screen from moving the camera to the last
        // department.
        updateState { it.copy(departmentInfo = null) }
    }

}
