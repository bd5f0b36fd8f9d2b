/*
 * Bundles many unrelated one-argument callbacks into a single Function1 type. The constructor's
 * int picks one branch of invoke, which casts the captured object and the call's argument to that
 * branch's types. Some branches return a copied state, a built object, a boolean, a float or a
 * string. Others act on a fragment, view model, navigation controller or dependency container and
 * return Unit. Kinds 0 to 28 have their own bodies, and every other kind reaches the last branch.
 * A captured value of the wrong type for its kind fails with a ClassCastException on the first
 * call, not when the object is built.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.navigation.fragment.findNavController
import profile.Profile
import app.address.AddressText
import app.address.form.AddressInputsFragment
import app.address.form.AddressSaveViewModel
import app.address.form.AddressViewState
import app.addressnav.MyAddressToForm
import app.analytics.analyticsModule
import app.auth.AuthAction
import auth.PhoneAuthViewModel
import app.auth.TermsDirections
import app.authnav.AuthNavCommand
import io.reactivex.rxjava3.functions.Consumer as Callback
import app.database.Config2
import androidx.sqlite.db.SupportSQLiteDatabase as Event
import app.delivery.deliveryModule
import app.departments.map.ViewState as DepartmentState
import app.departments.departmentsModule
import app.effect.DisposeAction
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import app.font.TypefaceQuery
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState as LayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState as NestedPrefetchState
import app.layout.PinnableItem
import app.layout.PrefetchStateNode
import app.logging.Logger2 as AppLog
import app.main.appModule
import app.map.mapModule
import app.model.StatusKind
import app.model.alert.CourierRatingModel
import app.myaddress.MyAddressCommand
import app.network.networkModule
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as TraverseAction
import app.notifications.notificationsModule
import app.onboarding.onboardingModule
import app.orders.detail.OrderDetailState
import app.orders.orderDetailsModule
import app.orders.ordersDataModule
import app.orders.ordersModule
import app.payment.paymentModule
import app.places.placesModule
import app.profile.profileModule
import app.rating.ratingModule
import androidx.compose.ui.text.input.EditProcessor as InputSession
import androidx.compose.runtime.saveable.SaveableStateRegistry as SaveableFilter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as EventSink
import app.session.sessionDataModule
import app.session.sessionModule
import app.settings.settingsModule
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as HelperFactory
import app.state.ValueHolder
import app.status.StateHolder
import app.storage.storageModule
import app.map.address.ViewState as SuggestionState
import app.support.supportModule
import app.textfield.HandleKind
import app.textfield.ScrollOffsetState
import extensions.hide
import app.ui2.PreferenceProperty
import app.ui2.navigateSafely
import extensions.orFalse
import auth.ActionRoute
import auth.NavDestinationRequest
import auth.Placement
import auth.UsernameConfirmationScreen
import departments2.DepartmentDetail
import java.io.Serializable
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import orders.list.TileClick
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import ru.lanlalix.DpdApplication
import ru.lanlalix.databinding.FragmentAddAddressInputsListBinding
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.features.auth.phone.PhoneInputFragment
import ru.lanlalix.features.auth.phone.model.AuthData
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.features.profile.address.presentation.my.MyAddressFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar
import yads.an2
import yads.b76
import yads.cs1
import yads.d22
import yads.e14
import yads.et1
import yads.fo2
import yads.g82
import yads.go2
import yads.s22
import yads.sd4
import yads.u66

/**
 * Several lambda bodies in one class; [kind] selects the body and [captured] holds its captured value.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Function1<Any?, Any?> {

    /**
     * Builds a kind 20 instance whose captured value is the failed command.
     */
    constructor(failedCommand: EditCommand?, session: InputSession?) : this(20, failedCommand)

    /**
     * Side-effect branches return Unit and the rest return what their branch builds, so callers
     * must cast the result for the kind they created.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // If the value is a ValueHolder, its mode is set to 4 before that same object reaches the
        // callback, and other values pass through untouched.
        0 -> {
            val callback = captured as Callback<Any?>
            val applied = value.also {
                if (it is ValueHolder) {
                    it.setMode(4)
                }
            }
            callback.accept(applied)
            Unit
        }
        // Returns a copy of the state with only isLoading replaced by the captured flag.
        1 -> {
            val isLoading = captured as Boolean
            val state = value as StateHolder
            state.copy(isLoading = isLoading)
        }
        // Kinds 2 and 3 differ only in the captured object and the int given to DisposeAction, and
        // neither reads the call's value.
        2 -> {
            val prefetchState = captured as LayoutPrefetchState
            DisposeAction(prefetchState, 3)
        }
        3 -> {
            val pinnableItem = captured as PinnableItem
            DisposeAction(pinnableItem, 5)
        }
        4 -> {
            // A null filter short-circuits to true without evaluating the cast. With a filter
            // present, a null value fails the cast to Any before canBeSaved runs.
            val filter = captured as SaveableFilter?
            filter?.canBeSaved(value as Any) ?: true
        }
        // Acts as a traversal visitor. The ref is shared across calls and gathers each visited
        // node's prefetch state in visit order, creating the list on the first hit. Every visited
        // node must be a PrefetchStateNode or the cast fails.
        5 -> {
            val ref = captured as Ref.ObjectRef<MutableList<NestedPrefetchState>?>
            val node = value as TraversableNode
            val prefetchState = (node as PrefetchStateNode).prefetchState
            var list = ref.element
            if (list != null) {
                list.add(prefetchState)
            } else {
                list = mutableListOf(prefetchState)
            }
            ref.element = list
            // Skipping the subtree keeps the states of nodes nested under a collected node out of
            // the list.
            TraverseAction.SkipSubtreeAndContinueTraversal
        }
        // Configures the dependency container with error-level logging and the captured
        // application as its Android context, then loads every feature module in one call.
        6 -> {
            val application = captured as DpdApplication
            val koinApplication = value as KoinApplication
            koinApplication.androidLogger(Level.ERROR)
            koinApplication.androidContext(application)
            koinApplication.modules(
                listOf(
                    appModule,
                    networkModule,
                    storageModule,
                    analyticsModule,
                    profileModule,
                    departmentsModule,
                    sessionDataModule,
                    sessionModule,
                    notificationsModule,
                    ordersDataModule,
                    placesModule,
                    mapModule,
                    paymentModule,
                    deliveryModule,
                    settingsModule,
                    ordersModule,
                    ratingModule,
                    orderDetailsModule,
                    supportModule,
                    onboardingModule,
                )
            )
            Unit
        }
        7 -> {
            val profile = captured as Profile
            val state = value as OrderDetailState
            // The captured profile is copied in as it is, so later profile changes do not reach
            // this state until it is copied again.
            state.copy(profile = profile)
        }
        // Valid only for a finished rating, since a status other than Done fails the cast. The bar
        // is built as a read-only indicator.
        8 -> {
            val ratingModel = captured as CourierRatingModel
            val context = value as Context
            DpdRatingBar(context).apply {
                indicator = true
                setRating((ratingModel.status as CourierRatingStatus.Done).rating)
            }
        }
        // The keyboard is hidden before any command is handled, including a command that ends in
        // the throwing branch.
        9 -> {
            val fragment = captured as PhoneInputFragment
            val command = value as AuthNavCommand
            PreferenceProperty.hideKeyboardFor(fragment.requireView())
            when (command) {
                is AuthNavCommand.Navigate -> {
                    val navController = fragment.findNavController()
                    val authData = command.authData
                    val bundle = Bundle()
                    // AuthData is a fixed class, so this check picks the same branch on every
                    // call. It tries Parcelable first, then Serializable, and if neither applies
                    // it throws before navigating.
                    if (Parcelable::class.java.isAssignableFrom(AuthData::class.java)) {
                        bundle.putParcelable("authData", authData as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(AuthData::class.java)) {
                            throw UnsupportedOperationException(
                                AuthData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("authData", authData as Serializable)
                    }
                    // Navigates only when the current destination defines the action. Otherwise it
                    // logs an error and stays put rather than letting navigate throw for an
                    // unknown action.
                    val destination = navController.currentDestination
                    if (destination != null &&
                        destination.getAction(R.id.action_phoneInputFragment_to_smsCodeInputFragment) != null
                    ) {
                        navController.navigate(R.id.action_phoneInputFragment_to_smsCodeInputFragment, bundle)
                    } else {
                        AppLog.error("Action 2131361907 not found")
                    }
                }
                // Swaps in a freshly inflated app graph with mainFragment as its start
                // destination, instead of navigating within the current graph.
                AuthNavCommand.Main -> {
                    val navController = fragment.findNavController()
                    val graph = navController.navInflater.inflate(R.navigation.app_nav_graph)
                    graph.setStartDestination(R.id.mainFragment)
                    navController.graph = graph
                }
                AuthNavCommand.Terms -> {
                    val directions = TermsDirections()
                    navigateSafely(fragment.findNavController(), directions)
                }
                // Privacy opens the document through an ACTION_VIEW intent outside the navigation
                // graph.
                AuthNavCommand.Privacy -> fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://old.parcel.example/docs/ru/privacy.pdf"))
                )
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        10 -> {
            val viewModel = captured as PhoneAuthViewModel
            val action = value as AuthAction
            viewModel.onAction(action)
            Unit
        }
        // Wraps the tapped tile action in a TileClick event for the fragment's view model.
        11 -> {
            val fragment = captured as MyOrdersListFragment
            val action = value as TileAction
            fragment.viewModel.onEvent(TileClick(action))
            Unit
        }
        // Each non-null field overwrites its input only when the text differs. A null field leaves
        // its input as it is, so typed text is not cleared. entryCode fills the securityCode
        // input.
        12 -> {
            val fragment = captured as AddressInputsFragment
            val state = value as AddressViewState
            state.shortName?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.name, text) }
            state.address?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.address, text) }
            state.note?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.note, text) }
            state.entrance?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.entrance, text) }
            state.floor?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.floor, text) }
            state.entryCode?.let { text -> PreferenceProperty.setTextIfChanged(fragment.binding.securityCode, text) }
            // The entrance, floor and security code inputs are shown together with their own input
            // types, or all hidden together.
            val showExact = state.showExactAddressInputs
            val binding: FragmentAddAddressInputsListBinding = fragment.binding
            if (showExact) {
                AddressInputsFragment.showInput(fragment, binding.entrance, InputType.LettersDigits.INSTANCE, 1)
                AddressInputsFragment.showInput(fragment, binding.floor, InputType.OnlyNumbers.INSTANCE, 1)
                AddressInputsFragment.showInput(fragment, binding.securityCode, InputType.AnyChar.INSTANCE, 1)
            } else {
                binding.entrance.hide()
                binding.floor.hide()
                binding.securityCode.hide()
            }
            Unit
        }
        // A missing or null OPTION_ONE flag counts as false, which makes kind 12 hide the
        // exact-address inputs.
        13 -> {
            val viewModel = captured as AddressSaveViewModel
            val state = value as AddressViewState
            val flags = viewModel.featureFlags
            state.copy(showExactAddressInputs = (flags.values[StatusKind.OPTION_ONE] as Boolean?).orFalse())
        }
        // Fills the form from a saved address. Floor -1 means no floor and becomes null, so floor
        // 3 gives "3" while -1 gives null.
        14 -> {
            val model = captured as AddressModel
            val state = value as AddressViewState
            state.copy(
                shortName = model.name,
                address = model.address,
                note = model.note,
                entrance = model.entrance,
                floor = if (model.floor != -1) model.floor.toString() else null,
                entryCode = model.entryCode,
            )
        }
        // Stores the value, cast to the database type, on the captured config.
        15 -> {
            val config = captured as Config2
            config.db = value as Event
            Unit
        }
        // Returns the open helper that the captured factory creates for the given configuration.
        16 -> (captured as HelperFactory).create(value as HelperConfig)
        17 -> {
            val resolver = captured as FontResolver
            val request = value as TypefaceQuery
            val weight = request.weight
            val style = request.style
            val synthesis = request.synthesis
            // Resolves again with the first field set to null; weight, style and synthesis are
            // kept, and the resolver's own loader keys its cache.
            resolver.resolve(null, weight, style, synthesis).value
        }
        // Publishes a cursor handle request at the screen's current position with middle
        // placement, under the handleInfo semantics key.
        18 -> {
            val screen = captured as UsernameConfirmationScreen
            val sink = value as EventSink
            sink.set(
                ActionRoute.handleInfo,
                NavDestinationRequest(HandleKind.Cursor, screen.position(), Placement.Middle, true)
            )
            Unit
        }
        // Clamps a scroll delta so the offset stays between 0 and the max, writes the new offset
        // and returns the part of the delta used. With offset 40 and max 100, a delta of 80 is cut
        // to 60, and a delta of -50 is cut to -40.
        19 -> {
            val state = captured as ScrollOffsetState
            var delta = value as Float
            val target = state.offset() + delta
            val max = state.maxValue
            if (target > max.floatValue) {
                delta = max.floatValue - state.offset()
            } else if (target < 0f) {
                delta = -state.offset()
            }
            val newOffset = state.offset() + delta
            // The write goes to state.current, and every earlier offset() read happens before it.
            state.current.floatValue = newOffset
            delta
        }
        // Formats one line of an edit-command log. The entry that is the very same instance as the
        // failed command gets a " > " marker and the others get three spaces. Text commands show
        // only the text length, not the text itself.
        20 -> {
            val failedCommand = captured as EditCommand?
            val command = value as EditCommand
            val sb =
                "${if (failedCommand === command) " > " else "   "}${
                    when (command) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is DeleteSurroundingTextCommand -> command.toString()
                        is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                        is SetSelectionCommand -> command.toString()
                        is SetComposingRegionCommand -> command.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                }"
            sb
        }
        // Builds a suggestion state from the captured text alone with true as its first argument,
        // and the call's value is not read.
        21 -> {
            val text = captured as AddressText
            SuggestionState(true, text.value)
        }
        22 -> {
            val detail = captured as DepartmentDetail
            val state = value as DepartmentState
            // The department sheet shows the loaded detail.
            state.copy(department = detail, showDepartmentView = true)
        }
        // Edit opens the address form for that address through navigateSafely. Back pops the back
        // stack and ignores whether anything was popped.
        23 -> {
            val fragment = captured as MyAddressFragment
            val command = value as MyAddressCommand
            when (command) {
                is MyAddressCommand.Edit -> {
                    val navController = fragment.findNavController()
                    navigateSafely(navController, MyAddressToForm(command.address))
                }
                MyAddressCommand.Back -> fragment.findNavController().popBackStack()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Kinds 24 to 28 and the default pass captured and value straight to a static a with fixed
        // casts. Any kind outside 0 to 28, negatives included, lands on the default branch.
        24 -> b76.a(captured as b76, value as u66)
        25 -> cs1.a(captured as et1, value as Boolean)
        26 -> d22.a(captured as s22, value as Boolean)
        27 -> e14.a(captured as e14, value as sd4)
        28 -> fo2.a(captured as fo2, value as go2)
        else -> g82.a(captured as an2, value as Spanned)
    }
}
