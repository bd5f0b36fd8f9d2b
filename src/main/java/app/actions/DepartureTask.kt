/*
 * Runs many unrelated small coroutine bodies through one suspend-lambda class, choosing the body
 * by caseIndex and keeping each body's progress in stateLabel. A call to invoke(p1, p2) goes
 * through create, which copies the captured first, second and extra into a fresh instance and
 * stores p1 in extra or first, depending on the case; then invokeSuspend starts that copy with a
 * successful Unit result. Before each suspending call, a branch sets stateLabel. If the call
 * returns COROUTINE_SUSPENDED, the branch returns it too, and the later resume re-enters
 * invokeSuspend at the matching label. A branch that sees a label it never sets throws "call to
 * 'resume' before 'invoke'", so create and invoke must come before any resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.actions

import android.net.Uri
import android.view.InputEvent
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import app.analytics.Analytics
import app.common.IndexedHolder
import app.coroutine3.DepartmentViewModel
import app.departments.DepartureDetail
import app.departments.OpenDialogLambda
import app.departments.OpenTrackingSiteEffect
import app.auth.EventCollector
import app.events.EventsViewModel
import app.events.IndexedEventLambda
import app.flow.FlowStepLambda
import app.flow.SheetStateLambda
import app.logging.Logger
import app.orders.OrderRepository
import app.pickup.DepartmentsStateLambda
import app.pickup.PickupViewModel
import message.MessageData
import app.redirect.RedirectViewModel
import app.search.SearchStateLambda
import app.search.SearchViewModel
import app.sending.SendingData
import app.sending.SendingLambda
import app.sending.SendingViewModel
import app.state.IndexedReducer
import app.ui.MessageStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.network.ErrorNetworkException
import ru.lanlalix.recipient.R
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The private primary constructor fixes caseIndex and second, and every secondary constructor
 * delegates to it. The arity of 2 passed to SuspendLambda matches Function2, because invoke takes
 * the receiver value plus the completion continuation.
 */
class DepartureTask private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the resume point inside the current branch. It is 0 before the first run; the other
     * values each branch uses are the ones it assigns just before a suspending call.
     */
    @JvmField
    var stateLabel = 0

    /**
     * For most cases this is a value captured at construction. For cases 19, 21 and 23, create
     * fills it with the invoke argument instead, and cases 11, 19, 21 and 23 reuse it to carry a
     * value across a suspension.
     */
    @JvmField
    var first: Any? = null

    /**
     * For many cases create fills this with the invoke argument, usually read as a scope. Some
     * branches also park a value here across a suspension: the controller in case 2, the failure
     * in case 18, the outcome in case 23.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Fixes caseIndex at 2: the lifecycle goes into first and the block into second. The scope
     * arrives later through create.
     */
    constructor(
        lifecycle: androidx.lifecycle.v_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(2, block, completion) {
        first = lifecycle
    }

    /**
     * Fixes caseIndex at 11: the job goes into first and the block into second, and create later
     * puts the scope into extra.
     */
    constructor(
        job: es.h1_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(11, block, completion) {
        first = job
    }

    /**
     * Fixes caseIndex at 20, keeping the store in first and the update block in second.
     */
    constructor(
        store: f5.z_2,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(20, block, completion) {
        first = store
    }

    /**
     * Leaves first and extra null; cases 19, 21 and 23 rely on create to fill first afterwards.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(caseIndex, second, completion)

    /**
     * The argument order differs from the primary constructor: caseIndex comes last and first is
     * set after delegation.
     */
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, second, completion) {
        this.first = first
    }

    /**
     * Used for cases whose captured state fills all three slots, such as 0, 1, 5, 14, 22, 25 and
     * 26; create rebuilds these with the same three values.
     */
    constructor(
        extra: Any?,
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, second, completion) {
        this.extra = extra
        this.first = first
    }

    /**
     * Fixes caseIndex at 10. The change goes into second, the three-argument block into extra and
     * the scope into first; case 10 reads them from exactly those slots.
     */
    constructor(
        block: Function3<Any?, Any?, Any?, Any?>,
        scope: c0.t1_2,
        change: q2.t_2,
        completion: Continuation<Any?>?
    ) : this(10, change, completion) {
        extra = block
        first = scope
    }

    /**
     * Each branch reads its inputs from first, second and extra by the casts its case expects, so
     * a mismatched constructor or create entry fails with a ClassCastException at the first cast.
     * The result argument carries the outcome of the suspending call being resumed, and getOrThrow
     * rethrows a failure into the branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Awaits source.a on the interaction and then disposes second if it is non-null. A
            // failed resume result throws from getOrThrow before dispose is reached.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = extra as d0.k
                    val interaction = first as d0.l_2
                    // The label is set before the call, so that if source.a suspends, the resume
                    // lands in the label-1 path and goes straight to dispose.
                    stateLabel = 1
                    if (source.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                (second as es.q0_2?)?.dispose()
                return Unit
            }
            // Same flow as case 0, but the interaction held in first is read as a d0.j instead of
            // a d0.l_2.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = extra as d0.k
                    val interaction = first as d0.j
                    stateLabel = 1
                    if (source.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                (second as es.q0_2?)?.dispose()
                return Unit
            }
            // Builds controller from the lifecycle in first, the dispatcher's queue and the parent
            // job found in the scope. It runs the block through es.e0_2.I with that dispatcher and
            // returns the block's value. Controller.a() is called once the block finishes, whether
            // it succeeds or throws.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val controller: androidx.lifecycle.x_2
                val value: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    controller = extra as androidx.lifecycle.x_2
                    value = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        controller.a()
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // Looks up es.g1_2.b in the scope's context; a scope without that element
                    // stops here with the parent-job message.
                    val job = (extra as CoroutineScope).coroutineContext.get(es.g1_2.b) as es.h1_2?
                        ?: throw IllegalStateException("when[State] methods should have a parent job")
                    val dispatcher = androidx.lifecycle.t0_2()
                    val lifecycle = first as androidx.lifecycle.v_2
                    val queue = dispatcher.d
                    controller = androidx.lifecycle.x_2(lifecycle, queue, job)
                    value = try {
                        val block = second as Function2<Any?, Any?, Any?>
                        // The controller is parked in extra so that the label-1 resume path can
                        // still call controller.a() after a suspension.
                        extra = controller
                        stateLabel = 1
                        es.e0_2.I(dispatcher, block, this)
                    } catch (e: Throwable) {
                        controller.a()
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached both directly and after a resume; the call runs before the value is
                // returned.
                controller.a()
                return value
            }
            // Gets the worker's foreground info by starting its suspend getForegroundInfo with
            // this lambda as continuation, then hands the info to operation.b.i.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val operation: androidx.work.j
                val info: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    operation = extra as androidx.work.j
                    info = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    operation = first as androidx.work.j
                    val worker = second as CoroutineWorker
                    // The operation is kept in extra because the resume path reads it from there
                    // instead of from first.
                    extra = operation
                    stateLabel = 1
                    // Calls the worker's suspend getForegroundInfo with this lambda as its continuation
                    info = worker::getForegroundInfo.startCoroutineUninterceptedOrReturn(
                        this as Continuation<ForegroundInfo>
                    )
                    if (info === suspended) {
                        return suspended
                    }
                }
                // On the direct path, info already holds the value; on resume it holds the value
                // that came back in result.
                operation.b.i(info)
                return Unit
            }
            // Wraps the block in a running flag taken from (first as c0.o_2).d. The flag is set to
            // true before the block starts and back to false on normal finish, on a thrown
            // exception and on a failed resume.
            4 -> {
                val running = (first as c0.o_2).d
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On a failed resume the flag is reset to false before the exception is
                    // rethrown, so it never stays true after the block ends with an error.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        (running as h1.k2_2).setValue(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // Create puts the invoke argument into extra, so the scope passed to the block
                    // is the caller's receiver.
                    val scope = extra as c0.u1_2
                    (running as h1.k2_2).setValue(true)
                    try {
                        val block = second as Function2<Any?, Any?, Any?>
                        stateLabel = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        (running as h1.k2_2).setValue(false)
                        throw e
                    }
                }
                (running as h1.k2_2).setValue(false)
                return Unit
            }
            // Builds a case-4 task from host and block and passes it, with priority, host.c and
            // host.b, into a0.z1_2 before awaiting es.e0_2.j on it.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val host = extra as c0.o_2
                    val mutex = host.c
                    val interaction = host.b
                    val priority = first as a0.w1_2
                    val block = second as Function2<Any?, Any?, Any?>
                    // The null completion is only for this template. When it is invoked, create
                    // copies host into first and block into second of a fresh case-4 task and puts
                    // the invoke argument into extra, which case 4 reads as its scope.
                    val task = DepartureTask(host, block, null, 4)
                    stateLabel = 1
                    if (es.e0_2.j(a0.z1_2(priority, mutex, task, interaction, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Wraps scope and state in an IndexedLambda and awaits handler.invoke with it; nothing
            // else happens after the handler returns.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as f1.n_2
                    val handler = first as c0.n0_2
                    val state = second as c0.t0_2
                    val action = IndexedLambda(5, scope, state)
                    stateLabel = 1
                    if (handler.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // Read before the label check, because both the start path and the resume path can
                // use state.
                val state = first as c0.t0_2
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as CoroutineScope
                    // state.N is invoked below with the scope and the computed delta.
                    val onStopped = state.N
                    // The sign factor is -1.0f when state.O is true and 1.0f otherwise, and
                    // u3.q_2.f combines it with the a field of second.
                    val velocity = u3.q_2.f((second as c0.x_2).a, if (state.O) -1.0f else 1.0f)
                    val orientation = state.K
                    // When state.K equals c0.q1_2.Vertical, the delta comes from u3.q_2.c; any
                    // other orientation uses u3.q_2.b.
                    val delta = if (orientation == c0.q1_2.Vertical) u3.q_2.c(velocity) else u3.q_2.b(velocity)
                    stateLabel = 1
                    if (onStopped.invoke(scope, delta, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same shape as case 6, but the scope is a c0.q2_2, the state is a c0.s2, and the
            // IndexedLambda is built with 6.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as c0.q2_2
                    val handler = first as c0.n0_2
                    val state = second as c0.s2
                    val action = IndexedLambda(6, scope, state)
                    stateLabel = 1
                    if (handler.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as c0.u1_2
                    val state = first as c0.s2
                    // state.k is assigned before the block runs, so it holds this scope during the
                    // whole call; the block itself receives state.l, not the scope.
                    state.k = scope
                    val block = second as Function2<Any?, Any?, Any?>
                    val target = state.l
                    stateLabel = 1
                    if (block.invoke(target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Converts the c field of the change into a c2.b_2 and awaits the three-argument block
            // with the scope and that value.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = extra as Function3<Any?, Any?, Any?, Any?>
                    val scope = first as c0.t1_2
                    val offset = (second as q2.t_2).c
                    val position = c2.b_2(offset)
                    stateLabel = 1
                    if (block.invoke(scope, position, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs two steps in order: it first awaits job.q, then invokes the block on the scope.
            // Label 1 resumes between the two steps and label 2 resumes after the block.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        if (stateLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // On the label-1 resume the scope is recovered from extra, which is why it was
                    // written there before the first suspension.
                    scope = extra as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = extra as CoroutineScope
                    val job = first as es.h1_2
                    extra = scope
                    stateLabel = 1
                    if (job.q(this) === suspended) {
                        return suspended
                    }
                }
                val block = second as Function2<Any?, Any?, Any?>
                // The label-2 resume path never reads extra, so the scope reference is dropped
                // before the block runs.
                extra = null
                stateLabel = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Checks the order with viewModel.orderId and sets a department state built from
            // second's list plus the returned flag. Any exception from the check, on the direct
            // path or on resume, is caught into a Result instead of propagating.
            12 -> {
                val departments = second as List<*>
                val viewModel = first as PickupViewModel
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Boolean>
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        Result.success(result.getOrThrow() as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    outcome = try {
                        val useCase = viewModel.useCase
                        val orderId = viewModel.orderId
                        // Clearing extra drops the scope reference; the resume path only needs
                        // result.
                        extra = null
                        stateLabel = 1
                        val loaded = (useCase.repository as OrderRepository).checkOrder(orderId, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        Result.success(loaded as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // On success the boolean is passed as the availability flag with mode 0. For
                // example, true with a list of three departments gives
                // DepartmentsStateLambda(viewModel, list, true, 0).
                outcome.onSuccess { available ->
                    viewModel.setState(DepartmentsStateLambda(viewModel, departments, available, 0))
                }
                val error = outcome.exceptionOrNull()
                // On failure the view model gets an IndexedLambda state over the same departments,
                // and the message is only printed to standard output.
                if (error != null) {
                    viewModel.setState(IndexedLambda(8, viewModel, departments))
                    val message = error.message
                    println(message)
                }
                return Unit
            }
            // Runs SearchViewModel.search with the query in second. Its outcome, success or
            // failure, is captured into a Result and then mapped onto the view model's state.
            13 -> {
                val viewModel = first as SearchViewModel
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<List<*>>
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        Result.success(result.getOrThrow() as List<*>)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val query = second as String
                    outcome = try {
                        extra = null
                        stateLabel = 1
                        val found = SearchViewModel.search(viewModel, query, this)
                        if (found === suspended) {
                            return suspended
                        }
                        Result.success(found as List<*>)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A successful search ends loading, resets the stored query and publishes the list
                // through SearchStateLambda.
                outcome.onSuccess { list ->
                    viewModel.isLoading = false
                    viewModel.query = ""
                    viewModel.setState(SearchStateLambda(viewModel, list, 1))
                }
                val error = outcome.exceptionOrNull()
                // Loading is turned off for every failure before the error kind is checked.
                if (error != null) {
                    viewModel.isLoading = false
                    // Only an ErrorNetworkException is examined by code. For example, code "404"
                    // selects IndexedReducer(4), "500" selects IndexedReducer(5), and code "403"
                    // or a non-network exception shows the localized message full-screen.
                    if (error is ErrorNetworkException) {
                        val code = error.code
                        if (code == "404") {
                            viewModel.setState(IndexedReducer(4))
                        } else if (code == "500") {
                            viewModel.setState(IndexedReducer(5))
                        } else {
                            val localizedMessage = error.localizedMessage
                            val style = MessageStyle.FULL_SCREEN
                            viewModel.showMessage(MessageData(localizedMessage, null, style, false, 10))
                        }
                    } else {
                        val localizedMessage = error.localizedMessage
                        val style = MessageStyle.FULL_SCREEN
                        viewModel.showMessage(MessageData(localizedMessage, null, style, false, 10))
                    }
                }
                return Unit
            }
            // Collects the view model's events through hs.d_2 into an EventCollector made from
            // first and second, and suspends until that collection returns.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (extra as EventsViewModel).events
                    val flow = hs.d_2(events)
                    val collector = EventCollector(first, second)
                    stateLabel = 1
                    if (flow.k(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Follows case 12's order check but feeds a RedirectViewModel. Whether the check
            // succeeds or fails, an empty department list is reported and shown as an error
            // message instead of a state.
            15 -> {
                val departments = second as List<*>
                val viewModel = first as RedirectViewModel
                val resources = viewModel.resources
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Boolean>
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        Result.success(result.getOrThrow() as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    outcome = try {
                        val useCase = viewModel.useCase
                        val orderId = viewModel.orderId
                        extra = null
                        stateLabel = 1
                        val loaded = (useCase.repository as OrderRepository).checkOrder(orderId, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        Result.success(loaded as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                outcome.onSuccess { available ->
                    if (departments.isEmpty()) {
                        val error = IllegalStateException("Empty departments list")
                        Logger.instance.report(error)
                        val text = resources.getString(R.string.error_departments_not_found)
                        viewModel.showMessage(MessageData(text, null, null, true, 14))
                    } else {
                        viewModel.setState(DepartmentsStateLambda(viewModel, departments, available, 1))
                    }
                }
                // If the check fails and the list is non-empty, the state is still published, with
                // availability forced to false. For example, a thrown check with two departments
                // gives DepartmentsStateLambda(viewModel, list, false, 1).
                if (outcome.exceptionOrNull() != null) {
                    if (departments.isEmpty()) {
                        val error = IllegalStateException("Empty departments list")
                        Logger.instance.report(error)
                        val text = resources.getString(R.string.error_departments_not_found)
                        viewModel.showMessage(MessageData(text, null, null, true, 14))
                    } else {
                        viewModel.setState(DepartmentsStateLambda(viewModel, departments, false, 1))
                    }
                }
                return Unit
            }
            // Invokes the three-argument block from first with second's m field and the event that
            // create placed in extra.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = extra as f1.f0_2
                    val block = first as Function3<Any?, Any?, Any?, Any?>
                    val scope = (second as f1.o_2).m
                    stateLabel = 1
                    if (block.invoke(scope, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The invoke argument must be a Pair; its first element is cast to the event
                    // and its second is passed through untyped to block.g.
                    val pair = extra as Pair<*, *>
                    val event = pair.first as f1.f0_2
                    val value = pair.second
                    val block = first as lp.o_2
                    val scope = (second as f1.o_2).m
                    stateLabel = 1
                    if (block.g(scope, event, value, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Marks visible through h(null, true), then awaits sheet.c with PreventUserInput.
            // Whether that succeeds or fails, if sheet.b() is true it afterwards runs hs.k0_2.g on
            // visible with a SheetStateLambda, and a failure is rethrown only after that step.
            18 -> {
                val visible = first as hs.f0_2
                val sheet = second as e1.t2_2
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        if (stateLabel != 2) {
                            if (stateLabel != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Label 3 is the cleanup after a failure. The failure saved in extra
                            // is rethrown, unless the cleanup itself failed, in which case
                            // getOrThrow throws that exception first.
                            val error = extra as Throwable
                            result.getOrThrow()
                            throw error
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // A failed resume from sheet.c is held instead of thrown, so the cleanup below
                    // still runs.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        (visible as hs.t0_2).h(null, true)
                        val priority = a0.w1_2.PreventUserInput
                        stateLabel = 1
                        if (sheet.c(priority, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Cleanup only happens when sheet.b() is true; otherwise the failure is
                    // rethrown at once.
                    if (sheet.b()) {
                        val hide = SheetStateLambda(sheet, null)
                        // The failure is parked in extra because the label-3 resume needs it to
                        // rethrow once the cleanup finishes.
                        extra = failure
                        stateLabel = 3
                        if (hs.k0_2.g(visible, hide, this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // The success path runs the same cleanup under label 2, and that resume simply
                // returns Unit.
                if (sheet.b()) {
                    val hide = SheetStateLambda(sheet, null)
                    stateLabel = 2
                    if (hs.k0_2.g(visible, hide, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Reads an initial state through es.e0_2.I and emits its data if it is an f5.c_2, then
            // collects a built flow of later values into the same collector. An f5.e1_2 state
            // throws the library's bug message, an f5.v0_2 rethrows its stored exception, and an
            // f5.k0_2 ends the branch without collecting.
            19 -> {
                val store = second as f5.z_2
                val suspended = COROUTINE_SUSPENDED
                val collector: hs.j
                val state: f5.d1_2
                when (stateLabel) {
                    0, 1 -> {
                        val loaded: Any?
                        if (stateLabel == 0) {
                            result.getOrThrow()
                            collector = first as hs.j
                            first = collector
                            stateLabel = 1
                            // The read is run on store.c.y() with f5.k(store, null, 2), and its
                            // result is cast to f5.d1_2 below.
                            loaded = es.e0_2.I(store.c.y(), f5.k(store, null, 2), this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } else {
                            collector = first as hs.j
                            loaded = result.getOrThrow()
                        }
                        state = loaded as f5.d1_2
                        if (state is f5.c_2) {
                            val data = state.b
                            first = collector
                            // Both collector and state are saved, because the label-2 resume
                            // rebuilds them from first and extra before building the flow.
                            extra = state
                            stateLabel = 2
                            if (collector.emit(data, this) === suspended) {
                                return suspended
                            }
                        } else {
                            // A state of any kind other than the four checked falls through to the
                            // flow below without emitting first.
                            if (state is f5.e1_2) {
                                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                            if (state is f5.v0_2) {
                                throw state.b
                            }
                            if (state is f5.k0_2) {
                                return Unit
                            }
                        }
                    }
                    2 -> {
                        state = extra as f5.c_2
                        collector = first as hs.j
                        result.getOrThrow()
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The pipeline takes store.h.a as its source, reads through f5.k(store, null, 0),
                // and passes the state read above into androidx.lifecycle.y_2. The result is
                // wrapped with an f5.l_2 completion step before collection.
                val updates = store.h.a
                val readLatest = f5.k(store, null, 0)
                val mapped = ri.c_2(8, readLatest, updates)
                val step = FlowStepLambda(2, null, 22)
                val transformed = w7.c_2(8, mapped, step)
                val initial = androidx.lifecycle.y_2(state, null, 6)
                val combined = v0.j(transformed, initial)
                val wrapped = IndexedHolder(combined, 14)
                val onCompletion = f5.l_2(store, null)
                val flow = hs.n_2(wrapped, onCompletion)
                // Both slots are cleared before the final collect, because the label-3 resume only
                // returns Unit and the finished task need not keep references.
                first = null
                extra = null
                stateLabel = 3
                // If the collector is an hs.v0_2, its stored b is thrown instead of collecting.
                if (collector is hs.v0_2) {
                    throw collector.b
                }
                val collected = flow.k(collector, this)
                return if (collected === suspended) suspended else Unit
            }
            // Packages the block, a new acknowledgement from es.r(), the value of store.h.a() and
            // the scope's context into an f5.m0_2, and sends it to the store's actor. It then
            // awaits acknowledgement.n and returns its value, on resume as well.
            20 -> {
                val store = first as f5.z_2
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as CoroutineScope
                    val acknowledgement = es.r()
                    val current = store.h.a()
                    val block = second as Function2<Any?, Any?, Any?>
                    val context = scope.coroutineContext
                    val message = f5.m0_2(block, acknowledgement, current, context)
                    val actor = store.l
                    val sent = (actor.e as gs.c_2).k(message)
                    // A gs.h_2 send result throws its cause, or a ClosedSendChannelException if
                    // the cause is null; a gs.i_2 result fails with "Check failed.".
                    if (sent is gs.h_2) {
                        val cause = sent.a
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent is gs.i_2) {
                        throw IllegalStateException("Check failed.")
                    }
                    // The counter in actor.f is raised on every send, but only a 0-to-1 change
                    // launches the actor's lambda on actor.c. A second message sent while the
                    // count is 1 only raises it to 2.
                    if (((actor.f as IndexedHolder).value as AtomicInteger).getAndIncrement() == 0) {
                        es.e0_2.x(actor.c as CoroutineScope, null, IndexedSuspendLambda(actor, null, 23), 3)
                    }
                    stateLabel = 1
                    // The value from n is returned directly; if it is COROUTINE_SUSPENDED, the
                    // same return tells the caller that this task suspended.
                    value = acknowledgement.n(this)
                }
                return value
            }
            // Registers a listener for the file under the shared observer of its parent directory,
            // sends Unit to the producer, then awaits e9.g_2.c with a cleanup built from the
            // registration.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val producer: gs.o_2
                val registration: f5.t0_2
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        if (stateLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    registration = extra as f5.t0_2
                    producer = first as gs.o_2
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    producer = first as gs.o_2
                    val file = second as File
                    val listener = c8.g_2(3, file, producer)
                    // A file without a parent directory fails here with a NullPointerException
                    // before anything is registered.
                    val parentFile = file.parentFile!!
                    val path = parentFile.canonicalFile.path
                    // The map of observers keyed by canonical directory path is shared, so lookup,
                    // insert and listener add all happen under the f5.u0_2.b lock.
                    synchronized(f5.u0_2.b) {
                        val observers = f5.u0_2.c as LinkedHashMap<String, Any?>
                        var observer = observers[path]
                        if (observer == null) {
                            observer = f5.u0_2(path)
                            observers[path] = observer
                        }
                        val fileObserver = observer as f5.u0_2
                        fileObserver.a.add(listener)
                        // startWatching runs only when the list has just reached one listener. For
                        // example, a second file in the same directory joins the existing observer
                        // without restarting it.
                        if (fileObserver.a.size == 1) {
                            fileObserver.startWatching()
                        }
                    }
                    // The registration and producer are stored so that the label-1 resume can
                    // still build the cleanup passed to e9.g_2.c.
                    registration = f5.t0_2(0, path, listener)
                    first = producer
                    extra = registration
                    stateLabel = 1
                    if ((producer as gs.n_2).e.d(this, Unit) === suspended) {
                        return suspended
                    }
                }
                val cleanup = aq.k0_2(registration, 9)
                first = null
                extra = null
                stateLabel = 2
                if (e9.g_2.c(producer, cleanup, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Same as case 14, but the events come from a SendingViewModel.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (extra as SendingViewModel).events
                    val flow = hs.d_2(events)
                    val collector = EventCollector(first, second)
                    stateLabel = 1
                    if (flow.k(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Tracks "Open_sending", runs SendingLambda on js.m_2.a, then loads data from the
            // repository. A successful load runs a show lambda on js.m_2.a, and a failed one runs
            // an error lambda there. Labels 1 to 4 follow these steps in order.
            23 -> {
                val viewModel = second as SendingViewModel
                val scope = first as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<SendingData>
                // Label 3 resumes after the show lambda. Its outcome, taken from extra, is always
                // a success here, so the error check below finds nothing and the branch returns
                // Unit.
                if (stateLabel == 3) {
                    outcome = extra as Result<SendingData>
                    result.getOrThrow()
                } else {
                    if (stateLabel == 4) {
                        result.getOrThrow()
                        return Unit
                    }
                    outcome = if (stateLabel == 2) {
                        try {
                            Result.success(result.getOrThrow() as SendingData)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    } else {
                        if (stateLabel == 0) {
                            result.getOrThrow()
                            Analytics.track(viewModel.analytics, "Open_sending", null, null, 6)
                            val prepare = SendingLambda(viewModel, null, 0)
                            first = scope
                            stateLabel = 1
                            if (es.e0_2.I(js.m_2.a, prepare, this) === suspended) {
                                return suspended
                            }
                        } else if (stateLabel == 1) {
                            result.getOrThrow()
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            val repository = viewModel.repository
                            // Both slots are cleared because the resume at label 2 rebuilds
                            // everything it needs from result and second.
                            first = null
                            extra = null
                            stateLabel = 2
                            val loaded = repository.load(this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            // A load failure, direct or resumed, is caught into outcome so that it
                            // reaches the error lambda instead of propagating.
                            Result.success(loaded as SendingData)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    // Since onSuccess is inline, the return inside it leaves invokeSuspend with
                    // COROUTINE_SUSPENDED when the show lambda suspends.
                    outcome.onSuccess { data ->
                        if (data.banner != null && viewModel.isBannerPending) {
                            viewModel.isBannerPending = false
                            Analytics.track(viewModel.analytics, "banner_sending_parcel", null, null, 6)
                        }
                        val show = IndexedSuspendLambda(viewModel, data, null, 24)
                        first = null
                        // The outcome is parked in extra so that the label-3 resume can finish the
                        // check that follows.
                        extra = outcome
                        stateLabel = 3
                        if (es.e0_2.I(js.m_2.a, show, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    val showError = IndexedSuspendLambda(viewModel, error, null, 25)
                    first = null
                    extra = outcome
                    stateLabel = 4
                    if (es.e0_2.I(js.m_2.a, showError, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Starts a deferred task through es.e0_2.e on the scope with dispatcher js.m_2.a.g,
            // running the loader on the request, then awaits it through n and returns its value.
            24 -> {
                val request = first as p8.h_2
                val suspended = COROUTINE_SUSPENDED
                val value: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as CoroutineScope
                    val dispatcher = js.m_2.a.g
                    val loader = second as f8.i_2
                    val deferred = es.e0_2.e(scope, dispatcher, IndexedSuspendLambda(loader, request, null, 26), 2)
                    stateLabel = 1
                    value = deferred.n(this)
                }
                return value
            }
            // Awaits i on the a field of the g6.a_2 in extra, passing the Uri in first and the
            // InputEvent in second.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val manager = (extra as g6.a_2).a
                    val uri = first as Uri
                    val event = second as InputEvent
                    stateLabel = 1
                    if (manager.i(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs two execute steps on the view model in order: an IndexedEventLambda built from
            // the two strings, then a FlowStepLambda. finishExecution follows; an exception from
            // either step skips it.
            26 -> {
                val viewModel = extra as DepartmentViewModel
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        if (stateLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 resumes after the second step, so finishExecution runs here when
                        // that step suspended and at the end when it did not.
                        result.getOrThrow()
                        viewModel.finishExecution()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val step = IndexedEventLambda(first as String, second as String, null, 1)
                    stateLabel = 1
                    if (viewModel.execute(step, this) === suspended) {
                        return suspended
                    }
                }
                val reset = FlowStepLambda(2, null, 26)
                stateLabel = 2
                if (viewModel.execute(reset, this) === suspended) {
                    return suspended
                }
                viewModel.finishExecution()
                return Unit
            }
            27 -> return resolveDeparture(result)
            // Invokes block with the scope and the applier. value starts as COROUTINE_SUSPENDED
            // and is replaced by Unit when the call finishes without suspending or resumes later.
            28 -> {
                var value: Any? = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    value = Unit
                } else {
                    result.getOrThrow()
                    val scope = extra as CoroutineScope
                    val block = first as h1.p1_2
                    val applier = second as h1.f_2
                    stateLabel = 1
                    if (block.invoke(scope, applier, this) !== COROUTINE_SUSPENDED) {
                        value = Unit
                    }
                }
                return value
            }
            else -> {
                val flow = second as hs.i_2
                val context = first as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                if (stateLabel != 0) {
                    if (stateLabel != 1 && stateLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = extra as h1.j1_2
                    if (context == EmptyCoroutineContext) {
                        val collector = h1.o2_2(scope, 0)
                        stateLabel = 1
                        if (flow.k(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = h1.p2_2(flow, scope, null, 0)
                        stateLabel = 2
                        if (es.e0_2.I(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds a fresh task for each invocation, so concurrent calls never share stateLabel or
     * parked values. Value goes into extra for most cases and into first for 19, 21 and 23. Cases
     * 0, 1, 3, 5, 10, 14, 18, 22, 25 and 26 discard it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (caseIndex) {
            0 -> DepartureTask(extra, first, second, continuation, 0)
            1 -> DepartureTask(extra, first, second, continuation, 1)
            2 -> DepartureTask(
                first as androidx.lifecycle.v_2,
                second as Function2<Any?, Any?, Any?>,
                continuation
            ).also { it.extra = value }
            3 -> DepartureTask(first, second, continuation, 3)
            // The copy keeps host and block in first and second, and the invoke argument becomes
            // the scope that case 4 reads from extra.
            4 -> DepartureTask(first, second, continuation, 4).also { it.extra = value }
            5 -> DepartureTask(extra, first, second, continuation, 5)
            6 -> DepartureTask(first, second, continuation, 6).also { it.extra = value }
            7 -> DepartureTask(first, second, continuation, 7).also { it.extra = value }
            8 -> DepartureTask(first, second, continuation, 8).also { it.extra = value }
            9 -> DepartureTask(first, second, continuation, 9).also { it.extra = value }
            10 -> DepartureTask(
                extra as Function3<Any?, Any?, Any?, Any?>,
                first as c0.t1_2,
                second as q2.t_2,
                continuation
            )
            11 -> DepartureTask(
                first as es.h1_2,
                second as Function2<Any?, Any?, Any?>,
                continuation
            ).also { it.extra = value }
            12 -> DepartureTask(first, second, continuation, 12).also { it.extra = value }
            13 -> DepartureTask(first, second, continuation, 13).also { it.extra = value }
            14 -> DepartureTask(extra, first, second, continuation, 14)
            15 -> DepartureTask(first, second, continuation, 15).also { it.extra = value }
            16 -> DepartureTask(first, second, continuation, 16).also { it.extra = value }
            17 -> DepartureTask(first, second, continuation, 17).also { it.extra = value }
            18 -> DepartureTask(first, second, continuation, 18)
            // Case 19 expects the collector as the invoke argument and the store in second, so
            // value goes into first.
            19 -> DepartureTask(second, continuation, 19).also { it.first = value }
            20 -> DepartureTask(
                first as f5.z_2,
                second as Function2<Any?, Any?, Any?>,
                continuation
            ).also { it.extra = value }
            21 -> DepartureTask(second, continuation, 21).also { it.first = value }
            22 -> DepartureTask(extra, first, second, continuation, 22)
            23 -> DepartureTask(second, continuation, 23).also { it.first = value }
            24 -> DepartureTask(first, second, continuation, 24).also { it.extra = value }
            25 -> DepartureTask(extra, first, second, continuation, 25)
            26 -> DepartureTask(extra, first, second, continuation, 26)
            27 -> DepartureTask(first, second, continuation, 27).also { it.extra = value }
            28 -> DepartureTask(first, second, continuation, 28).also { it.extra = value }
            else -> DepartureTask(first, second, continuation, 29).also { it.extra = value }
        }
        return task as Continuation<Unit>
    }

    /**
     * Starts the fresh copy at once with a successful Unit result. The return is either
     * COROUTINE_SUSPENDED or the branch's final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DepartureTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Carries case 27: it sends an effect into vm.effects depending on whether the gateway has a
     * current location. Both resume labels only check the result and return Unit.
     */
    private fun resolveDeparture(o: Result<Any?>): Any? {
        // These are the two resume labels: 2 for the dialog effect and 1 for the tracking effect.
        val targetIndex2 = 2
        val targetIndex1 = 1

        val departureDetail = second as DepartureDetail
        val vm = first as DepartmentViewModel
        val coroutineScope = extra as CoroutineScope?

        when (stateLabel) {
            0 -> {
                o.getOrThrow()
                val effectChannel = vm.effects
                val dept = departureDetail.name
                // A null location sends OpenDialogLambda with the detail's location and type; a
                // non-null one must be a LatLon, or the cast throws.
                val loc = vm.gateway.location().orNull as LatLon?
                    ?: run {
                        // The dialog path clears extra because its resume at label 2 needs nothing
                        // except result.
                        extra = null
                        stateLabel = targetIndex2
                        if (effectChannel.d(
                                this,
                                OpenDialogLambda(departureDetail.location, departureDetail.type)
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                        return Unit
                    }
                extra = coroutineScope
                stateLabel = targetIndex1
                // The effect carries a new LatLon copied from the current position's lat and lon,
                // plus the departure's location.
                if (effectChannel.d(
                        this,
                        OpenTrackingSiteEffect(
                            LatLon(loc.lat, loc.lon),
                            departureDetail.location
                        )
                    ) === COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
                return Unit
            }
            // Both labels resume the same way: a failed send rethrows, and a successful one ends
            // with Unit.
            targetIndex1, targetIndex2 -> {
                o.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
