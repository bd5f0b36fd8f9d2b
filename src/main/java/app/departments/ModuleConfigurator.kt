/*
 * Holds, in one function object, many unrelated bodies; the integer moduleId picks which body
 * runs, and that body casts the single untyped argument to the type it needs. Bodies 1, 22 and 27
 * fill a Koin Module. Bodies 1 and 22 also declare screen scopes by passing new ScopeConfig
 * instances (2, and 23 to 26) as scope builders, so those nested bodies run right away with a
 * ScopeDSL for that qualifier. Bodies 3 to 5 return edited ViewState copies, and 28 and every
 * index past it hand on a Throwable. The other bodies cast and pass their argument to short-named
 * helpers; if the argument has the wrong type, the first cast throws.
 */
package app.departments

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import app.actions.o2_2

import addressdetails.AddressDetailsScreen
import addressdetails.AddressDetailsViewModel
import addressform.FormAddAddressViewModel
import addressinput.AddressInputCache
import addressinput.AddressInputReader
import app.address.AddressInputRelay
import addressinput.AddressInputStore
import addressinteractor.AddressInteractor
import addressinteractor.AddressSaveInteractor
import addressmap.MapAddAddressViewModel
import addressmapdata.MapAddressSource
import addressmapdata.MapAddressState
import addressmapdata.MapAddressStore
import addressmapper.AddressFormMapper
import addressmapper.AddressMapper
import addresspicker.AddressPickerScreen
import address.input.ui.AddressPickerViewModel
import addresssearch.AddressSearchInteractor
import addresssearch.AddressSearchRepository
import addresssource.AddressSource
import app.address.AddressValidator

import org.koin.core.qualifier.TypeQualifier as c_2

import com.vk.id.VKIDUser
import com.vk.id.onetap.compose.button.auth.b
import com.vk.id.onetap.compose.button.auth.g
import com.vk.id.onetap.compose.onetap.OneTapAnalytics

import departmentpicker.DepartmentScreen
import departmentpicker.DepartmentViewModel

import app.ui.compose.a1
import app.ui.compose.c2_2

import e3.u_2
import e3.w_2
import e3.z_2

import app.coroutines.v_2
import app.coroutines.x_2

import app.compose.semantics.g0_2

import g1.i_2

import mainnavigation.MainNavigator
import mainscreen.MainViewModel
import mainsession.MainSession

import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.features.profile.address.presentation.add.form.FormAddAddressFragment
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment

import s9.h_2

import screenmodel.ScreenViewModel
import screenscope.ScopedScreenState
import screenstate.ErrorCode
import app.synelix.action.ViewState

import session.SessionManager
import session.SessionStore

import storage.PreferencesStorage

import w2.z1_2

import app.animation4.f0_2

// Each index selects one of the bodies below.
@OptIn(KoinInternalApi::class)
class ScopeConfig(val moduleId: Int) : (Any?) -> Any? {
    /**
     * These unchecked casts hold only while each index gets the argument type its body expects,
     * such as a ScopeDSL for the scope bodies and an f0_2<Float> for body 12.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (moduleId) {
        // Scoped keeps one ScopedScreenState per live scope instance, while the Factory view model
        // is built anew on each lookup, so repeated lookups in one scope get the same state but a
        // fresh view model.
        0 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val scopeQualifier = scope.scopeQualifier
            val module = scope.module
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, ScopedScreenState::class, null, o2_2(12), Kind.Scoped)))
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScreenViewModel::class, null, o2_2(13), Kind.Factory))
            )
            Unit
        }

        // Uses o2_2 builders 24 and 25 for the root singletons and 26 inside body 2, so each o2_2
        // index stays paired with the class it builds.
        1 -> {
            val module = p1 as Module
            // Body 2 runs at once as the MainFragment scope body, so MainViewModel is resolvable
            // only inside that fragment's scope.
            module.scope(c_2(MainFragment::class), ScopeConfig(2) as (org.koin.dsl.ScopeDSL) -> Unit)
            // Definitions keyed by Koin's "_root_" qualifier resolve from the root scope, so
            // Singleton here means one instance for the whole container.
            val root = org.koin.core.qualifier.named("_root_")
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MainSession::class, null, o2_2(24), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MainNavigator::class, null, o2_2(25), Kind.Singleton)))
            Unit
        }

        2 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val module = scope.module
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, MainViewModel::class, null, o2_2(26), Kind.Factory))
            )
            Unit
        }

        // Bodies 3 to 5 differ only in the promo error they set: null here, CLOSED_404 in 4,
        // SERVER_500 in 5; copy leaves every other field as it was.
        3 -> {
            (p1 as ViewState).copy(promoError = null)
        }

        4 -> {
            (p1 as ViewState).copy(promoError = ErrorCode.CLOSED_404)
        }

        5 -> {
            (p1 as ViewState).copy(promoError = ErrorCode.SERVER_500)
        }

        // Bodies 6 and 7 pass the cast user to g or b and return that call's result unchanged.
        6 -> {
            g(p1 as VKIDUser)
        }

        7 -> {
            b(p1 as VKIDUser)
        }

        8 -> {
            w_2.e(p1 as z_2, 0)
            Unit
        }

        // Returns true for every argument that casts to c2_2.
        9 -> {
            p1 as c2_2
            a1.a
            true
        }

        10 -> {
            w_2.h(p1 as z_2)
            Unit
        }

        11 -> {
            val receiver = p1 as z_2
            w_2.a
            receiver.a(u_2.x, Unit)
            Unit
        }

        12 -> {
            // Quarter turns, each held before easing into the next one.
            val config = p1 as f0_2<Float>
            // The pairs climb by 90 at 300, 1800, 3300 and 4800 and repeat the same value at 1500,
            // 3000, 4500 and 6000. Each rise therefore spans 300 against 1200 held flat, and four
            // 1500-long steps fill exactly the 6000 set here; only the first pair gets i_2.a on b.
            config.a = 6000
            config.a(300, 90f).b = i_2.a
            config.a(1500, 90f)
            config.a(1800, 180f)
            config.a(3000, 180f)
            config.a(3300, 270f)
            config.a(4500, 270f)
            config.a(4800, 360f)
            config.a(6000, 360f)
            Unit
        }

        13 -> {
            val receiver = p1 as z_2
            w_2.a[5]
            receiver.a(u_2.l, true)
            Unit
        }

        // The hard cast throws for anything that is not an ap.f_2, null included; the safe cast
        // then yields null when that f_2 is not also an x_2.
        14 -> {
            (p1 as ap.f_2) as? x_2
        }

        // Indices 15 to 18 share this body: each throws whatever h_2.k builds from the argument,
        // so none of them returns normally.
        15 -> {
            throw h_2.k(p1)
        }

        16 -> {
            throw h_2.k(p1)
        }

        17 -> {
            throw h_2.k(p1)
        }

        18 -> {
            throw h_2.k(p1)
        }

        // This f0.o2_2 is a different type from the app.actions.o2_2 used as a definition builder
        // in bodies 0 to 2.
        19 -> {
            (p1 as f0.o2_2).c
        }

        // Only checks that the argument is a z_2 and returns Unit; any other type throws.
        20 -> {
            p1 as z_2
            Unit
        }

        21 -> {
            // The argument must be both a z1_2 and a g0_2; the body clears q before passing the
            // node to w2.l_2.m and always returns false.
            val node = p1 as z1_2 as g0_2
            node.q = false
            w2.l_2.m(node)
            false
        }

        22 -> {
            // Each definition gets its builder from v_2 with its own index, so when a class is
            // added or moved its v_2 index must stay paired with it; body 27 goes on with indices
            // 22 to 24.
            val module = p1 as Module
            val root = org.koin.core.qualifier.named("_root_")
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressSource::class, null, v_2(8), Kind.Factory)))
            // Bodies 23 to 25 each register one Factory view model under their screen's qualifier,
            // so those view models resolve only inside that screen's scope.
            module.scope(c_2(DepartmentScreen::class), ScopeConfig(23) as (org.koin.dsl.ScopeDSL) -> Unit)
            module.scope(c_2(AddressDetailsScreen::class), ScopeConfig(24) as (org.koin.dsl.ScopeDSL) -> Unit)
            module.scope(c_2(AddressPickerScreen::class), ScopeConfig(25) as (org.koin.dsl.ScopeDSL) -> Unit)
            // Unlike the other screens, the form view model goes straight under formScope, and the
            // qualifier is added to d by hand, with no nested ScopeConfig body.
            val formScope = c_2(FormAddAddressFragment::class)
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(formScope, FormAddAddressViewModel::class, null, v_2(3), Kind.Factory))
            )
            module.d.add(formScope)
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, MapAddressSource::class, null, v_2(4), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressSearchRepository::class, null, v_2(5), Kind.Factory)))
            // Singletons here, and the relay, input store and cache below, keep one instance
            // across the container, while every Factory definition is rebuilt on each lookup.
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, MapAddressStore::class, null, v_2(6), Kind.Singleton)))
            module.scope(c_2(MapAddAddressFragment::class), ScopeConfig(26) as (org.koin.dsl.ScopeDSL) -> Unit)
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AddressInputRelay::class, null, v_2(7), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AddressInputStore::class, null, v_2(14), Kind.Singleton)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressInteractor::class, null, v_2(15), Kind.Factory)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, AddressInputCache::class, null, v_2(16), Kind.Singleton)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressSaveInteractor::class, null, v_2(17), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressMapper::class, null, v_2(18), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressInputReader::class, null, v_2(19), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressFormMapper::class, null, v_2(20), Kind.Factory)))
            module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(root, AddressValidator::class, null, v_2(21), Kind.Factory)))
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(root, AddressSearchInteractor::class, null, v_2(2), Kind.Factory))
            )
            Unit
        }

        23 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val module = scope.module
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, DepartmentViewModel::class, null, v_2(13), Kind.Factory))
            )
            Unit
        }

        24 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val module = scope.module
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, AddressDetailsViewModel::class, null, v_2(11), Kind.Factory))
            )
            Unit
        }

        25 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val module = scope.module
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scope.scopeQualifier, AddressPickerViewModel::class, null, v_2(12), Kind.Factory))
            )
            Unit
        }

        // Each MapAddAddressFragment scope holds one MapAddressState, and every
        // MapAddAddressViewModel built in that scope can share it.
        26 -> {
            val scope = p1 as org.koin.dsl.ScopeDSL
            val scopeQualifier = scope.scopeQualifier
            val module = scope.module
            module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(scopeQualifier, MapAddressState::class, null, v_2(9), Kind.Scoped)))
            module.indexPrimaryType(
                FactoryInstanceFactory(BeanDefinition(scopeQualifier, MapAddAddressViewModel::class, null, v_2(10), Kind.Factory))
            )
            Unit
        }

        // Registers storage and session singletons in the root scope, using v_2 indices that
        // follow on from those in body 22.
        27 -> {
            val module = p1 as Module
            val root = org.koin.core.qualifier.named("_root_")
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, PreferencesStorage::class, null, v_2(22), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SessionManager::class, null, v_2(23), Kind.Singleton)))
            module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SessionStore::class, null, v_2(24), Kind.Singleton)))
            Unit
        }

        // Index 28 sends the Throwable to OneTapAnalytics.g. Any index outside 0 to 28 falls
        // through to OneTapAnalytics.r, so an unknown moduleId ends up here and throws unless its
        // argument is a Throwable.
        28 -> {
            OneTapAnalytics.g(p1 as Throwable)
        }

        else -> {
            OneTapAnalytics.r(p1 as Throwable)
        }
    }
}
