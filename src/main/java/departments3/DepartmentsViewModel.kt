package departments3

import analytics.AnalyticsTracker
import app.device.SchedulersKt
import app.device.StringResolver
import app.geolocation.DepartmentMapPresenter
import app.dispatch2.LambdaDispatcher
import localization.LocaleProvider
import app.location.LocationWrapper
import app.departments.list.DepartmentModelMapper
import app.state.update.SelectedDepartmentReducer
import orders.detail.DepartmentRepository
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import rxutils.applySchedulers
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
        // Branches on the enum position of address.type; any ordinal other than 0 or 1 starts no
        // load here.
        when (address.type.ordinal) {
            0 -> {
                sendEvent(LambdaDispatcher(this, 21))
            }
            1 -> {
                val departments = applySchedulers(
                    repository.loadDepartments(orderId).map(mc.b_2(departmentModelMapper, 19)),
                    schedulers
                )
                // Each loaded department is first reduced into state, then published with
                // needRecalculation set to true.
                val observer = departments.subscribe(io.reactivex.rxjava3.functions.Consumer<DepartmentModel> { model ->
                    sendEvent(SelectedDepartmentReducer(model, 1))
                    selectDepartment(model, true)
                }, ThrowableLogger)
                // The observer joins disposables next to the publisher subscription below.
                disposables.add(observer)
            }
        }

        // Clicks from departmentSubject reach DepartmentActionConsumer whatever the address type.
        disposables.add(
            publisher.departmentSubject.hide()
                .subscribe(DepartmentActionConsumer(this))
        )
    }

    /**
     * Publishes first, then stores the model; a null model goes to both unchanged.
     */
    override fun selectDepartment(departmentModel: DepartmentModel?, needRecalculation: Boolean) {
        publisher.publishDepartment(departmentModel, needRecalculation)

        selectedDepartment = departmentModel
    }
}
