/*
 * Selects one of several unrelated bodies by a fixed index behind one Function1 type: Koin module
 * and scope registrations, an error handler for a session-config DataStore, argument-forwarding
 * helpers and pure state transforms. Registration branches cast the argument to Module or
 * ScopeDSL, add definitions whose builders are other index-selected objects such as
 * OrderModuleDefinitions, ScreenDefinitions, TileDefinitions, OrderScopeDefinitions and
 * CoreDefinitions, and then return Unit. Branch 1 passes new instances of this class with idx 3
 * and 0 as scope blocks, so those two indices must stay scope registrations. The remaining
 * branches cast the argument and return a computed value. Because idx is fixed at construction,
 * each instance always takes the same branch, and the argument must match the type that branch
 * casts to or a ClassCastException is thrown.
 */
package app.di

import myaddress.MyAddressFragment2
import myaddress.MyAddressViewModel
import analytics.AnalyticsService
import android.net.ConnectivityManager
import android.util.Log
import androidx.datastore.core.CorruptionException
import cancel.CancelReasonsViewModel
import com.vk.id.internal.api.VKIDApiService
import com.vk.id.internal.auth.AuthActivity
import com.vk.id.internal.auth.`AuthActivity$handleStartAuth$1`
import com.vk.id.network.http.HttpResponse
import config.ApiConfigProvider
import config.ClientConfigProvider
import connectivity.ConnectivityChecker
import core.AppEnvironment
import core.CoreDefinitions
import courier.CourierViewModel
import departments.filter.DepartmentsFilter
import departments.list.ReturnOrderDepartmentsListViewModel
import editaddress.EditOrderAddressViewModel
import editorder.EditOrderViewModel
import map.MapSource
import network.ApiFactory
import network.NetworkClient
import order.api.OrderApi
import order.api.OrderCancelApi
import ordercard.OrderCardMapper
import orderconfig.OrderSettingsProvider
import orderdata.OrderDataSource
import orderdetails.OrderDetailsViewModel
import orderhistory.OrderHistoryApi
import orderhistory.OrderHistoryRepository
import orderinfo.OrderInfoScreen
import orderinfo.OrderInfoViewModel
import orderpayment.OrderPaymentViewModel
import orderpayment.args.OrderPaymentArgs
import orderrating.OrderRatingViewModel
import orders.OrdersInteractor
import orders.OrdersRepository
import orderstatus.OrderStatusScreen
import orderstatus.OrderStatusViewModel
import orderstore.OrderCache
import orderstore.OrderStore
import ordertracking.OrderTrackingViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL
import paymentdialog.PaymentViewModel
import payments.CheckoutConfig
import payments.PaymentsConfig
import profile.ProfileViewModel
import returnorder.ReturnOrderLoading
import returnorder.ReturnOrderResult
import returnorder.ReturnOrderState
import app.adapter.ReturnOrderViewModel
import returnorder.data.ReturnOrderInteractor
import returnorder.data.ReturnOrderRepository
import returnorder.departments.ReturnOrderDepartmentsScreen
import returnorder.departments.ReturnOrderDepartmentsViewModel
import returnorder.departments.map.ReturnOrderDepartmentMapViewModel
import returnorder.list.ReturnOrderListViewModel
import returnorder.step.ReturnOrderStepScreen
import returnorder.step.ReturnOrderStepViewModel
import returnorder.terminal.ReturnTerminalApi
import returns.ReturnSource
import ru.lanlalix.features.order.cancel.CancelReasonsFragment
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.features.order.tiles.TileActionFragment
import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment
import ru.lanlalix.features.payment.PaymentBottomDialog
import ru.lanlalix.features.returnOrder.ReturnOrderFragment
import ru.lanlalix.features.returnOrder.list.ReturnOrderListBottomDialog
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment
import screen.ScreenLoadState
import session.SessionManager
import sessions.SessionConfigs
import app.task.DataRepository
import storage.KeyValueStorage
import tiles.action.TileActionViewModel
import tiles.definitions.TileDefinitions
import app.synelix.action.SyneLixActionViewModel
import tiles.shared.TileActionState
import tiles.source.TileActionSource

// Koin module and scope declarations, error handlers and screen state updates, chosen by [idx]
class DispatchingLambda(val idx: Int) : Function1<Any, Any> {
    /**
     * The casts to Definition and to ScopeDSL.() -> Unit check only the raw function type at
     * runtime, because the type arguments are erased, so a builder that produces the wrong type is
     * not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        // The when is used as a statement: value branches leave through their own return, and
        // registration branches fall through to the final return Unit. Any idx outside 0..28,
        // negative values included, reaches the else branch.
        when (idx) {
            0 -> {
                // Runs as the scope block for ReturnOrderDepartmentsListDialogFragment (see branch
                // 1). The view model is a factory and is built anew on each request, while
                // DepartmentsFilter is scoped, so every request within one fragment scope shares
                // one filter until that scope closes.
                val scope = p1 as ScopeDSL
                scope.factory<ReturnOrderDepartmentsListViewModel>(
                    definition = ScreenDefinitions(21) as Definition<ReturnOrderDepartmentsListViewModel>,
                )
                scope.scoped<DepartmentsFilter>(
                    definition = ScreenDefinitions(22) as Definition<DepartmentsFilter>,
                )
            }
            1 -> {
                // Registers the order feature's shared objects and per-screen scopes on the given
                // Module. single keeps one instance per Koin application and factory builds a new
                // one per lookup; either way the definition is only stored here, and nothing is
                // built until the type is requested.
                val module = p1 as Module
                module.single<OrderCancelApi>(definition = OrderModuleDefinitions(24) as Definition<OrderCancelApi>)
                module.single<OrderApi>(definition = OrderModuleDefinitions(0) as Definition<OrderApi>)
                module.factory<OrdersInteractor>(definition = OrderModuleDefinitions(10) as Definition<OrdersInteractor>)
                module.single<OrderStore>(definition = OrderModuleDefinitions(11) as Definition<OrderStore>)
                module.single<OrderCache>(definition = OrderModuleDefinitions(12) as Definition<OrderCache>)
                module.single<OrderHistoryRepository>(
                    definition = OrderModuleDefinitions(13) as Definition<OrderHistoryRepository>,
                )
                module.single<PaymentsConfig>(definition = OrderModuleDefinitions(14) as Definition<PaymentsConfig>)
                module.single<CheckoutConfig>(definition = OrderModuleDefinitions(15) as Definition<CheckoutConfig>)
                module.single<ShippingSourceAlias>(definition = OrderModuleDefinitions(16) as Definition<ShippingSourceAlias>)
                // Equivalent to module.scope<EditOrderFragment> with branch 3 as the block; the
                // scope is keyed by the fragment class through TypeQualifier, so only scopes
                // created for that class can resolve EditOrderViewModel.
                module.scope(
                    TypeQualifier(EditOrderFragment::class),
                    DispatchingLambda(3) as ScopeDSL.() -> Unit,
                )
                // Each scope<T> block is keyed by the screen class T, and the view models inside
                // are factories, so a screen gets a fresh instance on every lookup within its
                // scope.
                module.scope<MyAddressFragment2> {
                    factory<MyAddressViewModel>(definition = OrderScopeDefinitions(4) as Definition<MyAddressViewModel>)
                }
                module.scope<OrderInfoScreen> {
                    factory<OrderInfoViewModel>(definition = OrderScopeDefinitions(15) as Definition<OrderInfoViewModel>)
                }
                module.scope<OrderStatusScreen> {
                    factory<OrderStatusViewModel>(
                        definition = OrderScopeDefinitions(26) as Definition<OrderStatusViewModel>,
                    )
                }
                module.scope<EditOrderAddressContainerFragment> {
                    factory<EditOrderAddressViewModel>(
                        definition = ScreenDefinitions(7) as Definition<EditOrderAddressViewModel>,
                    )
                }
                module.scope<CancelReasonsFragment> {
                    factory<CancelReasonsViewModel>(
                        definition = ScreenDefinitions(13) as Definition<CancelReasonsViewModel>,
                    )
                }
                module.scope<TileActionFragment> {
                    factory<TileActionViewModel>(definition = ScreenDefinitions(23) as Definition<TileActionViewModel>)
                    // TileActionState is declared separately in each fragment scope with its own
                    // definition. A TileActionFragment and a SyneLixActionFragment never share
                    // one state instance.
                    scoped<TileActionState>(definition = TileDefinitions(26) as Definition<TileActionState>)
                }
                // scoped keeps one TileActionState per scope instance, so two
                // SyneLixActionFragment scopes open at the same time each hold their own state.
                module.scope<SyneLixActionFragment> {
                    factory<SyneLixActionViewModel>(
                        definition = TileDefinitions(27) as Definition<SyneLixActionViewModel>,
                    )
                    scoped<TileActionState>(definition = TileDefinitions(28) as Definition<TileActionState>)
                }
                module.scope<PaymentBottomDialog> {
                    factory<PaymentViewModel>(definition = TileDefinitions(29) as Definition<PaymentViewModel>)
                }
                module.scope<ReturnOrderFragment> {
                    factory<ReturnOrderViewModel>(
                        definition = OrderModuleDefinitions(1) as Definition<ReturnOrderViewModel>,
                    )
                }
                module.scope<ReturnOrderStepScreen> {
                    factory<ReturnOrderStepViewModel>(
                        definition = OrderModuleDefinitions(2) as Definition<ReturnOrderStepViewModel>,
                    )
                }
                module.scope<ReturnOrderDepartmentsScreen> {
                    factory<ReturnOrderDepartmentsViewModel>(
                        definition = OrderModuleDefinitions(3) as Definition<ReturnOrderDepartmentsViewModel>,
                    )
                }
                module.scope<ReturnOrderDepartmentMapFragment> {
                    factory<ReturnOrderDepartmentMapViewModel>(
                        definition = OrderModuleDefinitions(4) as Definition<ReturnOrderDepartmentMapViewModel>,
                    )
                }
                // Uses branch 0 as the scope block, which registers the list view model and a
                // DepartmentsFilter shared within this dialog's scope.
                module.scope(
                    TypeQualifier(ReturnOrderDepartmentsListDialogFragment::class),
                    DispatchingLambda(0) as ScopeDSL.() -> Unit,
                )
                module.scope<ReturnOrderListBottomDialog> {
                    factory<ReturnOrderListViewModel>(
                        definition = OrderModuleDefinitions(5) as Definition<ReturnOrderListViewModel>,
                    )
                }
                // ReturnOrderInteractor is a factory, so each consumer gets its own instance,
                // while the repository, terminal API and source below are single and shared by
                // every interactor.
                module.factory<ReturnOrderInteractor>(
                    definition = OrderModuleDefinitions(6) as Definition<ReturnOrderInteractor>,
                )
                module.single<ReturnOrderRepository>(
                    definition = OrderModuleDefinitions(7) as Definition<ReturnOrderRepository>,
                )
                module.single<ReturnTerminalApi>(definition = OrderModuleDefinitions(8) as Definition<ReturnTerminalApi>)
                module.single<ReturnSource>(definition = OrderModuleDefinitions(9) as Definition<ReturnSource>)
            }
            2 -> {
                // Second group of order-feature singletons, registered separately from branch 1.
                // Koin resolves a definition's dependencies when it is first requested, so the
                // order of these lines does not limit what they can inject.
                val module = p1 as Module
                module.single<ClientConfigProvider>(
                    definition = OrderModuleDefinitions(17) as Definition<ClientConfigProvider>,
                )
                module.single<OrderHistoryApi>(definition = OrderModuleDefinitions(18) as Definition<OrderHistoryApi>)
                module.single<OrdersRepository>(definition = OrderModuleDefinitions(19) as Definition<OrdersRepository>)
                module.single<MapSource>(definition = OrderModuleDefinitions(20) as Definition<MapSource>)
                module.single<ApiConfigProvider>(definition = OrderModuleDefinitions(21) as Definition<ApiConfigProvider>)
                module.single<OrderCardMapper>(definition = OrderModuleDefinitions(22) as Definition<OrderCardMapper>)
                module.single<OrderSettingsProvider>(
                    definition = OrderModuleDefinitions(23) as Definition<OrderSettingsProvider>,
                )
                module.single<TileActionSource>(definition = OrderModuleDefinitions(25) as Definition<TileActionSource>)
            }
            3 -> {
                // Scope block used by branch 1 for EditOrderFragment; it adds only the view model
                // factory.
                val scope = p1 as ScopeDSL
                scope.factory<EditOrderViewModel>(definition = ScreenDefinitions(12) as Definition<EditOrderViewModel>)
            }
            4 -> {
                // Scope block in which the view model is built per lookup while OrderPaymentArgs
                // is scoped, so every view model created in one scope instance reads the same args
                // object.
                val scope = p1 as ScopeDSL
                scope.factory<OrderPaymentViewModel>(
                    definition = ScreenDefinitions(18) as Definition<OrderPaymentViewModel>,
                )
                scope.scoped<OrderPaymentArgs>(definition = ScreenDefinitions(19) as Definition<OrderPaymentArgs>)
            }
            5 -> {
                // Branches 5 and 6 each pair a view model with an OrderDataSource factory but use
                // different builders (11 and 17), so the source a screen receives depends on which
                // of the two blocks its scope was declared with.
                val scope = p1 as ScopeDSL
                scope.factory<OrderDetailsViewModel>(
                    definition = ScreenDefinitions(10) as Definition<OrderDetailsViewModel>,
                )
                scope.factory<OrderDataSource>(definition = ScreenDefinitions(11) as Definition<OrderDataSource>)
            }
            6 -> {
                val scope = p1 as ScopeDSL
                scope.factory<OrderTrackingViewModel>(
                    definition = ScreenDefinitions(16) as Definition<OrderTrackingViewModel>,
                )
                scope.factory<OrderDataSource>(definition = ScreenDefinitions(17) as Definition<OrderDataSource>)
            }
            // Branches 7, 8 and 9 are scope blocks of the same shape, each holding a single view
            // model factory.
            7 -> {
                val scope = p1 as ScopeDSL
                scope.factory<OrderRatingViewModel>(definition = ScreenDefinitions(14) as Definition<OrderRatingViewModel>)
            }
            8 -> {
                val scope = p1 as ScopeDSL
                scope.factory<CourierViewModel>(definition = ScreenDefinitions(15) as Definition<CourierViewModel>)
            }
            9 -> {
                val scope = p1 as ScopeDSL
                scope.factory<ProfileViewModel>(definition = ScreenDefinitions(20) as Definition<ProfileViewModel>)
            }
            10 -> {
                // Logs the corrupted DataStore read under the FirebaseSessions tag and returns
                // SessionConfigs.DEFAULT, giving the caller a usable value in place of the
                // exception.
                val ex = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                return SessionConfigs.DEFAULT
            }
            // Branches 11 and 12 cast the argument to HttpResponse and return whatever the
            // VKIDApiService helper returns; an argument of any other type throws
            // ClassCastException.
            11 -> return VKIDApiService.c(p1 as HttpResponse)
            12 -> return VKIDApiService.d(p1 as HttpResponse)
            // Branches 13 and 14 ignore the argument and return Unit, acting as no-op callbacks.
            13 -> return Unit
            14 -> return Unit
            15 -> {
                // Keeps the current loading flag and clears the second flag; for example,
                // ScreenLoadState(true, true) becomes ScreenLoadState(true, false).
                val state = p1 as ScreenLoadState
                val isLoading = state.isLoading
                return ScreenLoadState(isLoading, false)
            }
            // Branches 16 and 17 ignore the incoming state and return a fixed one: 16 sets loading
            // with the second flag off, and 17 does the reverse.
            16 -> return ScreenLoadState(true, false)
            17 -> return ScreenLoadState(false, true)
            // Branches 18 to 25 each cast the argument to Throwable and return the result of a
            // different static helper, so changing an index changes which helper handles the
            // error.
            18 -> return AuthActivity.n(p1 as Throwable)
            19 -> return AuthActivity.i(p1 as Throwable)
            20 -> return AuthActivity.j(p1 as Throwable)
            21 -> return AuthActivity.c(p1 as Throwable)
            22 -> return AuthActivity.k(p1 as Throwable)
            23 -> return AuthActivity.d(p1 as Throwable)
            24 -> return AuthActivity.l(p1 as Throwable)
            25 -> return `AuthActivity$handleStartAuth$1`.a(p1 as Throwable)
            26 -> {
                // copy keeps every other field of the state; this branch marks loading and sets
                // status to ReturnOrderLoading.
                val state = p1 as ReturnOrderState
                return state.copy(isLoading = true, status = ReturnOrderLoading)
            }
            27 -> {
                // Branches 27 and 28 replace only status, wrapping DataRepository.PENDING or
                // DataRepository.ERROR in ReturnOrderResult. isLoading is carried over unchanged
                // from the incoming state, so after branch 26 it stays true unless something else
                // resets it.
                val state = p1 as ReturnOrderState
                return state.copy(status = ReturnOrderResult(DataRepository.PENDING))
            }
            28 -> {
                val state = p1 as ReturnOrderState
                return state.copy(status = ReturnOrderResult(DataRepository.ERROR))
            }
            else -> {
                // Core singletons shared across features. com.google.gson.j is registered under
                // its own class, so consumers must request that exact type.
                val module = p1 as Module
                module.single<AppEnvironment>(definition = ScreenDefinitions(26) as Definition<AppEnvironment>)
                module.single<ConnectivityManager>(definition = ScreenDefinitions(27) as Definition<ConnectivityManager>)
                module.single<ConnectivityChecker>(definition = ScreenDefinitions(28) as Definition<ConnectivityChecker>)
                module.single<SessionManager>(definition = ScreenDefinitions(29) as Definition<SessionManager>)
                module.single<NetworkClient>(definition = CoreDefinitions(0) as Definition<NetworkClient>)
                module.single<ApiFactory>(definition = CoreDefinitions(1) as Definition<ApiFactory>)
                module.single<KeyValueStorage>(definition = CoreDefinitions(2) as Definition<KeyValueStorage>)
                module.single<com.google.gson.j>(definition = CoreDefinitions(3) as Definition<com.google.gson.j>)
                module.single<AnalyticsService>(definition = CoreDefinitions(4) as Definition<AnalyticsService>)
            }
        }
        // Return value for the registration branches; when an instance is invoked as a ScopeDSL.()
        // -> Unit block, this Unit matches the declared result type.
        return Unit
    }
}

/**
 * Gives shipping.ShippingSource the local name used in branch 1; because it is private, the alias
 * is visible only in this file.
 */
private typealias ShippingSourceAlias = shipping.ShippingSource
