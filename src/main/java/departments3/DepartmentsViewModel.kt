/*
 * Sets up the departments map state from the order address and keeps selectedDepartment in step
 * with the department publisher. The init block branches on the address type's ordinal and then
 * subscribes to publisher.departmentSubject. Both subscriptions go into disposables.
 * selectDepartment publishes a department and stores it locally.
 */
package departments3

import analytics.AnalyticsHub as AnalyticsTracker
import android.location.LocationManager as LocationWrapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.geolocation.DepartmentMapPresenter
import com.yandex.mapkit.geometry.Point
import localization.LocaleProvider
import app.departments.list.DepartmentModelMapper
import departments2.Department
import orders.detail.DepartmentRepository
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import app.rx.applySchedulers
import option.OptionalValue
import app.departments.DepartmentPublisher

class DepartmentsViewModel(
    val publisher: DepartmentPublisher,
    repository: DepartmentRepository,
    schedulers: SchedulersKt,
    departmentModelMapper: DepartmentModelMapper,
    resourceManager: StringResolver,
    locationController: LocationWrapper,
    analyticsTracker: AnalyticsTracker,
    localeProvider: LocaleProvider,
    orderId: String,
    val address: OrderAddress
) : DepartmentMapPresenter(
    resourceManager, locationController, analyticsTracker, localeProvider, publisher,
    DepartmentsViewState(emptyList(), null, null, null)
) {

    init {
        // Ordinal 0 only places the home point from address.location, and ordinal 1 only loads the
        // order's departments. Any other ordinal sets neither, so departments stays empty and
        // homeAddress stays null.
        when (address.type.ordinal) {
            0 -> {
                updateState { (it as DepartmentsViewState).copy(homeAddress = Point(address.location.lat, address.location.lon)) }
            }
            1 -> {
                // Each emitted department replaces the list with that single model and becomes
                // departmentInfo. It is then selected with needRecalculation true. Errors go to
                // ThrowableLogger instead of reaching the consumer.
                val departments = repository.loadDepartments(orderId)
                    .map { departmentModelMapper.toModel(it as Department) }
                    .applySchedulers(schedulers)
                val observer = departments.subscribe(io.reactivex.rxjava3.functions.Consumer<DepartmentModel> { model ->
                    updateState { (it as DepartmentsViewState).copy(departments = listOf(model), departmentInfo = model) }
                    selectDepartment(model, true)
                }, ThrowableLogger)
                disposables.add(observer)
            }
        }

        // The department that the sheet shows, as published (a closed sheet publishes none), is
        // the selected one, whatever the address type.
        disposables.add(
            publisher.departmentSubject.hide()
                .subscribe { published -> selectedDepartment = ((published as Pair<*, *>).first as OptionalValue<*>).value as DepartmentModel? }
        )
    }

    /**
     * Publishes first, then stores the same argument, so once this returns selectedDepartment
     * equals departmentModel, null included.
     */
    override fun selectDepartment(departmentModel: DepartmentModel?, needRecalculation: Boolean) {
        publisher.publishDepartment(departmentModel, needRecalculation)

        selectedDepartment = departmentModel
    }
}
