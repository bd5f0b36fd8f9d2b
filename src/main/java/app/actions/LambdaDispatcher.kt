package app.actions

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import android.content.Context
import android.view.MenuItem

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import checkout.CheckoutViewModel
import checkoutdata.CheckoutRepository
import app.client.ClientHolder
import config.ConfigProvider
import com.vk.id.network.http.HttpResponse
import app.departments.api.DepartmentApi
import app.coroutine3.DepartmentViewModel
import app.departments.list.DepartmentModelMapper
import app.departments.list.DepartmentsListPresenter
import app.departments.DepartmentPublisher
import app.departments.ModuleConfigurator
import departmentsfilter.DepartmentsFilter
import departmentslist.DepartmentsListViewModelState
import app.tabs.util.DepartmentsMapViewModelState
import app.departments.mapper.DepartmentDetailMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import departmentsmapscope.DepartmentsMapPresenter
import app.map.marker.MapMarkerIcons
import departments4.DepartmentRepository
import myaddress.MyAddressViewState
import features.workinghours.WorkingHoursDependencies

import ru.lanlalix.features.departments.list.DepartmentsListFragment
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.features.departments.workinghours.WorkingHoursFragment
import ru.lanlalix.features.main.MainFragment

/**
 * Wraps many unrelated one-argument lambdas in one class. Each instance stores a caseId fixed at
 * construction, and invoke runs only the branch for that id. Callers see an (Any?) -> Any?, so
 * every branch casts its own argument and returns Unit when it has no result. The opt-in is needed
 * because the Koin branches call internal API such as indexPrimaryType directly.
 */
@OptIn(KoinInternalApi::class)
class LambdaDispatcher(val caseId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p to the type it expects. A mismatched argument, or null where the cast
     * target is non-nullable, throws ClassCastException or NullPointerException rather than
     * returning null. The caseId is never range-checked: any value not matched by 0 through 28
     * falls into the else branch.
     */
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                // The argument is cast and b() is called on it; the lambda's result is always
                // Unit.
                val viewHolder = p as w2.h0_2
                viewHolder.b()
                return Unit
            }
            1 -> {
                // The argument is cast but not used; the cast still makes a wrong type throw
                // before Unit is returned.
                val event = p as u2.d1_2
                return Unit
            }
            2 -> {
                // A null argument throws here because Long is non-nullable, even though the value
                // is never read.
                val time = p as Long
                return Unit
            }
            3 -> {
                // Reads three values from c through h1.j.r, each with a different key. The first
                // is cast to Context, and only the third may be absent.
                val c = p as h1.h1_2
                r.a
                val context = h1.j.r(c, AndroidCompositionLocals_androidKt.b) as Context
                val atmosphere = h1.j.r(c, x2.i1_2.h) as u3.c_2
                val timedValue = h1.j.r(c, d2_2.a) as c2_2?

                return if (timedValue != null) {
                    q_2(
                        context,
                        atmosphere,
                        timedValue.a,
                        timedValue.b,
                    )
                } else {
                    null
                }
            }
            4 -> {
                val receiver = p as e3.z_2
                e3.w_2.a[1]
                // Passes two fixed values to a on the receiver, so every call sends the same pair
                // regardless of input.
                receiver.a(
                    e3.u_2.c,
                    e3.h_2.b,
                )
                return Unit
            }
            5 -> {
                val padding = p as Int
                // Maps the Int straight into a new p2_2; no bounds are checked here, so negative
                // or zero values pass through unchanged.
                return p2_2(padding)
            }
            6 -> {
                // Accepts any argument, including null, and does nothing.
                return Unit
            }
            7 -> {
                // Both network cases only cast and delegate, returning the helper's result
                // unchanged.
                return com.vk.id.network.util.b(p as HttpResponse)
            }
            8 -> {
                return com.vk.id.network.util.a(p as Map.Entry<String, List<String>>)
            }
            9 -> {
                // The package name is backquoted because as is a Kotlin keyword. Each call returns
                // a fresh iterator.
                return (p as `as`.k<*>).iterator()
            }
            10 -> {
                // Acts as a null predicate: boxed true for null and false for anything else.
                return p == null
            }
            11 -> {
                val pair = p as Pair<*, *>
                // Throws if the pair's second value is null or not a String; the first value is
                // ignored.
                return pair.second as String
            }
            12 -> {
                // Ignores its argument entirely.
                return b6.h_2.a_2()
            }
            13 -> {
                // Registers checkout definitions in the given module, all under the root scope
                // qualifier with no extra qualifier (the null third argument). ConfigProvider and
                // CheckoutRepository are singletons, so SingleInstanceFactory keeps one instance
                // after first resolution. CheckoutViewModel uses Kind.Factory with
                // FactoryInstanceFactory, so each request creates a new one. Each creation lambda
                // is a DefinitionDispatcher built with its own number.
                val m = p as Module
                val primary = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val factory = SingleInstanceFactory(
                    BeanDefinition(
                        primary,
                        ConfigProvider::class,
                        null,
                        DefinitionDispatcher(3),
                        kind,
                    ),
                )
                // indexPrimaryType files the factory under its primary class only; no secondary
                // types are bound, so lookups must use the exact registered class.
                m.indexPrimaryType(factory)
                val key = SingleInstanceFactory(
                    BeanDefinition(
                        primary,
                        CheckoutRepository::class,
                        null,
                        DefinitionDispatcher(4),
                        kind,
                    ),
                )
                m.indexPrimaryType(key)
                m.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                        primary,
                        CheckoutViewModel::class,
                        null,
                        DefinitionDispatcher(5),
                        Kind.Factory,
                    )),
                )
                return Unit
            }
            14 -> {
                val c2 = p as h1.h1_2
                val context2 = h1.j.r(c2, AndroidCompositionLocals_androidKt.b) as Context

                // android.software.leanback is the feature Android TV devices declare. The first
                // value is returned on devices without it and the second on TV. For example, a
                // phone lacks the feature, so it gets c0.c_2.c.
                return if (!context2.packageManager.hasSystemFeature("android.software.leanback")) {
                    c0.c_2.c
                } else {
                    c0.f_2.b
                }
            }
            15 -> {
                val scope = p as c2.b_2
                c0.i0_2.a
                return Unit
            }
            16 -> {
                val state = p as q2.c0_2
                // Always true for a non-null argument; a null argument throws on the cast instead
                // of returning false.
                return true
            }
            17 -> {
                // The cast is nullable, so null yields true. Only a state whose a equals 2 yields
                // false: a = 2 gives false and a = 0 gives true.
                val state2 = p as q2.c0_2?
                return !(state2 != null && state2.a == 2)
            }
            18 -> {
                val receiver = p as e3.z_2
                c1.g_2.a
                return Unit
            }
            19 -> {
                val h = p as w2.h0_2
                val claims3 = h.b.c
                // The value taken from h() must be handed back in the finally block below, so it
                // is captured before any work that could throw.
                val eventHeader3 = claims3.h()
                claims3.g().g()
                try {
                    ((claims3.c as d70.h_2).c as lc.e_2).g().n(
                        -3.4028235E38f,
                        0f,
                        Float.MAX_VALUE,
                        Float.MAX_VALUE,
                        1,
                    )
                    h.b()
                } finally {
                    // Sitting in finally, this passes eventHeader3 back to f6.a_2.v even when the
                    // casts, n or h.b() throw.
                    f6.a_2.v(claims3, eventHeader3)
                }
                return Unit
            }
            20 -> {
                // The menu item is cast but not read, and the lambda returns Unit.
                val item = p as MenuItem
                MainFragment.initialTab
                return Unit
            }
            21 -> {
                val empty = p as MyAddressViewState
                // Ignores the incoming state and always returns a new MyAddressViewState built
                // from xo.u_2.b, so repeated calls give equal results whatever the input.
                return MyAddressViewState(xo.u_2.b)
            }
            22 -> {
                val builder = p as v5.c_2
                // Passes the builder through androidx.lifecycle.g1_2.d and wraps that result in a
                // new c6.b_2.
                return c6.b_2(androidx.lifecycle.g1_2.d(builder))
            }
            23 -> {
                val createViewModel = p as z5.x_2
                val target = createViewModel.d
                // Returns d only when its h.a equals c.a, and null otherwise; a null d also yields
                // null. Case 24 repeats the same test, and case 25 returns c.a, the key both
                // compare against.
                return if (target != null && target.h.a == createViewModel.c.a) target else null
            }
            24 -> {
                val parentEntry3 = p as z5.x_2
                val target2 = parentEntry3.d
                return if (target2 != null && target2.h.a == parentEntry3.c.a) target2 else null
            }
            25 -> {
                val parentEntry4 = p as z5.x_2
                return parentEntry4.c.a
            }
            26 -> {
                // Registers the departments definitions plus per-fragment scope setups.
                // DepartmentApi, DepartmentRepository, ClientHolder, DepartmentPublisher,
                // MapMarkerIcons and DepartmentsMapViewModelState are singletons with one shared
                // instance. The mappers, DepartmentViewModel and DepartmentsListViewModelState use
                // Kind.Factory, so each lookup creates a new instance.
                val baseScopedModule = p as Module
                val primary2 = ScopeRegistry.rootScopeQualifier
                val kind2 = Kind.Singleton
                val factory3 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentApi::class,
                        null,
                        DefinitionDispatcher(15),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory3)
                val factory4 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentDetailMapper::class,
                        null,
                        DefinitionDispatcher(22),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory4)
                val factory5 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentMapper::class,
                        null,
                        DefinitionDispatcher(23),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory5)
                val factory6 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentFilterMapper::class,
                        null,
                        DefinitionDispatcher(6),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory6)
                val factory7 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentModelMapper::class,
                        null,
                        DefinitionDispatcher(7),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory7)
                val factory8 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentRepository::class,
                        null,
                        DefinitionDispatcher(8),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory8)
                val factory9 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        ClientHolder::class,
                        null,
                        DefinitionDispatcher(9),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory9)
                val key2 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentPublisher::class,
                        null,
                        DefinitionDispatcher(10),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(key2)
                val key3 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        MapMarkerIcons::class,
                        null,
                        DefinitionDispatcher(11),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(key3)
                // Pairs WorkingHoursFragment's class with LambdaDispatcher(27), whose branch below
                // registers WorkingHoursDependencies into the scope handed to it.
                baseScopedModule.b(
                    bv.c_2(WorkingHoursFragment::class),
                    LambdaDispatcher(27),
                )
                val factory11 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentViewModel::class,
                        null,
                        DefinitionDispatcher(19),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory11)
                val factory12 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentsListViewModelState::class,
                        null,
                        DefinitionDispatcher(20),
                        Kind.Factory,
                    ),
                )
                baseScopedModule.indexPrimaryType(factory12)
                // Same pattern for the list and map fragments. Case 28 registers the list
                // presenter and filter, and 29 reaches the else branch, which registers
                // DepartmentsMapPresenter.
                baseScopedModule.b(
                    bv.c_2(DepartmentsListFragment::class),
                    LambdaDispatcher(28),
                )
                baseScopedModule.b(
                    bv.c_2(DepartmentsMapFragment::class),
                    LambdaDispatcher(29),
                )
                val key4 = SingleInstanceFactory(
                    BeanDefinition(
                        primary2,
                        DepartmentsMapViewModelState::class,
                        null,
                        DefinitionDispatcher(21),
                        kind2,
                    ),
                )
                baseScopedModule.indexPrimaryType(key4)
                // DepartmentBottomFragment is paired with ModuleConfigurator(0) instead of a
                // LambdaDispatcher case.
                baseScopedModule.b(
                    bv.c_2(DepartmentBottomFragment::class),
                    ModuleConfigurator(0),
                )
                return Unit
            }
            27 -> {
                // The a of the received value goes into the scope-qualifier slot of the
                // definition, and the factory is indexed on its b. The registration therefore
                // belongs to that scope rather than the root.
                val scopeDsl2 = p as fv.a_2
                val definition = DefinitionDispatcher(14)
                val scope2 = scopeDsl2.b
                val primary3 = scopeDsl2.a
                scope2.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                        primary3,
                        WorkingHoursDependencies::class,
                        null,
                        definition,
                        Kind.Factory,
                    )),
                )
                return Unit
            }
            28 -> {
                val scopeDsl3 = p as fv.a_2
                val definition = DefinitionDispatcher(17)
                val scope3 = scopeDsl3.b
                val primary4 = scopeDsl3.a
                // The presenter uses Kind.Factory, so each request within the scope builds a new
                // one.
                val factory14 = FactoryInstanceFactory(
                    BeanDefinition(
                        primary4,
                        DepartmentsListPresenter::class,
                        null,
                        definition,
                        Kind.Factory,
                    ),
                )
                scope3.indexPrimaryType(factory14)
                // DepartmentsFilter is the only Scoped definition here, so it uses ScopedInstanceFactory.
                val factory15 = ScopedInstanceFactory(
                    BeanDefinition(
                        primary4,
                        DepartmentsFilter::class,
                        null,
                        DefinitionDispatcher(18),
                        Kind.Scoped,
                    ),
                )
                scope3.indexPrimaryType(factory15)
                return Unit
            }
            else -> {
                // Reached by caseId 29, the value paired with DepartmentsMapFragment, and by every
                // other unmatched id. Any of these must be passed an fv.a_2, or the cast throws.
                val checkType = p as fv.a_2
                val definition = DefinitionDispatcher(16)
                val scope = checkType.b
                val scope2 = checkType.a
                scope.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                        scope2,
                        DepartmentsMapPresenter::class,
                        null,
                        definition,
                        Kind.Factory,
                    )),
                )
                return Unit
            }
        }
    }
}
