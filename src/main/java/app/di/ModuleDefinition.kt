/*
 * A Koin definition callback: Koin calls it with the current scope and the injection parameters,
 * and the index fixed at construction picks which object it builds and returns as Any. Each branch
 * asks the scope for its dependencies in the order written, then passes them to a constructor.
 * Several branches need what other branches build: AuthTokenStore (0) feeds 7 and 19,
 * WebViewPresenter (3) and SupportContactsLoader (20) feed 5, OrderApi (9) feeds 21, ReviewService
 * (10) feeds 20, and DepartmentRepository (28) feeds 4 and 15. Branches 6, 8 and 19 also read a
 * value the caller must pass at injection time.
 */
package app.di

import app.address.AddressDataSource
import n40.AddressEntityMapper
import analytics.AnalyticsHub
import android.content.Context
import order.api.OrderApi
import app.auth.AuthTokenStore
import app.main.CacheHolder
import orders.OrderCardMapper
import config.PaymentsConfig
import courier.CourierSource
import app.departments.mapper.DepartmentMapper
import app.departments.list.DepartmentModelMapper
import orders.detail.DepartmentRepository
import departmentsmap.DepartmentsMapViewModel
import departmentsscreen.DepartmentsViewModel
import details.OrderDetailsPresenter
import app.device.PackageChecker
import app.device.PreferencesHolder
import device.SchedulersProvider
import app.device.StringResolver
import app.di2.EnvironmentStore
import formatting.OrderInfoFormatter
import locale.LocaleProvider
import app.location.LocationWrapper
import app.mapping.DispatchAdapter
import app.mapping.OrderAddressMapper
import app.mapping.OrderDeptMapPresenter
import app.mapping.OrderMapper
import app.mapping.OrderTrackingStore
import mapping.ParcelMapper
import app.mapping.Placeholder
import app.mapping.ReturnStatusParser
import maps.MapSource
import app.tabs.util.DepartmentsMapViewModelState
import myaddress.MyAddressViewModel
import notifications.NotificationService
import orderdetail.OrderDetailItemsBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.orders.ChangeOrderInteractor
import app.orders.OrderFiltersController
import app.orders.OrderSearchUseCase
import app.orders.OrdersListStore
import orders.list.OrdersListViewModel
import app.orders2.OrdersViewModel
import payment.webview.PaymentWebViewModel
import profile.ProfileUseCase
import app.departments.usecase.OrderDetailRepository
import retrofit2.Retrofit
import review.ReviewService
import ru.lanlalix.domain.entity.order.list.OrdersTab
import search.OrderSearchViewModel
import session.logout.SessionManager
import shipping.ShippingSource
import stats.AnalyticsService
import app.support.contacts.SupportContactsLoader
import supportscreen.SupportViewModel
import tariffs.TariffSource
import tiles.TileActionSource
import trackers.AnalyticsTracker
import webpage.WebPageViewModel
import webview.WebViewPresenter

/**
 * Koin definitions (single, scoped, factory and viewModel) gathered into one function;
 * [index] selects which definition is built.
 */
class ModuleDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Resolves dependencies lazily on each call; nothing is cached here, so whether a result is
     * shared or rebuilt depends on how Koin registered this definition. The caller receives Any
     * and relies on the index matching the declared type.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any {
        // Indices 0 through 28 each have their own branch; any other value, including a negative
        // one, falls to the final branch.
        return when (index) {
            // The resulting AuthTokenStore is later requested by the branches for OrdersViewModel
            // (7) and OrdersListViewModel (19).
            0 -> scope.get<AnalyticsHub>().let { AuthTokenStore(it) }
            // Builds the OrderDetailsPresenter that branch 2 requests when it builds the search
            // view model.
            1 -> scope.get<AnalyticsHub>().let {
                OrderDetailsPresenter(it)
            }
            // Resolves StringResolver before OrderDetailsPresenter; if either lookup fails, Koin
            // throws and no view model is built.
            2 -> scope.get<StringResolver>().let { res ->
                scope.get<OrderDetailsPresenter>().let { orderDetailsPresenter ->
                    OrderSearchViewModel(res, orderDetailsPresenter)
                }
            }
            // Builds the WebViewPresenter that the support screen definition (5) requests.
            3 -> scope.get<AnalyticsHub>().let {
                WebViewPresenter(it)
            }
            // The eight lookups run outermost first, and the constructor gets them in that same
            // order. DepartmentRepository here comes from whatever definition the scope holds for
            // that type, such as branch 28.
            4 -> scope.get<ProfileUseCase>().let { profileUseCase ->
                scope.get<SchedulersProvider>().let { schedulers ->
                    scope.get<AddressEntityMapper>().let { addressMapper ->
                        scope.get<AddressDataSource>().let { addressRepository ->
                            scope.get<StringResolver>().let { stringProvider ->
                                scope.get<PaymentsConfig>().let { paymentsConfig ->
                                    scope.get<ShippingSource>().let { shippingSource ->
                                        scope.get<DepartmentRepository>().let { departmentRepository ->
                                            MyAddressViewModel(profileUseCase, schedulers, addressMapper, addressRepository, stringProvider, paymentsConfig, shippingSource, departmentRepository)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Needs SupportContactsLoader, which branch 20 can build from ReviewService,
            // preferences and environment.
            5 -> scope.get<SupportContactsLoader>().let { contactsRepository ->
                scope.get<WebViewPresenter>().let { webViewPresenter ->
                    scope.get<PackageChecker>().let { packageChecker ->
                        SupportViewModel(contactsRepository, webViewPresenter, packageChecker)
                    }
                }
            }
            // The caller must pass a String as the first injection parameter; for example,
            // parametersOf("page") yields a WebPageViewModel for that value plus the scoped
            // CacheHolder. Missing or wrongly typed parameters make Koin throw.
            6 -> WebPageViewModel(
                definitionParameters.elementAt<String>(0, String::class),
                scope.get<CacheHolder>()
            )
            // Combines the list store (22), the token store (0) and the search use case (23) with
            // services resolved from elsewhere in the graph.
            7 -> scope.get<OrdersListStore>().let { store ->
                scope.get<SchedulersProvider>().let { schedulers ->
                    scope.get<AuthTokenStore>().let { authTokenStore ->
                        scope.get<OrderSearchUseCase>().let { orderSearchUseCase ->
                            scope.get<AnalyticsService>().let { analyticsService ->
                                scope.get<NotificationService>().let { notificationService ->
                                    scope.get<CacheHolder>().let { cacheHolder ->
                                        scope.get<SessionManager>().let { sessionManager ->
                                            OrdersViewModel(store, schedulers, authTokenStore, orderSearchUseCase, analyticsService, notificationService, cacheHolder, sessionManager)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The URL is read from the injection parameters before any scope lookup, so a missing
            // parameter fails before dependencies are resolved.
            8 -> definitionParameters.elementAt<String>(0, String::class).let { url ->
                scope.get<CacheHolder>().let { cacheHolder ->
                    scope.get<TariffSource>().let { tariffSource ->
                        scope.get<ChangeOrderInteractor>().let { changeOrderInteractor ->
                            PaymentWebViewModel(url, cacheHolder, tariffSource, changeOrderInteractor)
                        }
                    }
                }
            }
            // Retrofit builds a proxy that implements OrderApi's annotated methods over the
            // scope's Retrofit instance; branch 21 consumes that interface.
            9 -> scope.get<Retrofit>().create(OrderApi::class.java)
            // Same Retrofit instance, but a ReviewService proxy, which branch 20 requests under
            // the name apiService.
            10 -> scope.get<Retrofit>().create(ReviewService::class.java)
            // Depends on the OrderTrackingStore produced by branch 13.
            11 -> scope.get<StringResolver>().let { stringProvider ->
                scope.get<OrderTrackingStore>().let { trackingStore ->
                    OrderDetailItemsBuilder(stringProvider, trackingStore)
                }
            }
            // Has no dependencies; it is constructed directly.
            12 -> OrderInfoFormatter()
            // Resolves StringResolver before constructing OrderTrackingStore with no arguments.
            13 -> scope.get<StringResolver>().let {
                OrderTrackingStore()
            }
            // Built with a fixed constructor argument and no scope lookups.
            14 -> DispatchAdapter(0)
            // Shares DepartmentRepository and OrderFiltersController with other department screens
            // through the scope.
            15 -> scope.get<SchedulersProvider>().let { schedulers ->
                scope.get<DepartmentModelMapper>().let { departmentMapper ->
                    scope.get<StringResolver>().let { stringResolver ->
                        scope.get<OrderFiltersController>().let { filtersController ->
                            scope.get<PaymentsConfig>().let { paymentsConfig ->
                                scope.get<ShippingSource>().let { shippingSource ->
                                    scope.get<DepartmentRepository>().let { departmentRepository ->
                                        DepartmentsViewModel(schedulers, departmentMapper, stringResolver, filtersController, paymentsConfig, shippingSource, departmentRepository)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Resolves the map presenter (25) and the return status parser (27) before
            // constructing OrderMapper with no arguments.
            16 -> scope.get<OrderDeptMapPresenter>().let { deptMap ->
                scope.get<ReturnStatusParser>().let { returnStatus ->
                    OrderMapper()
                }
            }
            // Has no dependencies and is requested by OrderDetailRepository (21).
            17 -> OrderAddressMapper()
            // The Placeholder built here is requested by branch 21 under the name
            // placeholderGenerator.
            18 -> Placeholder()
            // A block is used because the tab parameter must be read before the nested lookups.
            19 -> {
                // The caller supplies the OrdersTab as the first injection parameter, for example
                // parametersOf(someTab), so one definition can produce a distinct list view model
                // per tab.
                val tab = definitionParameters.elementAt<OrdersTab>(0, OrdersTab::class)
                // The ten lookups feed the constructor in order, with the tab inserted second to
                // last before AnalyticsService.
                scope.get<OrdersListStore>().let { store ->
                    scope.get<SchedulersProvider>().let { schedulers ->
                        scope.get<OrderCardMapper>().let { cardMapper ->
                            scope.get<StringResolver>().let { resourceProvider ->
                                scope.get<AuthTokenStore>().let { tokenStore ->
                                    scope.get<TileActionSource>().let { tileAction ->
                                        scope.get<ChangeOrderInteractor>().let { changeOrderInteractor ->
                                            scope.get<OrderSearchUseCase>().let { orderSearchUseCase ->
                                                scope.get<MapSource>().let { mapSource ->
                                                    scope.get<AnalyticsService>().let { analyticsService ->
                                                        OrdersListViewModel(
                                                            store,
                                                            schedulers,
                                                            cardMapper,
                                                            resourceProvider,
                                                            tokenStore,
                                                            tileAction,
                                                            changeOrderInteractor,
                                                            orderSearchUseCase,
                                                            mapSource,
                                                            tab,
                                                            analyticsService
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // ReviewService here is the Retrofit proxy from branch 10, so contacts loading goes
            // through that API.
            20 -> scope.get<ReviewService>().let { apiService ->
                scope.get<PreferencesHolder>().let { preferencesHolder ->
                    scope.get<EnvironmentStore>().let { environmentStore ->
                        SupportContactsLoader(apiService, preferencesHolder, environmentStore)
                    }
                }
            }
            // Gathers the OrderApi proxy (9) and the mappers from branches 16, 17 and 18 plus
            // environment settings for the detail repository.
            21 -> scope.get<OrderApi>().let { apiService ->
                scope.get<OrderMapper>().let { orderMapper ->
                    scope.get<ParcelMapper>().let { parcelMapper ->
                        scope.get<Placeholder>().let { placeholderGenerator ->
                            scope.get<DepartmentMapper>().let { departmentMapper ->
                                scope.get<OrderAddressMapper>().let { addressMapper ->
                                    scope.get<EnvironmentStore>().let { environmentStore ->
                                        OrderDetailRepository(apiService, orderMapper, parcelMapper, placeholderGenerator, departmentMapper, addressMapper, environmentStore)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The single-argument store that branches 7 and 19 request.
            22 -> scope.get<CourierSource>().let { courierRepository ->
                OrdersListStore(courierRepository)
            }
            // Requested by both OrdersViewModel (7) and OrdersListViewModel (19).
            23 -> scope.get<SchedulersProvider>().let { schedulers ->
                scope.get<CourierSource>().let { courierRepository ->
                    OrderSearchUseCase(schedulers, courierRepository)
                }
            }
            // Has no dependencies; branch 19 requests it.
            24 -> OrderCardMapper()
            // Has no dependencies; branch 16 resolves it.
            25 -> OrderDeptMapPresenter()
            // Nine lookups run outermost first; DepartmentsMapViewModelState is resolved last and
            // passed last.
            26 -> scope.get<SchedulersProvider>().let { schedulers ->
                scope.get<DepartmentModelMapper>().let { departmentModelMapper ->
                    scope.get<DepartmentPublisher>().let { departmentPublisher ->
                        scope.get<StringResolver>().let { stringResolver ->
                            scope.get<LocationWrapper>().let { locationWrapper ->
                                scope.get<AnalyticsTracker>().let { analyticsTracker ->
                                    scope.get<LocaleProvider>().let { localeProvider ->
                                        scope.get<OrderFiltersController>().let { orderFiltersController ->
                                            scope.get<DepartmentsMapViewModelState>().let { departmentsMapViewModelState ->
                                                DepartmentsMapViewModel(schedulers, departmentModelMapper, departmentPublisher, stringResolver, locationWrapper, analyticsTracker, localeProvider, orderFiltersController, departmentsMapViewModelState)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Has no dependencies; branch 16 resolves it.
            27 -> ReturnStatusParser()
            // The repository that branches 4 and 15 request, combining courier and tariff sources.
            28 -> scope.get<CourierSource>().let { courierRepository ->
                scope.get<TariffSource>().let { tariffSource ->
                    DepartmentRepository(courierRepository, tariffSource)
                }
            }
            else -> scope.androidContext().getSharedPreferences("order_details_local_prefs", Context.MODE_PRIVATE)
        }
    }
}
