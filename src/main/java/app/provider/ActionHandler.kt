/*
 * Packs many unrelated one-argument callbacks into one function object, choosing the behaviour by
 * the integer kind fixed at construction. Each branch casts target and the call's argument to the
 * types that branch expects, so the caller must pair each kind with matching objects or the call
 * fails with ClassCastException. Some branches return a copy of an immutable screen or form state
 * with one field changed. Others read styled attributes from a TypedArray into a custom view,
 * format descriptor element names, build context menus, or trigger a side effect and return Unit.
 * Kind 9 chains to a second ActionHandler; beyond that, the two fields are the only state.
 */
package app.provider

import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.y_2

import app.actions.ActionDispatcher
import app.actions.UserAction
import app.callbacks.SelectionCallback
import app.collections.ReadCountMap
import app.contextmenu.ContextMenuNode
import app.contextmenu.TextContextMenuDataNode
import app.datastore.MigrationKeySets
import app.datastore.PreferencesMigration
import app.descriptors.GeneratedDescriptor
import app.dialogs.ConfirmDialog
import app.editname.EditNameState
import app.events.FieldInput
import app.events.LoadingChanged
import app.fields.FieldError
import app.geo.toMapPoint
import app.listeners.ValueListener
import app.loading.Availability
import app.loading.AvailabilityCheck
import app.loading.LoadResult
import app.mapstate.MapState
import app.menubuilder.ContextMenuScope
import app.migration.MigrateStep
import app.migration.MigrationKeys
import app.navigation.FragmentNavigation
import app.nodes.NodeLocals
import app.nodes.TraversableNode
import app.preferences.PreferencesConfig
import app.returninfo.ReturnInfo
import app.returninterval.ReturnIntervalViewModel
import app.returnorder.ReturnOrderFormState
import app.returnorder.ReturnOrderViewModel
import app.saveable.SaveableRegistryHolder
import app.scope.ReceiverScope
import app.selection.SelectionController
import app.serialdescriptors.PluginDescriptor
import app.snapshots.StateReadObserver
import app.textmenu.MenuTraversalSource
import app.values.ValuePayload

import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding
import ru.velrovio.sdk.helpers.AcknowledgeStatus
import ru.velrovio.sdk.network.BasicResponse
import ru.velrovio.sdk.ui.activities.tips.PaymentTipsActivity
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentSbpFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment
import ru.lanlalix.databinding.FragmentEditNameBinding
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.departments.workinghours.WorkingHoursFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar
import ru.lanlalix.ui.components.EmptyListView
import ru.lanlalix.ui.components.FullScreenErrorView
import ru.lanlalix.ui.components.swipe.SimpleSwipeMenuLayout

import yads.q74

/**
 * A single-argument callback whose behaviour is selected by [kind];
 * [target] is the object the selected callback works on.
 */
class ActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind-9 handler around next, so each traversed node's menu provider is passed on to
     * next.
     */
    constructor(next: ActionHandler, source: MenuTraversalSource) : this(next, 9)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 28 falls to the else branch, which treats target as a LatLon and
        // arg as a MapState.
        return when (kind) {
            0 -> {
                // Marks the tab screen as loaded with a SUCCESS result and stores the fetched
                // return info in the same copy.
                val info = target as ReturnInfo
                val state = arg as ReturnTabState
                val result = LoadResult.SUCCESS
                state.copy(screenState = LoadedScreenState(result), info = info)
            }
            1 -> {
                val config = target as PreferencesConfig
                val context = arg as Context
                // Returns a one-element list holding a PreferencesMigration for the config's
                // shared-preferences file, built with the fixed key sets and migration step shown
                // here.
                val sharedPreferencesName = config.sharedPreferencesName
                val keysToMigrate = MigrationKeys.allKeys
                val shouldRunMigration = y_2(keysToMigrate, null, 13)
                val migrate = MigrateStep(3, null)
                val keySet = MigrationKeySets.defaultKeys
                listOf(PreferencesMigration(context, sharedPreferencesName, keySet, shouldRunMigration, migrate))
            }
            2 -> {
                val descriptor = target as GeneratedDescriptor
                // The Int argument is an element index; for index 0 with element name "id" the
                // result reads "id: " followed by that element descriptor's serial name.
                val index = arg as Int
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }
            // Kinds 3 to 6 hand target and arg, cast to the listed types, to a static member of
            // the target's class and return whatever it returns.
            3 -> PaymentTipsActivity.h(target as PaymentTipsActivity, arg as BasicResponse)
            4 -> PaymentInfoFragment.v(target as FragmentPaymentInfoBinding, arg as Boolean)
            5 -> PaymentSbpFragment.w(target as PaymentSbpFragment, arg as AcknowledgeStatus)
            6 -> PaymentTinkoffAcknowledgeFragment.p(
                target as PaymentTinkoffAcknowledgeFragment,
                arg as AcknowledgeStatus
            )
            7 -> {
                val node = target as ContextMenuNode
                val scope = arg as ContextMenuScope
                // Runs the node's menu-building lambda on the scope, passing the value the node
                // currently reads from the composition local.
                node.onBuildMenu.invoke(scope, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            8 -> {
                val scope = target as ContextMenuScope
                (arg as Function1<Any?, Any?>).invoke(scope)
                Unit
            }
            9 -> {
                val next = target as ActionHandler
                val node = arg as TraversableNode
                // Only text context-menu data nodes may carry this traverse key; any other node
                // ends the traversal with IllegalStateException.
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                next.invoke(node.menuProvider)
                // Returns true for every node that passes the check.
                true
            }
            10 -> {
                val controller = target as SelectionController
                // The receiver scope is only cast, not used; each call returns a new kind-8
                // SelectionCallback over the same controller.
                arg as ReceiverScope
                SelectionCallback(controller, 8)
            }
            11 -> {
                val parentRegistry = (target as SaveableRegistryHolder).parentRegistry
                // Without a parent registry every value counts as saveable; otherwise the parent's
                // answer decides.
                if (parentRegistry != null) parentRegistry.canBeSaved(arg) else true
            }
            12 -> {
                val dispatcher = target as ActionDispatcher
                val action = arg as UserAction
                // Forwards each user action unchanged to the dispatcher.
                dispatcher.dispatch(action)
                Unit
            }
            13 -> {
                val binding = target as FragmentEditNameBinding
                val state = arg as EditNameState
                // Keeps the save button's enabled flag in step with the latest edit-name state.
                binding.saveButton.isEnabled = state.isSaveEnabled
                Unit
            }
            14 -> {
                val input = target as FieldInput
                val state = arg as ReturnOrderFormState
                // Copies the typed contact name into the form state, leaving the other fields
                // unchanged.
                state.copy(contactName = input.value)
            }
            15 -> {
                val viewModel = target as ReturnOrderViewModel
                val state = arg as ReturnOrderFormState
                // Flags the contact-name field as invalid and attaches the localized error text.
                val text = viewModel.resources.getString(R.string.return_order_input_contact_name_error_text)
                state.copy(contactNameError = FieldError(true, text))
            }
            16 -> {
                val descriptor = target as PluginDescriptor
                val index = arg as Int
                // Same formatting as kind 2, but the element descriptor comes from
                // getElementDescriptor(index).
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName()
            }
            17 -> {
                val observer = target as StateReadObserver
                // The whole read is recorded under the observer's lock. The current map and its
                // current scope must be set, otherwise the double-bang casts throw
                // NullPointerException.
                synchronized(observer.lock) {
                    val tracker = observer.currentMap!!
                    val scope = tracker.currentScope!!
                    val token = tracker.currentToken
                    var reads = tracker.currentScopeReads
                    // The first read in a scope creates its ReadCountMap and registers it in
                    // scopeToValues. Later reads in the same scope reuse that map through
                    // currentScopeReads.
                    if (reads == null) {
                        reads = ReadCountMap()
                        tracker.currentScopeReads = reads
                        tracker.scopeToValues.put(scope, reads)
                    }
                    tracker.recordRead(arg, token, scope, reads)
                }
                Unit
            }
            18 -> {
                val dialog = target as ConfirmDialog
                arg as DialogInterface
                // The dialog's presenter handles the confirmation; the DialogInterface argument is
                // only cast.
                val presenter = dialog.presenter()
                val argument = dialog.argument
                presenter.onConfirm()
                Unit
            }
            19 -> {
                (target as ValueListener).onValue(arg as ValuePayload)
                Unit
            }
            20 -> {
                val fragment = target as WorkingHoursFragment
                arg as View
                // A click on the given view navigates up from the working-hours fragment.
                FragmentNavigation.controllerOf(fragment).navigateUp()
                Unit
            }
            21 -> {
                val ratingBar = target as DpdRatingBar
                val array = arg as TypedArray
                // Attribute index 0 turns indicator mode on; when it is absent the bar stays
                // interactive (false).
                ratingBar.setIndicator(array.getBoolean(0, false))
                Unit
            }
            22 -> {
                val view = target as EmptyListView
                val array = arg as TypedArray
                val string = array.getString(0)
                // A missing text attribute becomes an empty string rather than null.
                view.emptyText = string ?: ""
                Unit
            }
            23 -> {
                val view = target as FullScreenErrorView
                val array = arg as TypedArray
                // Indices 3, 2 and 1 hold the title, subtitle and button text, and each falls back
                // to a default string resource when absent. Index 0 is the background resource id
                // and defaults to white.
                val title = array.getString(3)
                    ?: array.resources.getString(R.string.default_error_title)
                view.setTitle(title)
                val subTitle = array.getString(2)
                    ?: array.resources.getString(R.string.default_error_message)
                view.setSubTitle(subTitle)
                val btnMessage = array.getString(1)
                    ?: array.resources.getString(R.string.retry)
                view.setBtnMessage(btnMessage)
                view.setBackground(array.getResourceId(0, R.color.white))
                Unit
            }
            24 -> {
                val viewModel = target as ReturnIntervalViewModel
                val state = arg as ReturnOrderFormState
                val text = viewModel.resources.getString(R.string.return_order_interval_input_error_text)
                // Marks the return-interval field as invalid with its localized error text.
                state.copy(intervalError = FieldError(true, text))
            }
            25 -> {
                val layout = target as SimpleSwipeMenuLayout
                val array = arg as TypedArray
                // Index 1 defaults to 1, so swipe-from-start is on when the attribute is absent.
                // Any stored value other than 1, for example 0, turns it off. Index 0 enables
                // swiping and defaults to true.
                layout.swipeFromStart = array.getInt(1, 1) == 1
                layout.isSwipeEnabled = array.getBoolean(0, true)
                Unit
            }
            26 -> com.monetization.ads.mediation.appopenad.b_2.a(
                target as com.monetization.ads.mediation.appopenad.b_2,
                arg as q74
            )
            27 -> {
                val check = target as AvailabilityCheck
                val state = arg as MapState
                // The service counts as available only when the check reports AVAILABLE; any other
                // availability value sets false.
                state.copy(isServiceAvailable = check.availability == Availability.AVAILABLE)
            }
            28 -> {
                val event = target as LoadingChanged
                val state = arg as MapState
                // Mirrors the loading event's flag into the map state.
                state.copy(isLoading = event.isLoading)
            }
            else -> {
                val latLon = target as LatLon?
                val state = arg as MapState
                // Target must be a non-null LatLon, otherwise the double-bang throws
                // NullPointerException. The point is converted to a map point and becomes the
                // selected point.
                state.copy(selectedPoint = toMapPoint(latLon!!))
            }
        }
    }
}
