package app.departments

import app.departments.mapper.DepartmentFilterMapper
import app.departments.usecase.DepartmentsInteractor
import order.api.DeliveryApi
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
}
