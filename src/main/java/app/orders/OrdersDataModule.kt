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
import app.order.ui.TrackOrderViewModel
import app.payment.api.PaymentApi
import app.state.StateHolder
import org.koin.androidx.viewmodel.dsl.viewModel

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
    // The order search (SearchOrderFragment): its view model, over the orders' repository (search,
    // search history), with the analytics hub's holder it names (the card mapper is the orders
    // module's); the payment API answers the order cards whose payment status must be fetched.
    factory { StateHolder(get()) }
    single<PaymentApi> { get<Retrofit>().create(PaymentApi::class.java) }
    viewModel { TrackOrderViewModel(get(), get(), get(), get(), get()) }
}
