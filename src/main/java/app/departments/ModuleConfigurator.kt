package app.departments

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

import bv.c_2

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
class ScopeConfig(val moduleId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (moduleId) {
        0 -> {
            val scope = p1 as fv.a_2
            val scopeQualifier = scope.a
            val module = scope.b
            // Scoped, so each scope declared for the screen keeps one ScopedScreenState, while
            // ScreenViewModel is built anew on each request.
            module.a(wu.d_2(vu.b_2(scopeQualifier, ScopedScreenState::class, null, o2_2(12), vu.d_2.Scoped)))
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scopeQualifier, ScreenViewModel::class, null, o2_2(13), vu.d_2.Factory),
                module
            )
            Unit
        }

        1 -> {
            val module = p1 as yu.a_2
            // Body 2 runs for the MainFragment scope, so MainViewModel is declared there and not
            // on root.
            module.b(c_2(MainFragment::class), ScopeConfig(2) as (fv.a_2) -> Unit)
            val root = cv.a_2.e
            // Singleton definitions on the root qualifier, unlike the scoped ones above.
            module.a(wu.e_2(vu.b_2(root, MainSession::class, null, o2_2(24), vu.d_2.Singleton)))
            module.a(wu.e_2(vu.b_2(root, MainNavigator::class, null, o2_2(25), vu.d_2.Singleton)))
            Unit
        }

        2 -> {
            val scope = p1 as fv.a_2
            val module = scope.b
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scope.a, MainViewModel::class, null, o2_2(26), vu.d_2.Factory),
                module
            )
            Unit
        }

        // Indices 3 to 5 copy the state and change only promoError: 3 clears it, 4 sets CLOSED_404
        // and 5 sets SERVER_500.
        3 -> {
            (p1 as ViewState).copy(promoError = null)
        }

        4 -> {
            (p1 as ViewState).copy(promoError = ErrorCode.CLOSED_404)
        }

        5 -> {
            (p1 as ViewState).copy(promoError = ErrorCode.SERVER_500)
        }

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

        9 -> {
            p1 as c2_2
            a1.a
            // Always returns true, whatever p1 holds.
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
            // One cycle lasts 6000 ms. Each quarter turns 90 degrees in 300 ms and then holds for
            // 1200 ms. For example, it is at 90f from 300 to 1500, then reaches 180f at 1800.
            config.a = 6000
            // Only the first keyframe gets i_2.a set on b.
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

        14 -> {
            (p1 as ap.f_2) as? x_2
        }

        15 -> {
            // Indices 15 to 18 never return; each throws whatever h_2.k builds from p1.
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

        19 -> {
            (p1 as f0.o2_2).c
        }

        20 -> {
            p1 as z_2
            Unit
        }

        21 -> {
            val node = p1 as z1_2 as g0_2
            // q is cleared before the node reaches w2.l_2.m, so m sees it false. The body always
            // returns false.
            node.q = false
            w2.l_2.m(node)
            false
        }

        22 -> {
            val module = p1 as yu.a_2
            val root = cv.a_2.e
            module.a(wu.a_2(vu.b_2(root, AddressSource::class, null, v_2(8), vu.d_2.Factory)))
            // Bodies 23 to 25 run for these screen scopes and each declares one view model factory
            // there.
            module.b(c_2(DepartmentScreen::class), ScopeConfig(23) as (fv.a_2) -> Unit)
            module.b(c_2(AddressDetailsScreen::class), ScopeConfig(24) as (fv.a_2) -> Unit)
            module.b(c_2(AddressPickerScreen::class), ScopeConfig(25) as (fv.a_2) -> Unit)
            val formScope = c_2(FormAddAddressFragment::class)
            // The form view model is declared under formScope rather than root, and formScope is
            // then added to module.d.
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(formScope, FormAddAddressViewModel::class, null, v_2(3), vu.d_2.Factory),
                module
            )
            module.d.add(formScope)
            module.a(wu.a_2(vu.b_2(root, MapAddressSource::class, null, v_2(4), vu.d_2.Factory)))
            module.a(wu.a_2(vu.b_2(root, AddressSearchRepository::class, null, v_2(5), vu.d_2.Factory)))
            module.a(wu.e_2(vu.b_2(root, MapAddressStore::class, null, v_2(6), vu.d_2.Singleton)))
            // Body 26 adds a Scoped MapAddressState, so each map scope holds its own state.
            module.b(c_2(MapAddAddressFragment::class), ScopeConfig(26) as (fv.a_2) -> Unit)
            module.a(wu.e_2(vu.b_2(root, AddressInputRelay::class, null, v_2(7), vu.d_2.Singleton)))
            module.a(wu.e_2(vu.b_2(root, AddressInputStore::class, null, v_2(14), vu.d_2.Singleton)))
            module.a(wu.a_2(vu.b_2(root, AddressInteractor::class, null, v_2(15), vu.d_2.Factory)))
            module.a(wu.e_2(vu.b_2(root, AddressInputCache::class, null, v_2(16), vu.d_2.Singleton)))
            module.a(wu.a_2(vu.b_2(root, AddressSaveInteractor::class, null, v_2(17), vu.d_2.Factory)))
            module.a(wu.a_2(vu.b_2(root, AddressMapper::class, null, v_2(18), vu.d_2.Factory)))
            module.a(wu.a_2(vu.b_2(root, AddressInputReader::class, null, v_2(19), vu.d_2.Factory)))
            module.a(wu.a_2(vu.b_2(root, AddressFormMapper::class, null, v_2(20), vu.d_2.Factory)))
            module.a(wu.a_2(vu.b_2(root, AddressValidator::class, null, v_2(21), vu.d_2.Factory)))
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(root, AddressSearchInteractor::class, null, v_2(2), vu.d_2.Factory),
                module
            )
            Unit
        }

        23 -> {
            val scope = p1 as fv.a_2
            val module = scope.b
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scope.a, DepartmentViewModel::class, null, v_2(13), vu.d_2.Factory),
                module
            )
            Unit
        }

        24 -> {
            val scope = p1 as fv.a_2
            val module = scope.b
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scope.a, AddressDetailsViewModel::class, null, v_2(11), vu.d_2.Factory),
                module
            )
            Unit
        }

        25 -> {
            val scope = p1 as fv.a_2
            val module = scope.b
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scope.a, AddressPickerViewModel::class, null, v_2(12), vu.d_2.Factory),
                module
            )
            Unit
        }

        26 -> {
            val scope = p1 as fv.a_2
            val scopeQualifier = scope.a
            val module = scope.b
            module.a(wu.d_2(vu.b_2(scopeQualifier, MapAddressState::class, null, v_2(9), vu.d_2.Scoped)))
            com.google.crypto.tink.shaded.protobuf.a_2.v(
                vu.b_2(scopeQualifier, MapAddAddressViewModel::class, null, v_2(10), vu.d_2.Factory),
                module
            )
            Unit
        }

        27 -> {
            val module = p1 as yu.a_2
            val root = cv.a_2.e
            // Storage and session types are Singletons on the root qualifier.
            module.a(wu.e_2(vu.b_2(root, PreferencesStorage::class, null, v_2(22), vu.d_2.Singleton)))
            module.a(wu.e_2(vu.b_2(root, SessionManager::class, null, v_2(23), vu.d_2.Singleton)))
            module.a(wu.e_2(vu.b_2(root, SessionStore::class, null, v_2(24), vu.d_2.Singleton)))
            Unit
        }

        28 -> {
            // p1 must be a Throwable here and in the else branch.
            OneTapAnalytics.g(p1 as Throwable)
        }

        else -> {
            OneTapAnalytics.r(p1 as Throwable)
        }
    }
}
