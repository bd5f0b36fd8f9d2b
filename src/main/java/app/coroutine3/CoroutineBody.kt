/*
 * Runs the bodies of many unrelated suspend lambdas through one SuspendLambda subclass. Each
 * instance stores a captured argument, an optional receiver and a bodyId, and invokeSuspend
 * switches on bodyId to a small per-body state machine. A call goes through invoke, which uses
 * create to build a fresh instance and then starts it with a Unit result. Each body stores its
 * next label before its suspending call and returns COROUTINE_SUSPENDED if that call suspends. On
 * resumption, invokeSuspend is entered again with the new label, so the body only unwraps the
 * outcome. Many bodies forward one value to a view model's effects or state owner, and others read
 * or edit stored preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine3

import android.util.Log

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import java.util.ArrayList
import java.util.Arrays

import n40.AddressListViewModel
import addressevents.AddressItemAction
import addressnav.AddressModelHolder
import analyticsevents.AnalyticsEvents
import app.orders2.OrdersViewModel
import auth.AuthViewModel
import auth.EffectCollector
import auth.ListStateReducer
import orders.OrderCard
import departments2.Department
import detailclicks.CallCourierClick
import detailclicks.TrackClick
import app.order.event.DepartmentSelected
import detailnavigation.DetailNavigationEvent
import app.order.event.OrderDetailsLoaded
import detailnavigation.OrderDetailsSelectedEvent
import app.order.event.OrderRemoveRequest
import filters.OrdersFilter
import logging.Logger
import message.MessageData
import messagetypes.MessageType
import order.detail.model.OrderDetailExtended2
import app.order.change.NavigationEvent
import app.order.change.OrderChangeViewModel
import app.order.change.ShowMessageEvent
import orderdetail.Navigation
import orderdetail.OrderDetailViewModel
import orderevents.OrderCardState
import orderevents.TileState
import orders.list.OrdersListViewModel
import orders.list.OrdersStateHolder
import profile.Profile
import state.StateOwner
import statereducers.StateReducer
import stateupdates.StateUpdate
import webview.WebViewRepository
import workinghours.WorkingHoursArgs

import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.features.courierCall.analytics.CourierCallAnalytics
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * Thrown when invokeSuspend is entered with a label the selected body never sets, meaning it was
 * resumed from a state it cannot reach.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

// Bodies of several suspend lambdas in one class; bodyId selects the body,
// label holds the suspension point reached so far.
class CoroutineBody : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Zero means the body has not run yet. Bodies set it to 1, or to 2 for a second suspension
     * point, just before a suspending call, so that a resume skips that call.
     */
    @JvmField
    var label = 0

    /**
     * Fixed at construction and read by both create and invokeSuspend. Ids 0 to 28 have their own
     * branches, and any other id runs the final preferences-lookup body.
     */
    @JvmField
    val bodyId: Int

    /**
     * The value captured with the lambda. create copies it into every new instance, and each body
     * casts it to the type it expects.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null. create uses this form for the bodies whose receiver comes from the
     * invoke call and assigns receiver straight afterwards. The 2 passed to super is the lambda's
     * arity.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, bodyId: Int) : super(2, completion) {
        this.bodyId = bodyId
        this.argument = argument
    }

    /**
     * Carries a receiver fixed when the lambda was built. create uses this form for every body
     * outside 1, 2, 3 and 5, so the stored receiver is copied unchanged into the new instance.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, bodyId: Int) : super(2, completion) {
        this.bodyId = bodyId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Builds a separate instance per call, so label and receiver are never shared between runs.
     * For bodies outside 1, 2, 3 and 5, value is ignored. For example, with bodyId 3, invoking
     * with (x, cont) gives a new instance whose receiver is x, and that instance then emits x.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (bodyId) {
            // These bodies take the lambda's receiver from the call.
            1, 2, 3, 5 -> CoroutineBody(argument, completion as Continuation<Any?>, bodyId).also { it.receiver = value }
            else -> CoroutineBody(receiver, argument, completion as Continuation<Any?>, bodyId)
        }
    }

    /**
     * p2 must be a Continuation, or the cast throws. The new instance starts at label 0 with
     * success(Unit). The return value is Unit, a body's own result, or COROUTINE_SUSPENDED if the
     * body suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success<Any?>(Unit))
    }

    /**
     * result holds the outcome of the last suspending call. At label 0 it is the Unit from invoke,
     * and getOrThrow there only rethrows a failure the coroutine was started with.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (bodyId) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows a start-up failure before any work is done. The same pattern
                        // opens every body.
                        result.getOrThrow()
                        val effects = (receiver as DepartmentViewModel).effects
                        // Converts the captured list into an array for WorkingHoursArgs, wraps it
                        // in OpenWorkingHours, and hands the result to effects.d.
                        val event = OpenWorkingHours(
                            WorkingHoursArgs((argument as ArrayList<WorkingHoursModel>).toTypedArray())
                        )
                        // Set before the call so that, if it suspends, the resume lands in branch
                        // 1 and the event is not sent a second time.
                        label = 1
                        if (effects.d(this, event) === suspended) {
                            return suspended
                        }
                    }
                    // The call already ran. getOrThrow only surfaces an exception it raised, and
                    // the value is discarded.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Returned whether the call completed at once or after a resume.
                return Unit
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The receiver is the first value passed to invoke (see create), and the
                        // captured argument supplies the method that is called with it.
                        val scope = receiver as gs.o_2
                        val flow = argument as `is`.e_2
                        label = 1
                        if (flow.b(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The receiver comes from invoke and is handed to the captured argument's
                        // f together with this continuation.
                        val collector = receiver as hs.j
                        val flow = argument as `is`.f_2
                        label = 1
                        if (flow.f(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The value given to invoke is passed to the captured collector's emit.
                        val value = receiver
                        val collector = argument as hs.j
                        label = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Both values are passed, with this continuation, to gk.b_2.a.
                        val target = receiver as j0.h_2
                        val source = argument as bt.c_2
                        label = 1
                        if (gk.b_2.a(target, source, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            5 -> {
                // The view model is captured. The receiver passed to invoke is not read by this
                // body.
                val vm = argument as OrdersViewModel
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Profile>
                if (label == 0) {
                    result.getOrThrow()
                    // Every failure is wrapped in a Result instead of being thrown, so this body
                    // always finishes with Unit.
                    outcome = try {
                        val loader = vm.profileLoader
                        // Cleared before suspending. This body does not read receiver again
                        // afterwards.
                        receiver = null
                        label = 1
                        val value = loader.load(this)
                        if (value === suspended) {
                            return suspended
                        }
                        // The cast sits inside the try, so a value that is not a Profile also
                        // becomes a failure.
                        Result.success(value as Profile)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    // Only label 1 is a valid resume point for this body.
                    if (label != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    outcome = try {
                        // On resumption, an exception from load arrives inside result and is
                        // wrapped here the same way as a synchronous throw.
                        Result.success(result.getOrThrow() as Profile)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // On success the loaded profile goes into setState. On failure the error is only
                // logged at debug level.
                if (outcome.isSuccess) {
                    vm.setState(StateUpdate(outcome.getOrThrow(), 7))
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    Logger.tree.debug(error)
                }
                return Unit
            }

            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (receiver as AuthViewModel).effects
                        // Wraps the view model's effects and collects them with an EffectCollector
                        // built around the captured function. The body completes only when that
                        // collection call returns.
                        val wrapped = hs.d_2(channel)
                        val collector = EffectCollector(argument as (Any?) -> Any?, 0)
                        label = 1
                        if (wrapped.k(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as AuthViewModel
                        // Builds a state update from the captured CountryCode and submits it
                        // through the view model's updateState.
                        val update = androidx.lifecycle.y_2(argument as CountryCode, null, 14)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as OrdersListViewModel
                        // The reducer receives the owner itself as well as the captured filter.
                        val update = StateReducer(owner, argument as OrdersFilter, null, 2)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as OrdersListViewModel
                        // Submits the captured list as a list-state update.
                        val update = ListStateReducer(argument as List<*>, null, 2)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            10 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrdersListViewModel).effects
                        // Only the card's id is forwarded, wrapped in an OrderCardState.
                        val stateHolder = OrdersStateHolder(OrderCardState((argument as OrderCard).id))
                        label = 1
                        if (effects.d(this, stateHolder) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            11 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrdersListViewModel).effects
                        // Wraps the captured tile action before handing it to effects.d.
                        val stateHolder = OrdersStateHolder(TileState(argument as TileAction))
                        label = 1
                        if (effects.d(this, stateHolder) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            12 -> {
                // Read before the label check, so the block is available both on the first run and
                // on resume.
                val block = argument as () -> Any?
                val suspended = COROUTINE_SUSPENDED
                var value: Any? = null
                // block runs once the body finishes or fails, but not on suspension
                if (label == 0) {
                    result.getOrThrow()
                    try {
                        val tracker = receiver as k6.c0_2
                        label = 1
                        // The value of this call is needed below, so it is kept and not discarded.
                        value = k6.c0_2.b(tracker, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        block.invoke()
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    try {
                        // Resume path. An exception carried by result also runs the block before
                        // it is rethrown.
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        block.invoke()
                        throw e
                    }
                }
                try {
                    // Checks only that the value is a Set, and the value itself is then dropped. A
                    // failed cast still runs the block before the exception propagates.
                    value as Set<*>
                } catch (e: Throwable) {
                    block.invoke()
                    throw e
                }
                // On the success path the block runs here, exactly once.
                block.invoke()
                return Unit
            }

            13 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pointerScope = receiver as q2.w_2
                        val state = argument as x0.s0_2
                        // Builds m0.z_2 from the captured state and passes it, with the receiver
                        // and this continuation, to c0.d3_2.d.
                        val handler = m0.z_2(state, 1)
                        label = 1
                        if (c0.d3_2.d(pointerScope, handler, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            14 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as AddressListViewModel).effects
                        // The captured address model is wrapped in a holder and then in an action
                        // before being handed to effects.d.
                        val action = AddressItemAction(AddressModelHolder(argument as AddressModel))
                        label = 1
                        if (effects.d(this, action) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            15 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as WebViewRepository
                        // Same list-update shape as body 9, but the owner here is a
                        // WebViewRepository.
                        val update = ListStateReducer(argument as List<*>, null, 5)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            16 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as WebViewRepository
                        // Builds a state update from the captured ArrayList and submits it through
                        // updateState.
                        val update = androidx.lifecycle.y_2(argument as ArrayList<*>, null, 16)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            17 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrderDetailViewModel).effects
                        // The captured string is the only data carried by the navigation event.
                        val navigation = Navigation(OrderDetailsSelectedEvent(argument as String))
                        label = 1
                        if (effects.d(this, navigation) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            18 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrderDetailViewModel).effects
                        val dept = argument as Department
                        // Only the department's id and name are forwarded, not the whole object.
                        val navigation = Navigation(DepartmentSelected(dept.id, dept.name))
                        label = 1
                        if (effects.d(this, navigation) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            19 -> {
                // The view model and its analytics holder are read before the label check, so both
                // are available on every entry.
                val vm = receiver as OrderDetailViewModel
                val holder = vm.analytics
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = vm.effects
                        // Must be a CallCourierClick or TrackClick.INSTANCE. Anything else throws
                        // NoWhenBranchMatchedException before any analytics are sent or actions
                        // hidden.
                        val event = argument as com.bumptech.glide.d_2
                        val navEvent: DetailNavigationEvent
                        // For a courier call, the call is tracked with CallFrom.Order and actions
                        // are hidden. Then an OrderDetailsLoaded is built from the order number,
                        // available operations, delivery info and address.
                        if (event is CallCourierClick) {
                            val callFrom = CourierCallAnalytics.CallFrom.Order
                            holder.courierCallAnalytics.trackCall(callFrom)
                            vm.hideActions()
                            val operationsState = vm.availableOperations
                            val id = vm.detailExtended.order.orderNumber()
                            val address = vm.detailExtended.order.address()
                            navEvent = OrderDetailsLoaded(
                                id,
                                operationsState,
                                vm.detailExtended.order.deliveryInfo(),
                                address
                            )
                        } else {
                            // TrackClick is matched by equality with its single instance.
                            if (event != TrackClick.INSTANCE) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Sends the "Track_tap" analytics event and hides the actions. The
                            // event sent then carries only the order number.
                            AnalyticsEvents.send(holder.events.tracker, "Track_tap", null, null, 6)
                            vm.hideActions()
                            navEvent = OrderRemoveRequest(vm.detailExtended.order.orderNumber())
                        }
                        // Both branches end in a single send, so this body has only one suspension
                        // point.
                        val navigation = Navigation(navEvent)
                        label = 1
                        if (effects.d(this, navigation) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            20 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (receiver as AddressListViewModel).effects
                        // Same collection pattern as body 6, but over the address list's effects
                        // and with a different EffectCollector argument.
                        val wrapped = hs.d_2(channel)
                        val collector = EffectCollector(argument as (Any?) -> Any?, 1)
                        label = 1
                        if (wrapped.k(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            21 -> {
                // This body has two suspension points. Label 1 follows the subscriber lookup and
                // label 2 follows settings.b.
                val owner = receiver as og.o_2
                val settings = owner.b
                val suspended = COROUTINE_SUSPENDED
                // Resuming after the second call skips straight to the enabled check below.
                if (label == 2) {
                    result.getOrThrow()
                } else {
                    val subscribers: Any?
                    if (label == 0) {
                        result.getOrThrow()
                        val dependencies = pg.c_2.a
                        label = 1
                        // The result is used as a map of subscribers keyed by whatever the lookup
                        // returns.
                        subscribers = dependencies.b(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 1) {
                            throw IllegalStateException(RESUME_ERROR)
                        }
                        subscribers = result.getOrThrow()
                    }
                    // Continues only if at least one subscriber's a.a() is true. An empty map
                    // makes any() false, so the body logs and returns without listening.
                    if (!(subscribers as Map<*, *>).values.any { (it as gf.j).a.a() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    // Set before settings.b so that a resume re-enters through the label 2 branch
                    // above.
                    label = 2
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                }
                // Takes the first non-null of the two settings values and defaults to true. For
                // example, null and then false gives false, while null and null gives true.
                val enabled =
                    settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val registry = owner.a
                    val listener = n70.l7_2(11)
                    // registry.a() is called before the listener is added to registry.j.
                    registry.a()
                    registry.j.add(listener)
                }

                return Unit
            }

            22 -> {
                val event = argument as og.f0_2
                val updater = receiver as og.x0_2
                val suspended = COROUTINE_SUSPENDED
                if (label == 2) {
                    result.getOrThrow()
                } else {
                    // Only Exception is caught here, so an Error thrown by the update propagates
                    // out of the body.
                    var failure: Exception? = null
                    if (label == 0) {
                        result.getOrThrow()
                        try {
                            val dataStore = updater.e
                            val update = og.v0_2(updater, null, 1)
                            label = 1
                            // Label 1 is set first so that a failure delivered on resume is caught
                            // in the branch below.
                            if (dataStore.a(update, this) === suspended) {
                                return suspended
                            }
                        } catch (exception: Exception) {
                            failure = exception
                        }
                    } else {
                        if (label != 1) {
                            throw IllegalStateException(RESUME_ERROR)
                        }
                        try {
                            // A failure from the suspended update reaches this point through
                            // result.
                            result.getOrThrow()
                        } catch (exception: Exception) {
                            failure = exception
                        }
                    }
                    // Nothing more happens when the update succeeded. The fallback below runs only
                    // after a failure.
                    if (failure != null) {
                        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                        // Only when updater.d(event) is true are new data derived from event.a,
                        // stored in updater.h via a copy of the event, and handed to repository
                        // work through es.e0_2.x.
                        if (updater.d(event)) {
                            val newData = updater.b.a(event.a)
                            updater.h = og.f0_2.a(event, newData, null, null, 4)
                            val repository = updater.c as og.p0_2
                            es.e0_2.x(es.e0_2.a(repository.e), null, og.n0_2(repository, newData, null), 3)
                            val sessionId = newData.a
                            val source = og.u0_2.FALLBACK
                            label = 2
                            // The new session id is passed with source FALLBACK. Label 2 is set
                            // first so that a resume simply finishes.
                            if (og.x0_2.a(updater, sessionId, source, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }

                return Unit
            }

            23 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrderChangeViewModel).effects
                        val dept = argument as Department
                        // Mirrors body 18, but wraps the department in a NavigationEvent for
                        // OrderChangeViewModel.
                        val tileEvent = NavigationEvent(DepartmentSelected(dept.id, dept.name))
                        label = 1
                        if (effects.d(this, tileEvent) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            24 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as OrderChangeViewModel
                        // Builds a state update from the captured detail and submits it through
                        // updateState.
                        val update = androidx.lifecycle.y_2(argument as OrderDetailExtended2, null, 20)
                        label = 1
                        if (owner.updateState(update, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            25 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner: StateOwner = receiver as OrderChangeViewModel
                        // The reducer receives the owner as well as the captured list.
                        val stateHolder = StateReducer(owner, argument as List<*>, null, 5)
                        label = 1
                        if (owner.updateState(stateHolder, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            26 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val effects = (receiver as OrderChangeViewModel).effects
                        val event = ShowMessageEvent(
                            MessageData(argument as String, null, MessageType.SNACKBAR, false, 10)
                        )
                        label = 1
                        if (effects.d(this, event) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                return Unit
            }

            27 -> {
                val holder = receiver as k6.q_2
                val value: Any?
                if (label == 0) {
                    result.getOrThrow()
                    // True unless both k() and l() are true. For example, k() true and l() false
                    // gives readOnly true.
                    val readOnly = !holder.k() || !holder.l()
                    val message = argument as e1.u0_2
                    val block = q6.a_2(readOnly, holder, null, message)
                    label = 1
                    val connectionManager = holder.d
                    // The call's return value, including COROUTINE_SUSPENDED, is returned
                    // unchanged, so suspension reaches the caller without a separate check.
                    value = (connectionManager.d as n6.b_2).a(block, this)
                } else {
                    if (label != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    // On resume the unwrapped result is this body's return value.
                    value = result.getOrThrow()
                }
                return value
            }

            28 -> {
                val sharedData = receiver as rf.a_2
                val editing = sharedData.b
                val suspended = COROUTINE_SUSPENDED
                var value: Any? = null
                // editing is reset once the edit finishes or fails, but not on suspension
                if (label == 0) {
                    result.getOrThrow()
                    // An edit started while the flag is already set fails at once, before the flag
                    // or the store is touched.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    // Set before the store call so that a nested edit from inside the transform is
                    // rejected by the check above.
                    editing.set(true)
                    try {
                        val dataStore = sharedData.c
                        val transform = androidx.lifecycle.y_2(argument as (Any?) -> Any?, null, 23)
                        label = 1
                        // The captured transform is wrapped twice before being passed to the
                        // store's a.
                        value = dataStore.a(e9.k(transform, null, 2), this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    try {
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                val preferences = try {
                    // Even a failed cast of the store's result clears the flag before the
                    // exception propagates.
                    value as j5.b_2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // Cleared only after a successful run. The preferences are returned to the caller.
                editing.set(false)
                return preferences
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val data = (receiver as rf.a_2).c.getData()
                    label = 1
                    // Reads one value from the store's data flow. The value may be null, and that
                    // case is handled below.
                    value = hs.k0_2.l(data, this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException(RESUME_ERROR)
                    }
                    value = result.getOrThrow()
                }
                val preferences = value as j5.b_2?
                if (preferences != null) {
                    val key = argument as j5.d_2
                    // Looks the captured key up in the preferences' map.
                    var stored: Any? = preferences.a.get(key)
                    if (stored is ByteArray) {
                        // A stored byte array is returned as a fresh copy, so callers never get
                        // the stored instance itself.
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                // Returned when there are no preferences or the key has no value. For example, a
                // missing key yields -1L, whatever type that key normally holds.
                return -1L
            }
        }
    }
}
