/*
 * Packs many small no-argument callbacks into one function object: kind picks a branch, and target
 * is cast to the type that branch expects, so a wrong pairing fails with ClassCastException. Most
 * branches forward one call to the target, clear or flip a field, or wrap an object, and
 * side-effect branches return Unit. The largest branch, kind 4, builds a HostController for a
 * NavHostFragment: it binds the lifecycle and view-model store, registers two navigators, restores
 * saved controller state, registers savers for that state and the graph id, then sets the graph.
 * Kind 0 is the read observer that SelectionNode registers through NodeUtils.observeReads.
 */
package app.actions

import addressform.FormAddAddressArgs
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import bundles.BundleErrors
import bundles.BundleReader
import cache.CachedValue
import channels.ClosedMarker
import app.coroutine2.EventChannel
import controls.ActionHolder
import controls.ValueHolder
import departments.DepartmentsListArgs
import di.ResolutionScope
import drawing.DrawTarget
import editevents.ResetEvent
import editorder.EditOrderAction
import errors.IteratorErrors
import events.CloseEvent
import events.EventSink
import fields.FieldState
import frames.FailureCode
import frames.FrameConnection
import gestures.ScrollEvent
import java.io.IOException
import loaders.LoaderRequest
import loadresults.LoadResult
import navfragment.ContainerFragmentNavigator
import navfragment.DefaultFloatingWindow
import navfragment.NavStateSaver
import navhost.EntryState
import navhost.HostController
import nodes.NodeUtils
import ru.velrovio.sdk.gpay.GPayClient
import ru.lanlalix.features.departments.list.DepartmentsListFragment
import ru.lanlalix.features.order.edit.container.EditOrderAddressArgs
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.features.profile.address.presentation.add.form.FormAddAddressFragment
import ru.lanlalix.features.returnOrder.ReturnOrderFragment
import ru.lanlalix.recipient.R
import sources.ValueSource
import sources.ValueSourceAction
import state.StateContainer
import state.StateHolder
import state.StateModel
import state.StateOwner
import state.StateSource
import state.StateStore
import toggles.ToggleNode
import wrappers.StateWrappers

/**
 * kind is fixed at construction, so an instance always runs the same branch; any kind outside
 * 0..28 falls through to the toggle branch at the end.
 */
class ActionLambda2(val target: Any?, val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val node = target as SelectionNode
        // Reads the node's current TimedValueLocal value and caches it in pageInfo; PageParams is
        // rebuilt from it, and a null value leaves both fields null.
        val info = NodeUtils.currentValueOf(node, TimedValueLocal.key) as TimedValueView?
        node.pageInfo = info
        node.pageParams = if (info != null) {
          PageParams(info.context, info.density, info.packedValue, info.spacing)
        } else {
          null
        }
        return Unit
      }

      1 -> {
        val vm = target as androidx.lifecycle.h_2
        vm.m = null
        return Unit
      }

      2 -> {
        return androidx.lifecycle.g1_2.i(target as androidx.lifecycle.t1_2)
      }

      3 -> {
        // Returns the target unchanged.
        return target
      }

      4 -> {
        val navHostFragment = target as NavHostFragment
        // The context is null until the fragment is attached, so this branch can only succeed
        // after attachment.
        val context: Context = navHostFragment.context
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
        val navController = HostController(context)
        val impl = navController.impl
        val lifecycleObserver = impl.lifecycleObserver
        val navigatorRegistry = impl.navigatorRegistry
        // Moves the lifecycle observer from any previous owner to this fragment, so the controller
        // follows one lifecycle; nothing changes when it is already bound.
        if (navHostFragment != impl.lifecycleOwner) {
          impl.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
          impl.lifecycleOwner = navHostFragment
          navHostFragment.lifecycle.addObserver(lifecycleObserver)
        }
        val viewModelStore = navHostFragment.viewModelStore
        // The view-model store may only change while the back queue is empty; once entries exist,
        // a different store throws.
        if (impl.viewModel != ViewModels.forStore(viewModelStore)) {
          if (!impl.backQueue.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
          }
          impl.viewModel = ViewModels.forStore(viewModelStore)
        }
        // Both navigators share the fragment's child fragment manager: first a floating-window
        // navigator, then a container-fragment navigator.
        navigatorRegistry.addNavigator(
          DefaultFloatingWindow(navHostFragment.requireContext(), navHostFragment.childFragmentManager)
        )
        val navigatorContext = navHostFragment.requireContext()
        val childFragmentManager = navHostFragment.childFragmentManager
        val id = navHostFragment.id
        // Ids 0 and -1 mean the fragment has no usable id, so the default container is used; e.g.
        // id 0 gives R.id.nav_host_fragment_container, while id 42 stays 42.
        val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
        navigatorRegistry.addNavigator(ContainerFragmentNavigator(navigatorContext, childFragmentManager, containerId))
        // consumeRestoredStateForKey hands out the stored Bundle once and gives null on a fresh
        // start, so the restore block below runs at most once per restoration.
        val savedState: Bundle? = navHostFragment.savedStateRegistry
          .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (savedState != null) {
          // The class loader is set before nested bundles are read, so parcelable contents of app
          // classes can be unmarshalled.
          savedState.classLoader = context.classLoader
          val backStackStates = impl.backStackStates
          impl.navigatorStateToRestore = if (savedState.containsKey("android-support-nav:controller:navigatorState"))
            BundleReader.getBundle(savedState, "android-support-nav:controller:navigatorState") else null
          impl.backStackToRestore = if (savedState.containsKey("android-support-nav:controller:backStack"))
            BundleReader.getBundleList(savedState, "android-support-nav:controller:backStack").toTypedArray() else null
          // Previous back-stack states are dropped before being refilled from the bundle.
          backStackStates.clear()
          // Destination ids and state ids are two parallel arrays read by the same index; ids
          // needs at least as many entries as destIds, or indexing throws, and entries equal to
          // the empty string are stored as null.
          if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
            && savedState.containsKey("android-support-nav:controller:backStackIds")) {
            val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
            // A present key holding a null array is handled like a missing key and ends in
            // NullPointerException.
            if (destIds == null) {
              BundleErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
              throw NullPointerException()
            }
            val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
            if (ids == null) {
              BundleErrors.keyNotFound("android-support-nav:controller:backStackIds")
              throw NullPointerException()
            }
            var index = 0
            for (destId in destIds) {
              impl.backStackMap[destId] = if (ids[index] != "") ids[index] else null
              index += 1
            }
          }
          if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
            val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
            if (stateIds == null) {
              BundleErrors.keyNotFound("android-support-nav:controller:backStackStates")
              throw NullPointerException()
            }
            // Each state id names its own key holding that id's list of entry bundles; ids without
            // such a key are skipped.
            for (stateId in stateIds) {
              val key = "android-support-nav:controller:backStackStates:" + stateId
              if (savedState.containsKey(key)) {
                val states = BundleReader.getBundleList(savedState, "android-support-nav:controller:backStackStates:$stateId")
                // The deque keeps the saved order, with the first bundle at the front.
                val entries = ArrayDeque<EntryState>(states.size)
                for (state in states) {
                  entries.addLast(EntryState(state))
                }
                backStackStates.put(stateId, entries)
              }
            }
          }
          val deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
          // A missing key reads as false with one default and true with the other
          val restoredDeepLinkHandled: Boolean? =
            if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
            else deepLinkHandled
          navController.deepLinkHandled = restoredDeepLinkHandled ?: false
        }
        // The provider is registered after the restore, under the same key it was read from.
        navHostFragment.savedStateRegistry.registerSavedStateProvider(
          "android-support-nav:fragment:navControllerState", NavStateSaver(navController, 0)
        )
        val graphState: Bundle? = navHostFragment.savedStateRegistry
          .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        // A restored graph id overwrites the field before the graph is chosen below.
        if (graphState != null) {
          navHostFragment.d = graphState.getInt("android-support-nav:fragment:graphId")
        }
        navHostFragment.savedStateRegistry.registerSavedStateProvider(
          "android-support-nav:fragment:graphId", NavStateSaver(navHostFragment, 1)
        )
        // The field's graph id wins; otherwise the fragment arguments supply the id and optional
        // start arguments. E.g. field 0 and argument id 0 leave the controller with no graph.
        val graphId = navHostFragment.d
        if (graphId != 0) {
          impl.setGraph(navController.graphInflater().inflate(graphId), null)
        } else {
          val arguments = navHostFragment.arguments
          val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
          val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
          if (argumentGraphId != 0) {
            impl.setGraph(navController.graphInflater().inflate(argumentGraphId), startArgs)
          }
        }
        return navController
      }

      5 -> {
        val source = target as ValueSource
        // Returns a new ValueSourceAction bound to the source instead of running anything.
        return ValueSourceAction(source, 0)
      }

      6 -> {
        val result = (target as EventChannel).poll()
        // A ClosedMarker result is mapped to null, so the caller gets a ScrollEvent or null.
        return (if (result !is ClosedMarker) result else null) as ScrollEvent?
      }

      7 -> {
        NodeUtils.invalidate(target as DrawTarget)
        return Unit
      }

      8 -> {
        val fragment = target as EditOrderAddressContainerFragment
        // The cast fails if the fragment's arguments are of another type; the payload is passed as
        // a single-element parameter array.
        val args = fragment.args.value as EditOrderAddressArgs
        return Parameters.of(arrayOf<Any?>(args.payload))
      }

      9 -> {
        // Kinds 9 to 14 all call StateWrappers.wrap and differ only in the static type of the
        // cast, which picks the overload.
        return StateWrappers.wrap(target as StateHolder)
      }

      10 -> {
        return StateWrappers.wrap(target as StateStore)
      }

      11 -> {
        return StateWrappers.wrap(target as StateModel)
      }

      12 -> {
        return StateWrappers.wrap(target as StateSource)
      }

      13 -> {
        return StateWrappers.wrap(target as StateContainer)
      }

      14 -> {
        return StateWrappers.wrap(target as StateOwner)
      }

      15 -> {
        val holder = target as ActionHolder
        holder.onAction.invoke()
        return Unit
      }

      16 -> {
        return (target as ValueHolder).value
      }

      17 -> {
        val request = target as LoaderRequest
        // The loader's result is cast to LoadResult, so any other result type throws.
        return request.loader.resultLazy.value as LoadResult
      }

      18 -> {
        val connection = target as FrameConnection
        try {
          connection.writer.sendFrame(2, 0, false)
        } catch (e: IOException) {
          val code = FailureCode.PROTOCOL_ERROR
          connection.close(code, code, e)
        }
        return Unit
      }

      19 -> {
        val scope = target as ResolutionScope
        // Logs the scope id before the teardown steps below.
        scope.container.logger.debug("|- (-) Scope - id:'" + scope.id + "'")
        val callbacks = scope.callbacks
        val iterator = callbacks.iterator()
        if (iterator.hasNext()) {
          throw IteratorErrors.unexpectedElement(iterator)
        }
        callbacks.clear()
        // Marks the scope closed, clears the list held by the parameter stack if there is one,
        // drops that reference, and removes the scope from its container's registry.
        scope.closed = true
        val parameterStack = scope.parameterStack
        if (parameterStack != null) {
          parameterStack.get()?.clear()
        }
        scope.parameterStack = null
        scope.container.registry.remove(scope)
        return Unit
      }

      20 -> {
        val sink = target as EventSink
        sink.send(CloseEvent)
        return Unit
      }

      21 -> {
        val fragment = target as EditOrderFragment
        val store = fragment.store()
        val event = ResetEvent
        // Dispatches a reset to the fragment's edit-order store.
        store.dispatch(EditOrderAction(event))
        return Unit
      }

      22 -> {
        // Reads the field's current value anew on every call.
        return (target as FieldState).current().value
      }

      23 -> {
        val fragment = target as FormAddAddressFragment
        val args = fragment.args.value as FormAddAddressArgs
        // Same pattern as kind 8, but the payload goes to Parameters.of directly.
        return Parameters.of(args.payload)
      }

      24 -> {
        return GPayClient.a(target as GPayClient)
      }

      25 -> {
        val fragment = target as DepartmentsListFragment
        val args = fragment.args.value as DepartmentsListArgs
        // Same pattern as kind 23, for the departments list arguments.
        return Parameters.of(args.payload)
      }

      26 -> {
        // Returns the cached value object itself, not its content.
        return target as CachedValue
      }

      27 -> {
        val fragment = target as MyOrdersContainerFragment
        // Clears the pending flag on the orders container.
        fragment.isPending = false
        return Unit
      }

      28 -> {
        val pager = target as ViewPager2
        val adapter = pager.adapter
        if (adapter != null) {
          // Makes the pager rebind its pages; nothing happens while no adapter is set.
          adapter.notifyDataSetChanged()
        }
        return Unit
      }

      else -> {
        // Calls the toggle's callback with the opposite of its checked state, e.g. checked true
        // passes false; the checked field itself is not changed here.
        val toggle = target as ToggleNode
        toggle.onToggle.invoke(!toggle.checked)
        return Unit
      }
    }
  }
}
