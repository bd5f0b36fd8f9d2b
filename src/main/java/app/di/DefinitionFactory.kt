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
import definition.DefinitionFunction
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
import tv.r0_2

/**
 * Dependency definitions; [index] selects the one built by [invoke].
 */
class DefinitionFactory(val index: Int) : DefinitionFunction {
    /**
     * Each index builds one definition. Any index not listed here, including negative ones or ones
     * above 28, builds an AnalyticsService. Dependencies are resolved from scope only when an
     * index is invoked, so the index order need not follow the dependency order. For example, 7
     * needs 6 and 8, and 9 needs 7.
     */
    override fun invoke(scope: ev.a_2, parameters: av.a_2): Any = when (index) {
        // Indexes 0, 6, 17, 21 and 24 get their instance from r0_2 through b with the interface
        // class instead of calling a constructor.
        0 -> scope.b<r0_2>(null, null, r0_2::class).b(DeliveryApi::class.java)
        1 -> ReturnTabViewModel(scope.b<ReturnDepartmentsInteractor>(null, null, ReturnDepartmentsInteractor::class),scope.b<SchedulersKt>(null, null, SchedulersKt::class),scope.b<ReturnTabSource>(null, null, ReturnTabSource::class),scope.b<ChangeOrderInteractor>(null, null, ChangeOrderInteractor::class),scope.b<AnalyticsHub>(null, null, AnalyticsHub::class))
        2 -> run {
// The caller must supply a String at parameter position 0.
val firstParameter = parameters.a<String>(0, String::class)
ReturnOrderViewModel(scope.b<SchedulersKt>(null, null, SchedulersKt::class),scope.b<StringResolver>(null, null, StringResolver::class),scope.b<ReturnDepartmentsInteractor>(null, null, ReturnDepartmentsInteractor::class),firstParameter)
}
        3 -> run {
val firstParameter = parameters.a<String>(0, String::class)
ReturnOrderHomeViewModel(scope.b<ProfileUseCase>(null, null, ProfileUseCase::class),scope.b<AddressValidator>(null, null, AddressValidator::class),scope.b<SchedulersKt>(null, null, SchedulersKt::class),scope.b<StringResolver>(null, null, StringResolver::class),scope.b<ReturnDepartmentsInteractor>(null, null, ReturnDepartmentsInteractor::class),firstParameter)
}
        4 -> run {
val firstParameter = parameters.a<String>(0, String::class)
// Both parameters are Strings, so the types cannot catch a swap. The caller must pass them in this
// order: position 0, then position 1.
val secondParameter = parameters.a<String>(1, String::class)
DepartmentsMapViewModel(scope.b<ReturnDepartmentsInteractor>(null, null, ReturnDepartmentsInteractor::class),scope.b<SchedulersKt>(null, null, SchedulersKt::class),scope.b<DepartmentModelMapper>(null, null, DepartmentModelMapper::class),scope.b<DepartmentPublisher>(null, null, DepartmentPublisher::class),scope.b<StringResolver>(null, null, StringResolver::class),scope.b<LocationWrapper>(null, null, LocationWrapper::class),scope.b<AnalyticsTracker>(null, null, AnalyticsTracker::class),scope.b<LocaleProvider>(null, null, LocaleProvider::class),firstParameter,secondParameter)
}
        5 -> run {
// Position 0 must be an Array of ReturnOrder passed in by the caller.
val orders = parameters.a<Array<ReturnOrder>>(0, Array<ReturnOrder>::class)
// The store is built here rather than resolved from scope, so each ReturnOrdersViewModel made by
// this index gets its own store.
val store = ReturnOrderStore(null)
ReturnOrdersViewModel(store).apply {
    // Each source ReturnOrder is copied field by field (orderId, name, track, status) into a
    // ReturnOrderUiModel. The state is set before the view model is returned, so the first state
    // anyone sees already holds the orders. An empty array gives an empty list.
    updateState(StateUpdate(orders.map { uiModel -> ReturnOrderUiModel(uiModel.orderId, uiModel.name, uiModel.track, uiModel.status) }, 3))
}
}
        6 -> scope.b<r0_2>(null, null, r0_2::class).b(ReturnApi::class.java)
        7 -> ReturnRepository(scope.b<ReturnApi>(null, null, ReturnApi::class),scope.b<ReturnStatusProvider>(null, null, ReturnStatusProvider::class))
        8 -> run {
// resolved, but the provider is built without it
scope.b<ReturnStatusParser>(null, null, ReturnStatusParser::class)
ReturnStatusProvider()
}
        9 -> ReturnDepartmentsInteractor(scope.b<ReturnRepository>(null, null, ReturnRepository::class))
        10 -> ReturnMapper()
        11 -> OrderFiltersController(scope.b<DepartmentsInteractor>(null, null, DepartmentsInteractor::class))
        12 -> ChangeOrderInteractor(scope.b<DepartmentsInteractor>(null, null, DepartmentsInteractor::class))
        13 -> DepartmentsInteractor(scope.b<DeliveryApi>(null, null, DeliveryApi::class),scope.b<DepartmentMapper>(null, null, DepartmentMapper::class),scope.b<DepartmentFilterMapper>(null, null, DepartmentFilterMapper::class))
        14 -> CheckoutConfig(scope.b<AnalyticsHub>(null, null, AnalyticsHub::class))
        15 -> PaymentsConfig(scope.b<AnalyticsHub>(null, null, AnalyticsHub::class))
        16 -> ShippingSource()
        17 -> scope.b<r0_2>(null, null, r0_2::class).b(PromosRemoteSource::class.java)
        18 -> PromoInteractor(scope.b<PromosRemoteSource>(null, null, PromosRemoteSource::class),scope.b<EnvironmentHolder>(null, null, EnvironmentHolder::class))
        19 -> EnvironmentHolder(scope.b<EnvironmentStore>(null, null, EnvironmentStore::class))
        20 -> MapSource(scope.b<PromoInteractor>(null, null, PromoInteractor::class),scope.b<PromoRepository>(null, null, PromoRepository::class))
        21 -> scope.b<r0_2>(null, null, r0_2::class).b(PromosApi::class.java)
        22 -> PromoRepository(scope.b<PromosApi>(null, null, PromosApi::class),scope.b<PromoMapper>(null, null, PromoMapper::class))
        23 -> PromoMapper(scope.b<EnvironmentStore>(null, null, EnvironmentStore::class))
        24 -> scope.b<r0_2>(null, null, r0_2::class).b(OrderCancelApi::class.java)
        25 -> TileActionSource(scope.b<AnalyticsHub>(null, null, AnalyticsHub::class))
        26 -> CourierLocationService(scope.b<AnalyticsHub>(null, null, AnalyticsHub::class))
        // This needs the CourierLocationService built by index 26.
        27 -> ClockSource(scope.b<AnalyticsHub>(null, null, AnalyticsHub::class),scope.b<ProfileSource>(null, null, ProfileSource::class),scope.b<CourierLocationService>(null, null, CourierLocationService::class))
        28 -> NotificationService(scope.b<StringResolver>(null, null, StringResolver::class))
        else -> AnalyticsService()
    }
}
