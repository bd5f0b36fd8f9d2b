/*
 * Turns one integer into one of many behaviours behind a single Function1 type. invoke switches on
 * the selector fixed at construction, so a given instance always runs the same branch. Selectors 0
 * through 27 cast the argument where needed and return whatever the matching helper call returns.
 * Selector 28 and every other value treat the argument as a Koin Module, register bean definitions
 * into it and return Unit. Nothing but the selector is stored, so one instance can be invoked
 * repeatedly.
 */
package app.dispatch2

import analytics.AnalyticsService
import android.content.SharedPreferences
import app.auth.AuthTokenStore
import zalbevex.ZalbeVexCache
import cart.CartRepositoryDefinition
import clock.ClockSource
import core.CoreDefinitions
import app.orderdetail.CourierCallService
import courierassign.CourierAssigner
import courierlocation.CourierLocationService
import couriersource.CourierSource
import deliverymap.DeliveryMapService
import departments.DepartmentCache
import orders.detail.DepartmentRepository
import injection.InjectionTarget
import loader.LoaderApi
import notifications.NotificationService
import order.api.OrderApi
import orders.OrderCardMapper
import app.mapping.DispatchAdapter
import app.mapping.OrderAddressMapper
import app.mapping.OrderCartHolder
import app.order.detail.OrderDetailItemsBuilder
import orderdetail.OrderMapper
import app.mapping.OrderTrackingStore
import app.mapping.ReturnStatusParser
import app.status.StatusCache
import orderdetailsdomain.OrderDetailsUseCase
import orderdetailspresenter.OrderDetailsPresenter
import orderdetailsscreen.OrderDetailsScreen
import orderdi.OrderDefinitions
import orderdi.OrderDetailDefinitions
import orderdi.ScreenScopes
import orderdi.ServiceDefinitions
import orders.detail.OrderInfoRepository
import orders.list.OrdersListViewModel
import orderlistdomain.OrderListUseCase
import orderrepository.OrderRepositoryDefinition
import app.orders.CartItemsSource
import app.orders.OrderListCache
import app.orders.OrderSearchUseCase
import app.orders.OrdersListStore
import ordersearch.OrderSearchViewModel
import orderstatus.OrderStatusSource
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import payment.webview.PaymentWebViewModel
import resources.ResourceProvider
import review.ReviewService
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment
import ru.lanlalix.features.order.search.SearchOrderFragment
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import ru.lanlalix.features.payment.webView.WebViewPaymentFragment
import ru.lanlalix.features.webView.base.WebViewFragment
import app.support.contacts.SupportContactsLoader
import webviewpresenter.WebViewPresenter
import webviewrepository.WebViewRepository
import webviewrouter.WebViewRouter
import webviewscreen.WebViewScreen
import websettings.WebViewSettings
import yads.ChainLink
import yads.CollectionFactory
import yads.DataMapper
import yads.EventSource
import yads.InjectionTargetHelper
import yads.ListConverter
import yads.NameNormalizer
import yads.ObjectConverter
import yads.ObjectInspector
import yads.ObjectLogger
import yads.ObjectWrapper
import yads.RequestBuilder
import yads.RequestSpec
import yads.ResourceRef
import yads.StringDecoder
import yads.StringFormatter
import yads.StringParser
import yads.StringValidator
import yads.TypeResolver
import yads.ValueConverter

/**
 * Function picked by [selector]: the low indices forward the argument to helper functions,
 * 28 and every other value fill a Koin module with definitions.
 */
@OptIn(KoinInternalApi::class)
class ModuleDispatcher(val selector: Int) : Function1<Any?, Any?> {

    /**
     * The argument is untyped, and each branch decides how to read it. A cast to a nullable type
     * such as String? lets null through to the helper but throws ClassCastException for any other
     * non-null type. The casts to Module in the last two branches also throw for null.
     */
    override fun invoke(scope: Any?): Any? {
        // Selection is by exact value with no range check, so a negative selector or anything
        // above 28 falls into else. For example, ModuleDispatcher(3).invoke("x") returns
        // StringParser.parse("x"). ModuleDispatcher(28) registers five root singletons, and
        // ModuleDispatcher(-1) or ModuleDispatcher(40) runs the order registrations.
        return when (selector) {
            // Selectors 0–2, 7–12 and 14–20 pass the argument through without a cast, so any type
            // checks for those happen inside the called helpers.
            0   -> ValueConverter.convertKey(scope)
            1   -> ValueConverter.convertValue(scope)
            2   -> ValueConverter.convertEntry(scope)
            3   -> StringParser.parse(scope as String?)
            4   -> StringFormatter.format(scope as String?)
            5   -> StringValidator.validate(scope as String?)
            // Null is forwarded as is; only a non-null value that is not a RequestSpec makes this
            // cast fail.
            6   -> RequestBuilder.build(scope as RequestSpec?)
            7   -> ObjectLogger.log(scope)
            8   -> ObjectInspector.inspect(scope)
            9   -> ObjectConverter.convert(scope)
            10  -> ObjectWrapper.wrap(scope)
            11  -> DataMapper.mapToModel(scope)
            12  -> DataMapper.mapFromModel(scope)
            13  -> StringDecoder.decode(scope as String?)
            14  -> CollectionFactory.createList(scope)
            15  -> CollectionFactory.createArray(scope)
            16  -> CollectionFactory.createIterable(scope)
            17  -> CollectionFactory.createSet(scope)
            18  -> CollectionFactory.createMap(scope)
            19  -> CollectionFactory.createQueue(scope)
            20  -> CollectionFactory.createSequence(scope)
            // Selectors 21–27 cast to the type each helper declares, so passing a value meant for
            // another selector fails at the cast, before the helper runs.
            21  -> TypeResolver.describeResource(scope as ResourceRef?)
            22  -> TypeResolver.resolveResource(scope as ResourceRef?)
            23  -> TypeResolver.resolveChainLink(scope as ChainLink?)
            24  -> TypeResolver.resolveEventSource(scope as EventSource?)
            25  -> InjectionTargetHelper.inject(scope as InjectionTarget?)
            26  -> ListConverter.convert(scope as List<*>?)
            27  -> NameNormalizer.normalize(scope as String?)
            // Registers five root-scope singletons whose definitions are CoreDefinitions
            // instances, each constructed with its own index.
            28  -> {
                // This is a non-null cast, so null or any non-Module throws here, before any
                // definition is added, and leaves the module untouched.
                val module = scope as Module
                // The root scope qualifier makes these definitions global, so they resolve without
                // opening any screen scope.
                val root = ScopeRegistry.rootScopeQualifier
                // Each BeanDefinition is wrapped in the InstanceFactory that matches its Kind;
                // SingleInstanceFactory keeps the first instance it builds. indexPrimaryType keys
                // the factory by primary type, name qualifier (null here) and scope qualifier.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, LoaderApi::class, null, CoreDefinitions(21), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, CartRepositoryDefinition::class, null, CoreDefinitions(22), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderRepositoryDefinition::class, null, CoreDefinitions(23), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderStatusSource::class, null, CoreDefinitions(24), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ResourceProvider::class, null, CoreDefinitions(25), Kind.Singleton)))
                // indexPrimaryType results are discarded and the branch yields Unit.
                Unit
            }
            else -> {
                // Same non-null cast as branch 28: null or a non-Module throws before anything is
                // registered.
                val module = scope as Module
                // module.scope runs ScreenScopes(4) as the scope's DSL block and adds the
                // fragment's type qualifier to module.scopes itself, so no manual scopes.add
                // follows these calls.
                module.scope(TypeQualifier(SearchOrderFragment::class), ScreenScopes(4))

                // This screen's scope is built by hand instead. The view model is indexed under
                // the fragment's type qualifier, and the qualifier is added to scopes afterwards,
                // mirroring what module.scope does.
                val myOrdersQualifier = TypeQualifier(MyOrdersContainerFragment::class)
                // Kind.Factory with FactoryInstanceFactory builds a new OrdersListViewModel on
                // every request. It is resolvable only from a scope opened for
                // MyOrdersContainerFragment, because the scope qualifier is that fragment's type
                // rather than root.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(myOrdersQualifier, OrdersListViewModel::class, null, OrderDefinitions(7), Kind.Factory))
                )
                // module.scopes is the module's own set of declared scope qualifiers. It is kept
                // in a local because four hand-built scopes below add to it, and adding a
                // qualifier twice has no effect since it is a set.
                val scopes = module.scopes
                // Records the fragment as a declared scope of this module, matching the definition
                // just indexed under it.
                scopes.add(myOrdersQualifier)

                // Read again here because each branch runs on its own; it is the same root
                // qualifier as in branch 28.
                val root = ScopeRegistry.rootScopeQualifier
                // A root factory returns a fresh instance per request and is resolvable from any
                // scope, unlike the screen-scoped view model above.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderListUseCase::class, null, OrderDefinitions(19), Kind.Factory)))
                // This singleton's definition comes from OrderDetailDefinitions while its
                // neighbours use OrderDefinitions. Lifetime is set by Kind and the
                // InstanceFactory, not by which definitions object is used.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderInfoRepository::class, null, OrderDetailDefinitions(1), Kind.Singleton)))
                // The two detail fragments get separate scopes with separate DSL blocks, so
                // definitions declared in one are not reached through the other's type qualifier.
                module.scope(TypeQualifier(OrderDetailOneFragment::class), ScreenScopes(5))
                module.scope(TypeQualifier(OrderDetailTwoFragment::class), ScreenScopes(6))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DeliveryMapService::class, null, OrderDetailDefinitions(9), Kind.Singleton)))
                module.scope(TypeQualifier(OrderDeptMapFragment::class), ScreenScopes(7))
                module.scope(TypeQualifier(ZenmeVelMapFragment::class), ScreenScopes(8))
                module.scope(TypeQualifier(ZalbeVexBottomDialog::class), ScreenScopes(9))
                // Four root singletons use ServiceDefinitions indices 26 to 29; each is created
                // once and then shared.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, CourierLocationService::class, null, ServiceDefinitions(26), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ClockSource::class, null, ServiceDefinitions(27), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, NotificationService::class, null, ServiceDefinitions(28), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AnalyticsService::class, null, ServiceDefinitions(29), Kind.Singleton)))
                // Lookups find each binding by its key, not by its position, so the order of
                // registrations within this branch does not affect resolution.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AuthTokenStore::class, null, OrderDefinitions(0), Kind.Singleton)))

                // OrderDetailsScreen's scope mixes kinds. The presenter is Kind.Scoped, giving one
                // instance per opened scope that is dropped when that scope closes, while the
                // factory below builds a new object on every request.
                val detailsQualifier = TypeQualifier(OrderDetailsScreen::class)
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(detailsQualifier, OrderDetailsPresenter::class, null, OrderDefinitions(1), Kind.Scoped)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(detailsQualifier, OrderSearchViewModel::class, null, OrderDefinitions(2), Kind.Factory)))
                // As with the orders container, the qualifier is recorded after its definitions
                // are indexed.
                scopes.add(detailsQualifier)

                // WebViewScreen follows the same pattern: a scoped presenter shared within one
                // scope and a repository rebuilt on every request.
                val webViewScreenQualifier = TypeQualifier(WebViewScreen::class)
                module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(webViewScreenQualifier, WebViewPresenter::class, null, OrderDefinitions(3), Kind.Scoped)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(webViewScreenQualifier, WebViewRepository::class, null, OrderDefinitions(5), Kind.Factory)))
                scopes.add(webViewScreenQualifier)

                // WebViewFragment, and WebViewPaymentFragment below, each get a hand-built scope
                // holding a single factory. Their router and view model resolve only from inside
                // those scopes.
                val webViewQualifier = TypeQualifier(WebViewFragment::class)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(webViewQualifier, WebViewRouter::class, null, OrderDefinitions(6), Kind.Factory)))
                scopes.add(webViewQualifier)

                val paymentQualifier = TypeQualifier(WebViewPaymentFragment::class)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(paymentQualifier, PaymentWebViewModel::class, null, OrderDefinitions(8), Kind.Factory)))
                scopes.add(paymentQualifier)

                // The following root factories build a new object on each request, so callers
                // cannot rely on one of them keeping state between lookups.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderDetailsUseCase::class, null, OrderDefinitions(9), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ReviewService::class, null, OrderDefinitions(10), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, CourierCallService::class, null, OrderDefinitions(11), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, SupportContactsLoader::class, null, OrderDefinitions(12), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderDetailItemsBuilder::class, null, OrderDefinitions(13), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderAddressMapper::class, null, OrderDefinitions(14), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderMapper::class, null, OrderDefinitions(16), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, ReturnStatusParser::class, null, OrderDefinitions(17), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderCartHolder::class, null, OrderDefinitions(18), Kind.Factory)))
                // From here singletons and factories interleave. Each Kind must be paired with its
                // own InstanceFactory (Singleton with SingleInstanceFactory, Factory with
                // FactoryInstanceFactory), so any change of lifetime has to change both together.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, WebViewSettings::class, null, OrderDefinitions(20), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, CourierSource::class, null, OrderDefinitions(21), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderListCache::class, null, OrderDefinitions(22), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrdersListStore::class, null, OrderDefinitions(23), Kind.Singleton)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderCardMapper::class, null, OrderDefinitions(24), Kind.Factory)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderTrackingStore::class, null, OrderDefinitions(25), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, StatusCache::class, null, OrderDefinitions(27), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DepartmentRepository::class, null, OrderDefinitions(28), Kind.Singleton)))

                // Preferences bound under a name so they don't clash with other SharedPreferences bindings
                val prefsQualifier = StringQualifier("order_details_local_prefs")
                // The StringQualifier becomes part of the index key. This binding is resolved only
                // when a request names the same qualifier; an unqualified SharedPreferences
                // request does not match it.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SharedPreferences::class, prefsQualifier, OrderDefinitions(29), Kind.Singleton)))

                // The last group draws on OrderDetailDefinitions, mixing root singletons with root
                // factories under the same key rules as above.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DepartmentCache::class, null, OrderDetailDefinitions(0), Kind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ZalbeVexCache::class, null, OrderDetailDefinitions(2), Kind.Singleton)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderSearchUseCase::class, null, OrderDetailDefinitions(3), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, DispatchAdapter::class, null, OrderDetailDefinitions(4), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, CourierAssigner::class, null, OrderDetailDefinitions(5), Kind.Factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, OrderApi::class, null, OrderDetailDefinitions(6), Kind.Factory)))
                // A root factory like those above it; the extra wrapping is formatting only.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(root, CartItemsSource::class, null, OrderDetailDefinitions(8), Kind.Factory))
                )
                // As in branch 28 the result is Unit, so only selectors 0–27 return a meaningful
                // value.
                Unit
            }
        }
    }
}
