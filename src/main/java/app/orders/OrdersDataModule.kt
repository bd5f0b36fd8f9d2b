package app.orders

import app.departments.mapper.DepartmentMapper
import app.departments.usecase.OrderDetailRepository
import app.mapping.AvailabilityMapper
import app.mapping.OrderAddressMapper
import app.mapping.OrderMapper
import app.mapping.Placeholder
import order.api.OrderApi
import repository.CourierSource
import retrofit2.Retrofit
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val ordersDataModule = module {
    // The orders' endpoints, and the repository over them that the orders list's store reads.
    single<OrderApi> { get<Retrofit>().create(OrderApi::class.java) }
    single { OrderMapper() }
    single { AvailabilityMapper() }
    single { Placeholder() }
    single { DepartmentMapper() }
    single { OrderAddressMapper() }
    single<CourierSource> { OrderDetailRepository(get(), get(), get(), get(), get(), get(), get()) }
    // The loaded orders per tab, which the session clears at logout.
    single { OrdersListStore(get()) }
}
