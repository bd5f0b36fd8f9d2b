package app.orders

import android.content.Context
import android.location.LocationManager
import app.datastore.CacheTtlProvider
import app.datastore.ZalbeVexCache
import app.layout.PromoRepository
import app.orderdetail.CourierCallService
import app.orderdetail.OrderDetailItemsBuilder
import checkout.CheckoutConfig
import app.analytics.ClockSource
import courier.tracking.ZenmeVelViewModel
import app.zalbevex.ZalbeVexViewModel
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics
import departments3.DepartmentsViewModel
import features.order.map.OrderDeptMapFragmentArgs
import localization.LocaleProvider
import mapview.MapClusterHelper
import mapview.MapOverlayHelper
import mapview.MapRouteHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import orderdetail.OrderDetailViewModel
import orders.detail.DepartmentRepository
import orders.detail.OrderInfoRepository
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import app.order.change.OrderDetailViewModel as OrderChangeViewModel
import app.order.detail.OrderDetailItemsBuilder as OrderDataItemsBuilder
import tariff.TariffSource
import tracking.TrackingInteractor

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val orderDetailsModule = module {
    // The order detail's data: the order with its operations (cached) and its local survey flags
    // (the order_details_local_prefs file), over the orders' repository and the payment API.
    single { ZalbeVexCache(androidContext().getSharedPreferences("order_details_local_prefs", Context.MODE_PRIVATE)) }
    single { CacheTtlProvider() }
    single { TariffSource(get()) }
    single { DepartmentRepository(get(), get()) }
    single { OrderInfoRepository(get(), get(), get(), get(), get()) }
    // The first screen's rows, its analytics, the interval picker's state and the tips' layouts.
    single<CourierCallService> { OrderDetailItemsBuilder(get()) }
    single { TrackingInteractor(get()) }
    factory { CheckoutConfig() }
    single { PromoRepository(get()) }
    // The first screen's view model, in the screen's own scope (OrderDetailOneFragment resolves it
    // there with Koin's viewModel()).
    // The map of an order's pickup point (OrderDeptMapFragment, with its arguments): its view model
    // finds the device's location through LocationManager; the map view's helpers are the
    // departments map's.
    viewModel { params ->
        val args = params.get<OrderDeptMapFragmentArgs>()
        DepartmentsViewModel(
            get(), get(), get(), get(), get(), androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            get(), LocaleProvider(androidContext()), args.orderId, args.address,
        )
    }
    // The courier's tracking map (ZenmeVelMapFragment): its view model and its analytics.
    single { ClockSource(get()) }
    viewModel { ZenmeVelViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // The courier call dialog (ZalbeVexBottomDialog, with its arguments) and its analytics.
    single { CourierCallAnalytics(get()) }
    viewModel { params -> ZalbeVexViewModel(params.get(), get(), get()) }
    factory { params -> MapClusterHelper(params.get()) }
    factory { params -> MapRouteHelper(params.get()) }
    factory { params -> MapOverlayHelper(params.get()) }
    scope<OrderDetailOneFragment> {
        viewModel { OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
    // The second screen (the order's data): its rows, and its view model in its own scope
    // (OrderDetailTwoFragment resolves it there with Koin's viewModel()).
    single { OrderDataItemsBuilder() }
    scope<OrderDetailTwoFragment> {
        viewModel { OrderChangeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
