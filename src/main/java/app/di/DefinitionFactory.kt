/*
 * Builds one dependency object per call for a Koin scope. Each DefinitionFactory holds an index,
 * and invoke switches on it to create a Retrofit service interface, call a constructor with
 * objects fetched through scope.get, or read caller-supplied values from the ParametersHolder.
 * Several types built here feed others built here: ReturnDepartmentsInteractor (9) takes
 * ReturnRepository (7), which takes ReturnApi (6) and ReturnStatusProvider (8). Any index outside
 * 0 to 28, negatives included, falls through to AnalyticsService.
 */
package app.di

import account.ProfileSource
import analytics.AnalyticsHub
import app.address.AddressValidator
import app.adapter.ReturnOrderViewModel
import app.departments.DepartmentPublisher
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import app.departments.usecase.DepartmentsInteractor
import app.departments.usecase.PromoInteractor
import app.device.SchedulersKt
import app.device.StringResolver
import app.location.LocationWrapper
import app.mapping.EnvironmentHolder
import app.mapping.ReturnMapper
import app.mapping.ReturnStatusParser
import app.orders.ChangeOrderInteractor
import app.orders.OrderFiltersController
import app.provider.ReturnTabViewModel
import app.returnorder.map.DepartmentsMapViewModel
import app.returnorder.ui.ReturnOrderHomeViewModel
import app.returnorder2.ReturnOrderUiModel
import clock.ClockSource
import courier.CourierLocationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.departments.list.DepartmentModelMapper
import departments.StateUpdate
import app.di2.EnvironmentStore
import locale.LocaleProvider
import maps.MapSource
import metrics.AnalyticsService
import notifications.NotificationService
import order.api.DeliveryApi
import order.api.OrderCancelApi
import payments.CheckoutConfig
import payments.PaymentsConfig
import profile.ProfileUseCase
import promo.mapping2.PromoMapper
import promodata.PromoRepository
import promos.PromosApi
import promos.PromosRemoteSource
import returnorder.ReturnDepartmentsInteractor
import returnorder.repository.ReturnApi
import returnorder.repository.ReturnRepository
import returnorders.ReturnOrderStore
import returnorders.ReturnOrdersViewModel
import returnstatus.ReturnStatusProvider
import returntab.ReturnTabSource
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder
import shipping.ShippingSource
import tiles.TileActionSource
import tracking.AnalyticsTracker
import retrofit2.Retrofit

/**
 * Dependency definitions; [index] selects the one built by [invoke].
 */
class DefinitionFactory(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call runs only the selected branch and returns the result typed as Any, so the caller
     * must cast it; no instance is cached in this class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (index) {
        // Indexes 0, 6, 17, 21 and 24 get their instance from Retrofit.create with the interface
        // class instead of calling a constructor.
        0 -> scope.get<Retrofit>().create(DeliveryApi::class.java)
        // Needs no runtime parameters, only five objects resolved from the scope.
        1 -> ReturnTabViewModel(scope.get<ReturnDepartmentsInteractor>(),scope.get<SchedulersKt>(),scope.get<ReturnTabSource>(),scope.get<ChangeOrderInteractor>(),scope.get<AnalyticsHub>())
        2 -> run {
// The caller must pass a String as the first parameter; it becomes the last constructor argument.
val firstParameter = parameters.elementAt<String>(0, String::class)
ReturnOrderViewModel(scope.get<SchedulersKt>(),scope.get<StringResolver>(),scope.get<ReturnDepartmentsInteractor>(),firstParameter)
}
        3 -> run {
val firstParameter = parameters.elementAt<String>(0, String::class)
// Same parameter contract as index 2, with two more resolved dependencies placed first.
ReturnOrderHomeViewModel(scope.get<ProfileUseCase>(),scope.get<AddressValidator>(),scope.get<SchedulersKt>(),scope.get<StringResolver>(),scope.get<ReturnDepartmentsInteractor>(),firstParameter)
}
        4 -> run {
val firstParameter = parameters.elementAt<String>(0, String::class)
// Parameter order matters: position 0 and position 1 go to the last two constructor arguments in
// that order, so swapping them at the call site swaps their meaning.
val secondParameter = parameters.elementAt<String>(1, String::class)
DepartmentsMapViewModel(scope.get<ReturnDepartmentsInteractor>(),scope.get<SchedulersKt>(),scope.get<DepartmentModelMapper>(),scope.get<DepartmentPublisher>(),scope.get<StringResolver>(),scope.get<LocationWrapper>(),scope.get<AnalyticsTracker>(),scope.get<LocaleProvider>(),firstParameter,secondParameter)
}
        5 -> run {
// Expects an array of ReturnOrder as the first parameter rather than a String.
val orders = parameters.elementAt<Array<ReturnOrder>>(0, Array<ReturnOrder>::class)
// The store is constructed here with null, not fetched from the scope, so every view model built
// by this branch gets its own store.
val store = ReturnOrderStore(null)
ReturnOrdersViewModel(store).apply {
    // Each ReturnOrder becomes a ReturnOrderUiModel with its orderId, name, track and status
    // copied. For example, two orders passed in give a list of two UI models in the same order,
    // pushed into the new store's state right after construction.
    updateState(StateUpdate(orders.map { uiModel -> ReturnOrderUiModel(uiModel.orderId, uiModel.name, uiModel.track, uiModel.status) }, 3))
}
}
        6 -> scope.get<Retrofit>().create(ReturnApi::class.java)
        // Takes the ReturnApi built by index 6 and the provider built by index 8.
        7 -> ReturnRepository(scope.get<ReturnApi>(),scope.get<ReturnStatusProvider>())
        8 -> run {
// resolved, but the provider is built without it
scope.get<ReturnStatusParser>()
ReturnStatusProvider()
}
        9 -> ReturnDepartmentsInteractor(scope.get<ReturnRepository>())
        10 -> ReturnMapper()
        11 -> OrderFiltersController(scope.get<DepartmentsInteractor>())
        12 -> ChangeOrderInteractor(scope.get<DepartmentsInteractor>())
        // Uses the DeliveryApi that index 0 creates through Retrofit.
        13 -> DepartmentsInteractor(scope.get<DeliveryApi>(),scope.get<DepartmentMapper>(),scope.get<DepartmentFilterMapper>())
        14 -> CheckoutConfig(scope.get<AnalyticsHub>())
        15 -> PaymentsConfig(scope.get<AnalyticsHub>())
        16 -> ShippingSource()
        17 -> scope.get<Retrofit>().create(PromosRemoteSource::class.java)
        // Combines the remote source from index 17 with the holder from index 19.
        18 -> PromoInteractor(scope.get<PromosRemoteSource>(),scope.get<EnvironmentHolder>())
        19 -> EnvironmentHolder(scope.get<EnvironmentStore>())
        // Draws on both promo paths: the interactor from index 18 and the repository from index
        // 22.
        20 -> MapSource(scope.get<PromoInteractor>(),scope.get<PromoRepository>())
        21 -> scope.get<Retrofit>().create(PromosApi::class.java)
        // Takes the PromosApi from index 21 and the mapper from index 23.
        22 -> PromoRepository(scope.get<PromosApi>(),scope.get<PromoMapper>())
        23 -> PromoMapper(scope.get<EnvironmentStore>())
        24 -> scope.get<Retrofit>().create(OrderCancelApi::class.java)
        25 -> TileActionSource(scope.get<AnalyticsHub>())
        26 -> CourierLocationService(scope.get<AnalyticsHub>())
        // Depends on the CourierLocationService that index 26 builds.
        27 -> ClockSource(scope.get<AnalyticsHub>(),scope.get<ProfileSource>(),scope.get<CourierLocationService>())
        // 28 is the highest explicit index; anything above it reaches the else branch.
        28 -> NotificationService(scope.get<StringResolver>())
        else -> AnalyticsService()
    }
}
