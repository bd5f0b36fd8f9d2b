package app.delivery

import android.content.Context
import android.location.LocationManager
import app.adapter.ReturnOrderViewModel
import app.address.history.SavedAddressesRepository
import app.provider.ReturnTabViewModel
import app.returnorder.map.DepartmentsMapViewModel
import app.returnorder.map.ReturnOrderDepartmentMapFragmentArgs
import app.returnorder.ui.ReturnOrderHomeViewModel
import app.returnanalytics.DeliveryMapService
import app.returnanalytics.DeliveryMapServiceImpl
import app.status.StatusCache
import cancelreasons.CancelReasonsFragmentArgs
import cancelreasons.CancelReasonsViewModel
import checkout.CheckoutViewModel
import editorder.EditOrderViewModel
import order.api.OrderCancelApi
import localization.LocaleProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import returnlist.ReturnOrderListViewModel
import returnorder.ReturnDepartmentsInteractor
import returnorder.departments.DepartmentsListViewModel
import returnorder.departments.ReturnOrderDepartmentsListDialogFragmentArgs
import returnorder.repository.ReturnApi
import returnorder.repository.ReturnRepository
import ru.lanlalix.features.order.cancel.CancelReasonsFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import send.info.SendingInfoLoader
import send.remote.ConfigProvider
import shipping.ShippingSource

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build: the return flow's server interface and
 * repository (as the first commit's app/di/DefinitionFactory builds them), which the order detail
 * reads an order's return status from, the orders list's status cache, the return list's view
 * model, the return terminals' interactor and terminal list's view model, the cancel screen's, the
 * edit screen's, and the send-a-parcel screen's.
 */
val deliveryModule = module {
    // Cancelling an order with a reason: the server's interface and the cancel screen's view model,
    // in the screen's own scope (CancelReasonsFragment passes its arguments).
    single<OrderCancelApi> { get<Retrofit>().create(OrderCancelApi::class.java) }
    scope<CancelReasonsFragment> {
        viewModel { (args: CancelReasonsFragmentArgs) -> CancelReasonsViewModel(get(), get(), get(), args.orderId) }
    }
    // Changing an order (its delivery date, pickup point or address): the edit screen's view model,
    // in the screen's own scope, and the bus on which the address container hands it the address
    // picked there.
    scope<EditOrderFragment> {
        viewModel { EditOrderViewModel(get(), get(), get(), get(), get()) }
    }
    single { ShippingSource() }
    single<ReturnApi> { get<Retrofit>().create(ReturnApi::class.java) }
    single { ReturnRepository(get()) }
    single { StatusCache(get(), get()) }
    // The return screen's tabs (ReturnOrderFragment): its view model and the analytics it logs to.
    single<DeliveryMapService> { DeliveryMapServiceImpl(get()) }
    viewModel { ReturnTabViewModel(get(), get(), get(), get(), get()) }
    // The return screen's address page (ReturnOrderInputsFragment), over the page's order id: the
    // user's saved addresses, the address search and the return API (as DefinitionFactory lists them).
    factory { SavedAddressesRepository(get(), get()) }
    viewModel { (orderId: String) -> ReturnOrderHomeViewModel(get(), get(), get(), get(), get(), orderId) }
    // The terminal page (app.adapter.ReturnOrderInputsFragment), over the page's order id: the
    // terminals' interactor, whose picked terminal it shows.
    viewModel { (orderId: String) -> ReturnOrderViewModel(get(), get(), get(), orderId) }
    // The return list dialog's view model, over the dialog's arguments.
    viewModel { params -> ReturnOrderListViewModel(params.get()) }
    // The return form's terminals (its terminal map and list), one for all, so the terminal picked
    // on either reaches the form through its selectedDepartment; the list's view model over the
    // list's arguments.
    single { ReturnDepartmentsInteractor(get()) }
    viewModel { (args: ReturnOrderDepartmentsListDialogFragmentArgs) ->
        DepartmentsListViewModel(get(), get(), get(), get(), get(), args.orderId, args.cityId)
    }
    // The terminal map's view model over the map's arguments (the order and its city); it finds
    // the device's location through LocationManager.
    viewModel { (args: ReturnOrderDepartmentMapFragmentArgs) ->
        DepartmentsMapViewModel(
            get(), get(), get(), get(), get(), androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            get(), LocaleProvider(androidContext()), args.orderId, args.cityId,
        )
    }
    // Send a parcel (SendFragment): the sending info's endpoint, its loader and the view model.
    single<ConfigProvider> { get<Retrofit>().create(ConfigProvider::class.java) }
    factory { SendingInfoLoader(get()) }
    viewModel { CheckoutViewModel(get(), get()) }
}
