/*
 * Backs many small callbacks with one Function1 whose constructor argument picks the branch run by
 * invoke. The branches include converters between packed offsets and ActionEffect, and between
 * Bounds and SnackbarEffect. Others fill keyframe builders or register Koin definitions into a
 * Module. The rest are single-step helpers that move from a Context, NavNode or View to a related
 * object. Each instance keeps one fixed arity. Branch 16 creates SwitchFunction(17) as the body of
 * a nested scope, so those two branches work as a pair.
 */
package app.animation4

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.location.Location
import android.view.View
import address.mapping.AddressMapper
import app.client.holder.ApiHolder
import app.client.holder.ClientConfigHolder
import app.deleteaccount.DeleteAccountViewModel
import app.flow.ProfileViewModel
import org.koin.core.instance.FactoryInstanceFactory as ScopedFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import app.payment.api.PaymentApi
import app.profile.data.ProfileRepository
import app.profile.name.EditNameViewModel
import org.koin.core.registry.ScopeRegistry
import app.ui.components.ComponentLocals
import app.ui.components.DefinitionFunction
import app.ui.components.EasingDefaults
import app.ui.components.TextLayoutDefaults
import app.ui.components.TextLayoutState
import app.update.dialog.UpdateDialogFragment
import app.viewmodel2.ViewModelInitializerScope
import com.google.crypto.tink.shaded.protobuf.a_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as ScopeKind
import app.core4.AppCore
import delivery.calculator.DeliveryCalculator
import delivery.repository.DeliveryRepository
import density.PackedOffset
import dialogs.DialogService
import dialogs.UpdateDialogPresenter
import org.koin.dsl.ScopeDSL as ScopeDsl
import geometry.Bounds
import logout.LogoutDefinition
import androidx.navigation.NavController
import navigation.NavNode
import navigation.NavNodeGroup
import navigation.NavStateHolder
import node.NodeScope
import orders.OrderDetailsPresenter
import profile.source.ProfileSource
import profile2.ProfileApi
import properties.PropertyKeys
import properties.PropertyReceiver
import properties.applyMode
import org.koin.core.qualifier.TypeQualifier as FragmentQualifier
import org.koin.core.module.Module as ItemRegistry
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.profile.edit.EditNameFragment
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import ru.lanlalix.features.splash.SplashFragment
import ru.lanlalix.recipient.R
import service.ScopedService
import session.SessionState
import session.logout.SessionManager
import splash.SplashViewModel
import tariff.TariffSource
import java.lang.ref.WeakReference

// Several unrelated lambdas share this class; [arity] selects which one runs.
@OptIn(KoinInternalApi::class)
class SwitchFunction(val arity: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? { return when (arity) {
        // The high 32 bits give x and the low 32 bits give y. For example, 0x0000000500000003
        // yields (5f, 3f).
        0 -> { val packed = (p1 as PackedOffset).packed; ActionEffect((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat()) }
        // Rounds each coordinate, clamps it to at least 0, then packs x into the high word and y
        // into the low word. For example, (2.6, -1.2) rounds to (3, -1), clamps to (3, 0) and
        // packs to 3 shl 32.
        1 -> { p1 as ActionEffect
            PackedOffset(
                (Math.round(p1.x).coerceAtLeast(0).toLong() shl 32) or
                (Math.round(p1.y).coerceAtLeast(0).toLong() and 0xffffffffL))
        }
        2 -> { p1 as Bounds
            // Copies the edges in the same left, top, right, bottom order that branch 3 reads them
            // back in, so the two branches round-trip.
            SnackbarEffect(p1.left, p1.top, p1.right, p1.bottom)
        }
        3 -> { p1 as SnackbarEffect
            Bounds(
                p1.left,
                p1.top,
                p1.right,
                p1.bottom)
        }
        4 -> { (p1 as OpenTrackingSiteEffect).url }
        // Answers true whatever the argument is.
        5 -> true
        6 -> {
            (p1 as PropertyReceiver).applyMode(0)
            Unit
        }
        7 -> {
            // Returns true for any TextLayoutState.
            p1 as TextLayoutState
            TextLayoutDefaults.defaultSize
            true
        }
        // Covers the first half of a 1332 ms timeline. The value starts at 0 with the standard
        // easing and reaches 290 at 666 ms, which is half the duration.
        8 -> { val keyframes = (p1 as KeyframesBuilder); keyframes.durationMillis = 1332
            keyframes.at(0, 0f).easing = EasingDefaults.standard
            keyframes.at(666, 290f)
            Unit }
        // Covers the second half of the same 1332 ms timeline. The value holds at 0 until 666 ms,
        // then eases to 290 at the end. The end time is read back from durationMillis after it is
        // set, so it is 1332.
        9 -> { val keyframes = (p1 as KeyframesBuilder); keyframes.durationMillis = 1332
            keyframes.at(666, 0f).easing = EasingDefaults.standard
            keyframes.at(keyframes.durationMillis, 290f)
            Unit }
        10 -> {
            (p1 as PropertyReceiver).set(PropertyKeys.flag, true)
            Unit }
        // Scales the value to 70 percent. For example, 10f becomes 7f.
        11 -> { (p1 as Float) * 0.7f }
        12 -> {
            p1 as NodeScope
            ComponentLocals.local
            Unit }
        13 -> {
            // Registers five singletons in the root scope, each under its class as the primary
            // type and each built by a DefinitionFunction with its own arity from 9 through 13.
            val registry = p1 as ItemRegistry
            val kind = ScopeKind.Singleton
            val root = ScopeRegistry.rootScopeQualifier
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, PaymentApi::class, null, DefinitionFunction(9), kind)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, TariffSource::class, null, DefinitionFunction(10), kind)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DeliveryRepository::class, null, DefinitionFunction(11), kind)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, DeliveryCalculator::class, null, DefinitionFunction(12), kind)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ProfileSource::class, null, DefinitionFunction(13), kind)))
            Unit
        }
        14 -> {
            // Branches 14 and 15 both keep only latitude and longitude from the Location.
            val location = p1 as Location
            LatLon(location.latitude, location.longitude)
        }
        15 -> {
            val location = p1 as Location
            LatLon(location.latitude, location.longitude)
        }
        16 -> {
            val registry = p1 as ItemRegistry
            // Declares the AppActivity scope, whose definitions branch 17 adds when the scope DSL
            // runs.
            registry.scope(FragmentQualifier(AppActivity::class), SwitchFunction(17))
            val splashQualifier = FragmentQualifier(SplashFragment::class)
            // The splash fragment scope holds one scoped ScopedService per scope instance and a
            // fresh SplashViewModel on each request.
            registry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(splashQualifier, ScopedService::class, null, DefinitionFunction(14), ScopeKind.Scoped)))
            registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(splashQualifier, SplashViewModel::class, null, DefinitionFunction(15), ScopeKind.Factory)))
            val scopes = registry.scopes
            // The splash qualifier is recorded in the module's scope set after its definitions are
            // indexed. The update dialog qualifier below is recorded the same way.
            scopes.add(splashQualifier)
            val dialogQualifier = FragmentQualifier(UpdateDialogFragment::class)
            // ScopedFactory is an import alias of FactoryInstanceFactory, so this presenter is
            // created anew on every request.
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(dialogQualifier, UpdateDialogPresenter::class, null, DefinitionFunction(16), ScopeKind.Factory)))
            scopes.add(dialogQualifier)
            Unit
        }
        17 -> {
            val scopeDsl = p1 as ScopeDsl
            // Definitions take the qualifier and module from the DSL receiver, so they land in
            // whichever scope branch 16 declared.
            val qualifier = scopeDsl.scopeQualifier
            val registry = scopeDsl.module
            registry.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(qualifier, ScopedService::class, null, DefinitionFunction(17), ScopeKind.Scoped)))
            registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DialogService::class, null, DefinitionFunction(18), ScopeKind.Factory)))
            Unit
        }
        18 -> {
            val registry = p1 as ItemRegistry
            val scopes = registry.scopes
            val factory = ScopeKind.Factory
            val root = ScopeRegistry.rootScopeQualifier
            // Mixes root-scope factories, created on each request, with singletons shared for the
            // module's lifetime. The two fragment-scoped view models come last.
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(root, AddressMapper::class, null, DefinitionFunction(22), factory)))
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(root, ProfileApi::class, null, DefinitionFunction(25), factory)))
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(root, AppCore::class, null, DefinitionFunction(26), factory)))
            val single = ScopeKind.Singleton
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ProfileRepository::class, null, DefinitionFunction(27), single)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, OrderDetailsPresenter::class, null, DefinitionFunction(28), single)))
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(root, ProfileViewModel::class, null, DefinitionFunction(29), factory)))
            // SessionManager is the only definition here built by LogoutDefinition rather than
            // DefinitionFunction.
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SessionManager::class, null, LogoutDefinition(0), single)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, SessionState::class, null, DefinitionFunction(19), single)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ApiHolder::class, null, DefinitionFunction(20), single)))
            registry.indexPrimaryType(SingleInstanceFactory(BeanDefinition(root, ClientConfigHolder::class, null, DefinitionFunction(21), single)))
            val editNameQualifier = FragmentQualifier(EditNameFragment::class)
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(editNameQualifier, EditNameViewModel::class, null, DefinitionFunction(23), factory)))
            // Each fragment qualifier is added to the scope set right after its view model is
            // indexed.
            scopes.add(editNameQualifier)
            val deleteAccountQualifier = FragmentQualifier(DeleteAccountBottomDialog::class)
            registry.indexPrimaryType(ScopedFactory(BeanDefinition(deleteAccountQualifier, DeleteAccountViewModel::class, null, DefinitionFunction(24), factory)))
            scopes.add(deleteAccountQualifier)
            Unit
        }
        // Branches 19, 20 and 22 unwrap a single ContextWrapper layer. They return null for a
        // plain Context and do not loop to the innermost base.
        19 -> { val context = p1 as Context; if (context is ContextWrapper) context.baseContext else null }
        20 -> { val context = p1 as Context; if (context is ContextWrapper) context.baseContext else null }
        21 -> {
            p1 as ViewModelInitializerScope
            // Ignores the initializer scope and returns a new NavStateHolder each time.
            NavStateHolder()
        }
        22 -> {
            ((p1 as Context) as? ContextWrapper)?.baseContext
        }
        23 -> {
            (p1 as Context) as? Activity
        }
        // Steps one level up from a navigation node to its parent.
        24 -> { (p1 as NavNode).parent }
        25 -> { val node = p1 as NavNode
            // For a group, looks up the node whose id matches the group's start destination. Any
            // other node gives null.
            if (node is NavNodeGroup) node.findNode(node.startDestination.id) else null }
        // Yields null when the parent is missing or is not a View.
        26 -> { (p1 as View).parent as? View }
        // The nav controller tag may hold the controller directly or inside a WeakReference. A
        // cleared reference or any other tag value gives null.
        27 -> { when (val tag = (p1 as View).getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        } }
        else -> {
            // Any arity not listed above lands here. It casts the argument to DialogInterface and
            // does nothing else.
            p1 as DialogInterface
            Unit } } } }
