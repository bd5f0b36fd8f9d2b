package app.departments

import app.departments.api.DepartmentApi
import app.departments.list.DepartmentModelMapper
import app.departments.list.DepartmentsListFragmentArgs
import app.departments.list.DepartmentsListPresenter
import app.departments.mapper.DepartmentDetailMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.usecase.DepartmentsInteractor
import app.client.ClientHolder
import app.coroutine3.DepartmentViewModel
import features.workinghours.WorkingHoursDependencies
import app.map.marker.MapMarkerIcons
import departments.bottom.DepartmentBottomViewModel
import departments4.DepartmentRepository
import departmentsmap.DepartmentsMapViewModel
import departmentsmap.DepartmentsRefreshUseCase
import departmentsmap.DepartmentsStorage
import order.api.DeliveryApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val departmentsModule = module {
    // The departments' endpoints and the interactor over them, through which orders are changed.
    single<DeliveryApi> { get<Retrofit>().create(DeliveryApi::class.java) }
    single { DepartmentFilterMapper() }
    single { DepartmentsInteractor(get(), get(), get()) }
    // The departments endpoints and their mappers (DepartmentMapper is the orders data module's).
    single<DepartmentApi> { get<Retrofit>().create(DepartmentApi::class.java) }
    single { DepartmentDetailMapper() }
    single { DepartmentModelMapper() }
    single { DepartmentRepository(get(), get(), get(), get()) }
    single { ClientHolder(get()) }
    // The department chosen on the map, for the department sheet; the placemarks' icons.
    single { DepartmentPublisher() }
    single { MapMarkerIcons(androidContext()) }
    // All departments as last refreshed, kept for the process.
    single { DepartmentsStorage() }
    factory { DepartmentsRefreshUseCase(get(), get()) }
    // The departments map: departments in view, the user's location, the background refresh.
    viewModel { DepartmentsMapViewModel(get(), get(), get(), get(), get(), get(), get(), androidContext(), get()) }
    // The department detail sheet: the shown department and its buttons' requests (a return's
    // terminal goes to the return terminals' interactor).
    viewModel { DepartmentBottomViewModel(get(), get(), get(), get(), get()) }
    // The departments list of the map's box, with its search.
    viewModel { params -> DepartmentsListPresenter(get(), get(), get(), get(), params.get<DepartmentsListFragmentArgs>().visibleBox, get()) }
    // The department detail and its working hours.
    viewModel { DepartmentViewModel(get(), get(), get(), get()) }
    viewModel { WorkingHoursDependencies() }
}
