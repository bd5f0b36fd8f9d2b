/*
 * Builds dependency objects through a single function whose behaviour is fixed by the integer id
 * given at construction. In most cases the first argument is cast to a Koin Scope, and each
 * constructor dependency is resolved from it with get. Some cases also destructure the second
 * argument as a ParametersHolder to take runtime values by position, such as strings, an
 * OrderAddress, a TileAction or dialog args. Case 24 maps an index and a ListItem to a string key,
 * case 25 yields Unit, and every unmatched id yields a new ClientInfoProvider. The meaning of p1
 * and p2 changes with the id, so callers must pass arguments that match the id's case or a cast
 * fails at runtime.
 */
package app.di

import analytics.AnalyticsHub
import app.zalbevex.ZalbeVexBottomDialogArgs
import app.zalbevex.ZalbeVexViewModel
import app.cancel.CancelReasonsViewModel
import app.departments.DepartmentPublisher
import app.departments.usecase.OrderMapper
import app.device.SchedulersKt
import app.device.StringResolver
import app.di2.EnvironmentStore
import app.layout.PromoRepository
import app.location.LocationWrapper
import app.main.CacheHolder
import app.mapping.OrderCartHolder
import app.order.change.OrderChangeViewModel
import app.order.detail.OrderDetailItemsBuilder
import app.order.edit.EditOrderScreenState
import app.order.ui.TrackOrderViewModel
import app.orderdetail.CourierCallService
import app.orders.CartItemsSource
import app.orders.ChangeOrderInteractor
import app.orders.OrderFiltersController
import app.orders.OrderListCache
import app.orders.OrdersListStore
import app.state.StateHolder
import app.status.StatusCache
import app.update.dialog.ClientInfoProvider
import ads.yandex.YandexBannerModel
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.ui.model.ListItem
import clock.ClockSource
import courier.CourierSource
import courier.assign.CourierAssigner
import courier.location.CourierLocationService
import courier.tracking.ZenmeVelViewModel
import delivery.DeliveryMapService
import delivery.ReviewRepository
import app.departments.list.DepartmentModelMapper
import departments.filter.DepartmentsFilter
import departments3.DepartmentsViewModel
import order.address.args.PaymentViewModel
import order.api.OrderCancelApi
import orders.OrderCardMapper
import orderdetail.OrderDetailViewModel
import orders.detail.DepartmentRepository
import orders.detail.OrderInfoRepository
import orders.status.OrderStatusSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import payments.CheckoutConfig
import payments.PaymentsConfig
import profile.ProfileSource
import promo.mapping.PromoMapper
import returnorder.ReturnDepartmentsInteractor
import returnorder.departments.DepartmentsListViewModel
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import session.logout.SessionManager
import shipping.ShippingSource
import tariff.TariffSource
import tile.action.TileActionViewModel
import tile.source.TileActionSource
import toggle.ToggleSource
import tracking.TrackingInteractor
import tracker.AnalyticsTracker
import map.MapSource
import network.ConnectivityChecker
import locale.LocaleProvider
import app.zalbevex.data.ZalbeVexCache
import routing.RouteSource

// Shared body of several Koin definitions and list callbacks, selected by id.
class DefinitionFactory2(private val id: Int) : (Any?, Any?) -> Any?
 {
  /**
   * Every branch, including the else branch, assigns result exactly once, so the val is definitely
   * initialised before the return. Dependencies are resolved in the order they appear, left to
   * right, while the arguments are evaluated.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
     val result: Any?
     when (this.id) {
            0 -> {
                // OrderInfoRepository takes a ZalbeVexCache, which case 2 constructs, along with
                // four other lookups from the same scope.
                val scope = p1 as Scope
                result = OrderInfoRepository(
                    scope.get<DepartmentRepository>(),
                    scope.get<ReturnDepartmentsInteractor>(),
                    scope.get<ZalbeVexCache>(),
                    scope.get<OrderStatusSource>(),
                    scope.get<CourierSource>()
                )
            }
            1 -> {
                val scope = p1 as Scope
                result = StatusCache(
                    scope.get<TariffSource>(),
                    scope.get<ReturnDepartmentsInteractor>()
                )
            }
            2 -> {
                val scope = p1 as Scope
                // The named qualifier picks the SharedPreferences registered under that exact
                // name. An unqualified get would look up a different definition.
                result = ZalbeVexCache(
                    scope.get<SharedPreferences>(named("order_details_local_prefs"))
                )
            }
            3 -> {
                val scope = p1 as Scope
                // This case takes a single CourierSource and returns a new OrderListCache. Case 18
                // resolves an OrderListCache for TrackOrderViewModel.
                result = OrderListCache(
                    scope.get<CourierSource>()
                )
            }
            // The holder has no dependencies, so neither argument is read and both may be
            // anything.
            4 -> result = OrderCartHolder()
            5 -> {
                val scope = p1 as Scope
                result = CourierAssigner(
                    scope.get<StringResolver>()
                )
            }
            6 -> {
                val scope = p1 as Scope
                // The OrderCartHolder resolved here is the type built by case 4, and the resulting
                // OrderMapper is what case 8 resolves for CartItemsSource.
                result = OrderMapper(
                    scope.get<OrderCancelApi>(),
                    scope.get<OrderCartHolder>()
                )
            }
            7 -> {
                val scope = p1 as Scope
                // The typed destructuring reads the first parameter as a String. If the caller
                // supplied no parameters, or a first parameter of another type, resolution fails
                // at runtime.
                val (arg: String) = p2 as ParametersHolder
                result = PaymentViewModel(
                    scope.get<OrderFiltersController>(),
                    scope.get<SchedulersKt>(),
                    scope.get<PaymentsConfig>(),
                    arg
                )
            }
            8 -> {
                val scope = p1 as Scope
                result = CartItemsSource(
                    scope.get<OrderMapper>()
                )
            }
            9 -> {
                val scope = p1 as Scope
                result = ReviewRepository(
                    scope.get<AnalyticsHub>()
                )
            }
            10 -> {
                val scope = p1 as Scope
                // This case performs eleven lookups, and one of them is OrderInfoRepository, the
                // type built in case 0. Resolving it builds whatever that definition needs as
                // well.
                result = OrderDetailViewModel(
                    scope.get<DepartmentRepository>(),
                    scope.get<SchedulersKt>(),
                    scope.get<CourierCallService>(),
                    scope.get<StringResolver>(),
                    scope.get<TrackingInteractor>(),
                    scope.get<CheckoutConfig>(),
                    scope.get<OrdersListStore>(),
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<OrderInfoRepository>(),
                    scope.get<PromoRepository>(),
                    scope.get<AnalyticsHub>()
                )
            }
            11 -> {
                val scope = p1 as Scope
                // Resolved in this order, passed in constructor order
                val analyticsHub = scope.get<AnalyticsHub>()
                val profileSource = scope.get<ProfileSource>()
                val deliveryMapService = scope.get<DeliveryMapService>()
                val clockSource = scope.get<ClockSource>()
                val courierLocationService = scope.get<CourierLocationService>()
                val toggleSource = scope.get<ToggleSource>()
                // The arguments are the same and sit in the same positions as in case 17. The only
                // difference is that ToggleSource is looked up last instead of third.
                result = TrackingInteractor(
                    analyticsHub,
                    profileSource,
                    toggleSource,
                    deliveryMapService,
                    clockSource,
                    courierLocationService
                )
            }
            12 -> {
                val scope = p1 as Scope
                // EditOrderScreenState takes both ShippingSource and OrderInfoRepository here.
                // Each lookup may trigger construction through the cases above that build those
                // types.
                result = EditOrderScreenState(
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<SchedulersKt>(),
                    scope.get<StringResolver>(),
                    scope.get<CheckoutConfig>(),
                    scope.get<ShippingSource>(),
                    scope.get<OrderInfoRepository>()
                )
            }
            13 -> {
                val scope = p1 as Scope
                // The single String parameter is passed last, after six scope lookups. Its
                // position in the constructor is fixed and does not depend on the order of the
                // lookups.
                val (arg: String) = p2 as ParametersHolder
                result = CancelReasonsViewModel(
                    scope.get<CartItemsSource>(),
                    scope.get<SchedulersKt>(),
                    scope.get<CourierAssigner>(),
                    scope.get<StringResolver>(),
                    scope.get<CheckoutConfig>(),
                    scope.get<ChangeOrderInteractor>(),
                    arg
                )
            }
            14 -> {
                val scope = p1 as Scope
                // The two parameters are matched by position: the first must be a String and the
                // second an OrderAddress. Passing them in the other order fails on the typed
                // destructuring.
                val (arg: String, address: OrderAddress) = p2 as ParametersHolder
                result = DepartmentsViewModel(
                    scope.get<DepartmentPublisher>(),
                    scope.get<DepartmentRepository>(),
                    scope.get<SchedulersKt>(),
                    scope.get<DepartmentModelMapper>(),
                    scope.get<StringResolver>(),
                    scope.get<LocationWrapper>(),
                    scope.get<AnalyticsTracker>(),
                    scope.get<LocaleProvider>(),
                    arg,
                    address
                )
            }
            15 -> {
                val scope = p1 as Scope
                // The eight dependencies come from the scope, including ClockSource and
                // CacheHolder. No runtime parameters are read for this case.
                result = ZenmeVelViewModel(
                    scope.get<DepartmentRepository>(),
                    scope.get<SchedulersKt>(),
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<TariffSource>(),
                    scope.get<ClockSource>(),
                    scope.get<StringResolver>(),
                    scope.get<CacheHolder>(),
                    scope.get<OrderInfoRepository>()
                )
            }
            16 -> {
                val scope = p1 as Scope
                // RouteSource and SessionManager are resolved only in this case. The other eight
                // lookups repeat types used by cases 10 and 12.
                result = OrderChangeViewModel(
                    scope.get<DepartmentRepository>(),
                    scope.get<SchedulersKt>(),
                    scope.get<OrderDetailItemsBuilder>(),
                    scope.get<StringResolver>(),
                    scope.get<TrackingInteractor>(),
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<OrderInfoRepository>(),
                    scope.get<OrdersListStore>(),
                    scope.get<RouteSource>(),
                    scope.get<SessionManager>()
                )
            }
            17 -> {
                val scope = p1 as Scope
                // This is the same construction as case 11, with every argument resolved inline
                // and in constructor order.
                result = TrackingInteractor(
                    scope.get<AnalyticsHub>(),
                    scope.get<ProfileSource>(),
                    scope.get<ToggleSource>(),
                    scope.get<DeliveryMapService>(),
                    scope.get<ClockSource>(),
                    scope.get<CourierLocationService>()
                )
            }
            18 -> {
                val scope = p1 as Scope
                // StateHolder is resolved here, and case 19 is the case that constructs that type
                // from an AnalyticsHub.
                result = TrackOrderViewModel(
                    scope.get<OrderListCache>(),
                    scope.get<SchedulersKt>(),
                    scope.get<StringResolver>(),
                    scope.get<OrderCardMapper>(),
                    scope.get<StateHolder>(),
                    scope.get<CacheHolder>()
                )
            }
            19 -> {
                val scope = p1 as Scope
                result = StateHolder(
                    scope.get<AnalyticsHub>()
                )
            }
            20 -> {
                val scope = p1 as Scope
                // The dialog args come first in the constructor, ahead of the two scope lookups.
                // This is the reverse of the cases where runtime parameters are appended last.
                val (args: ZalbeVexBottomDialogArgs) = p2 as ParametersHolder
                result = ZalbeVexViewModel(
                    args,
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<CourierLocationService>()
                )
            }
            21 -> {
                val scope = p1 as Scope
                // Both parameters are Strings, so the type check cannot catch a swap at the call
                // site. The first value must be the one the view model expects as its sixth
                // argument.
                val (firstArg: String, secondArg: String) = p2 as ParametersHolder
                result = DepartmentsListViewModel(
                    scope.get<ReturnDepartmentsInteractor>(),
                    scope.get<SchedulersKt>(),
                    scope.get<DepartmentModelMapper>(),
                    scope.get<StringResolver>(),
                    scope.get<CacheHolder>(),
                    firstArg,
                    secondArg
                )
            }
            22 -> {
                val scope = p1 as Scope
                scope.get<AnalyticsHub>()
                // DepartmentsFilter is constructed with no arguments. The AnalyticsHub lookup just
                // above runs first, but its value is not kept.
                result = DepartmentsFilter()
            }
            23 -> {
                val scope = p1 as Scope
                // The TileAction parameter goes into the seventh constructor position, between
                // DeliveryMapService and ToggleSource.
                val (action: TileAction) = p2 as ParametersHolder
                result = TileActionViewModel(
                    scope.get<CacheHolder>(),
                    scope.get<MapSource>(),
                    scope.get<SchedulersKt>(),
                    scope.get<StringResolver>(),
                    scope.get<ProfileSource>(),
                    scope.get<DeliveryMapService>(),
                    action,
                    scope.get<ToggleSource>(),
                    scope.get<TileActionSource>(),
                    scope.get<PromoMapper>()
                )
            }
            24 -> {
                // Here the arguments are an Int index and a ListItem rather than a Scope, and the
                // result is a string key for the item.
                val index = p1 as Int
                val item = p2 as ListItem
                // Banner models use their bannerId. Any other item is keyed by runtime class name,
                // id and index. For example, an item of class a.B with id 7 at index 3 gives
                // "a.B_7_3". Including the index means the key of a non-banner item changes when
                // the item moves.
                result =
                    if (item is YandexBannerModel)
                        item.bannerId
                    else
                        "${item.javaClass.name}_${item.id}_$index"
            }
            // Neither argument is read; the result is always Unit.
            25 -> result = Unit
            26 -> {
                val scope = p1 as Scope
                // The stored preferences come from the SharedPreferences qualified by this name,
                // which is separate from the one case 2 uses.
                result = EnvironmentStore(
                    scope.get<SharedPreferences>(named("PUSH_TOKEN_PREF_NAME"))
                )
            }
            27 -> {
                val scope = p1 as Scope
                // androidContext reads the Android Context registered with Koin. The string is the
                // value of Context.CONNECTIVITY_SERVICE, so the returned service is cast to
                // ConnectivityManager.
                result = scope.androidContext().getSystemService("connectivity") as ConnectivityManager
            }
            28 -> {
                val scope = p1 as Scope
                // ConnectivityChecker receives the ConnectivityManager resolved from the scope,
                // which is the type case 27 provides.
                result = ConnectivityChecker(
                    scope.get<ConnectivityManager>()
                )
            }
            else -> result = ClientInfoProvider()
        }
     // The value is returned as Any?, so callers cast it back to the type their id produces.
     return result
  }
}
