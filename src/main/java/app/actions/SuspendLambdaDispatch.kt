/*
 * Packs many separate suspend bodies into one SuspendLambda subclass. Each instance carries a
 * fixed kind that picks which body runs, a receiver holding that body's captured object, and an
 * integer state used as the resume label. A caller invokes the object with two arguments. invoke
 * then calls create to build a fresh instance bound to the same receiver and the given completion,
 * and starts that copy's invokeSuspend with a Unit result. Most bodies treat state 0 as first
 * entry and set state before each suspending call, so that resumeWith re-enters invokeSuspend at
 * the right point; the file-level suppressions let the bodies reach internal members and make the
 * unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import app.actions.a1
import app.actions.c_2
import app.actions.h2_2
import app.actions.r0_2
import app.actions.t0_2
import app.actions.u1_2
import app.actions.z_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import navigation.navigateTo
import orderdetail.OrderDetailEvent
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import tracking.CourierTrackingMapArgs
import tracking.CourierTrackingMapDirection

/**
 * Runs the body of one of several suspend lambdas, chosen by [kind].
 * [receiver] holds the captured object and [state] the resume point.
 */
class SuspendLambdaDispatch : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Set once by a constructor and never changed. create copies it into the new instance, except
     * that any kind above 23 comes out as 24, because the else branch of create uses the Function1
     * constructor.
     */
    @JvmField
    val kind: Int

    /**
     * The object captured by the current kind, cast back to its concrete type inside each branch.
     * Kind 5 gets it from create's value argument, and its body writes it again before suspending
     * so that the resumed run reads the same scope.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    var state: Int

    /**
     * Builds kind 5, the only kind whose receiver comes from create's value argument rather than
     * from a constructor. arity goes to SuspendLambda as given, and create passes 2. state 0 makes
     * the first invokeSuspend take the initial path.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        this.kind = 5
        this.receiver = null
        this.state = 0
    }

    /**
     * Kind 12 reuses state to hold index rather than a resume label. Its body never suspends, so
     * the value is only read and never advanced, and create passes it on unchanged.
     */
    constructor(owner: h0.u_2, index: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 12
        this.receiver = owner
        this.state = index
    }

    /**
     * General constructor for the kinds whose receiver is known up front. arity is fixed at 2 to
     * match the two-argument invoke, and state starts at 0 so the first invokeSuspend takes the
     * initial path.
     */
    constructor(receiver: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.receiver = receiver
        this.state = 0
    }

    /**
     * Kind 24 wraps another suspend lambda. The cast to SuspendLambda throws ClassCastException
     * for any other Function1 implementation. The else body later calls the receiver as a
     * Function1, with this instance as its continuation.
     */
    constructor(function: Function1<*, *>, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 24
        this.receiver = function as SuspendLambda
        this.state = 0
    }

    /**
     * Builds a fresh instance bound to the same receiver, with the given continuation as its
     * completion, so each invoke runs on its own state instead of this template's. All kinds
     * except 5 ignore value; for example, a kind 5 template invoked with a scope yields a copy
     * whose receiver is that scope and whose state is 0.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        return when (kind) {
            0 -> SuspendLambdaDispatch(receiver as t0_2, completion, 0)
            1 -> SuspendLambdaDispatch(receiver as a1, completion, 1)
            2 -> SuspendLambdaDispatch(receiver as u1_2, completion, 2)
            3 -> SuspendLambdaDispatch(receiver as af.u_2, completion, 3)
            4 -> SuspendLambdaDispatch(receiver as CoroutineWorker, completion, 4)
            // The new instance gets arity 2 and takes value directly, because kind 5 captures
            // nothing at construction.
            5 -> SuspendLambdaDispatch(2, completion).also { newInstance ->
                newInstance.receiver = value
            }
            6 -> SuspendLambdaDispatch(receiver as c0.p1_2, completion, 6)
            7 -> SuspendLambdaDispatch(receiver as e1.l0_2, completion, 7)
            8 -> SuspendLambdaDispatch(receiver as y.c_2, completion, 8)
            9 -> SuspendLambdaDispatch(receiver as e1.s2, completion, 9)
            10 -> SuspendLambdaDispatch(receiver as g6.a_2, completion, 10)
            11 -> SuspendLambdaDispatch(receiver as g8.o_2, completion, 11)
            // state is passed as the index argument, so the copy keeps the index the template was
            // built with.
            12 -> SuspendLambdaDispatch(receiver as h0.u_2, state, completion)
            13 -> SuspendLambdaDispatch(receiver as rk.o_2, completion, 13)
            14 -> SuspendLambdaDispatch(receiver as k6.g_2, completion, 14)
            15 -> SuspendLambdaDispatch(receiver as l3.c_2, completion, 15)
            16 -> SuspendLambdaDispatch(receiver as v0.h_2, completion, 16)
            17 -> SuspendLambdaDispatch(receiver as m0.v0_2, completion, 17)
            18 -> SuspendLambdaDispatch(receiver as es.r, completion, 18)
            19 -> SuspendLambdaDispatch(receiver as ms.b_2, completion, 19)
            20 -> SuspendLambdaDispatch(receiver as OrderDetailOneFragment, completion, 20)
            21 -> SuspendLambdaDispatch(receiver as q2.l0_2, completion, 21)
            22 -> SuspendLambdaDispatch(receiver as rf.a_2, completion, 22)
            23 -> SuspendLambdaDispatch(receiver as ZenmeVelMapFragment, completion, 23)
            else -> SuspendLambdaDispatch(receiver as SuspendLambda as Function1<*, *>, completion)
        }
    }

    /**
     * Entry point for the two-argument function type: param1 goes to create as value and param2 as
     * completion. The copy's invokeSuspend then starts with Result.success(Unit), which every
     * body's initial getOrThrow accepts. For every kind except 12, param1 is cast to es.b0_2
     * first, so a value of another type throws before create runs.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            // Kind 2 discards what invokeSuspend returns and always reports COROUTINE_SUSPENDED.
            // Its body has no normal path that returns anything else, since its loop exits only by
            // suspending.
            2 -> {
                (create(param1 as es.b0_2, param2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            // Kind 12 casts param1 to c0.u1_2 instead, and reports Unit because its body finishes
            // without suspending.
            12 -> {
                (create(param1 as c0.u1_2, param2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(param1 as es.b0_2, param2 as Continuation<*>) as SuspendLambdaDispatch).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the body selected by kind. A suspending branch treats state 0 as a first run: it takes
     * the initial path and sets state to 1 (2 for kind 21) before the call that may suspend. On
     * resume, the same state selects the continuation path, where result.getOrThrow rethrows any
     * failure from the suspended call. Any other state throws IllegalStateException. Returning
     * COROUTINE_SUSPENDED tells the caller to wait for resumeWith; any other value completes this
     * lambda.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume from state 1 the body just finishes with Unit, ignoring any value
                    // the suspended call produced.
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // Three separate w_2 instances are created on each run and passed, together with
                // node, to the r0_2 collector. Each invocation therefore starts from new ones
                // rather than sharing them across runs.
                val firstRef = kotlin.jvm.internal.w_2()
                val secondRef = kotlin.jvm.internal.w_2()
                val thirdRef = kotlin.jvm.internal.w_2()
                val node = receiver as t0_2
                val flow = node.p.a
                val collector = r0_2(firstRef, secondRef, thirdRef, node, 0)
                state = 1
                // The return value of hs.j0_2.h is not checked. This branch returns
                // COROUTINE_SUSPENDED unconditionally and reaches its state 1 path only when
                // resumed through this continuation.
                hs.j0_2.h(flow, collector, this)
                return COROUTINE_SUSPENDED
            }

            1 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val target = receiver as a1
                    state = 1
                    // If gk.b_2.a returns without suspending, control falls through to return Unit
                    // within the same call, and state 1 stays set but is never read.
                    if (gk.b_2.a(target, null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            2 -> {
                // receiver is read before the state check because the initial path and both resume
                // paths use owner.
                val owner = receiver as u1_2
                val resumed = state
                // Resuming from state 1 goes straight to the loop below and skips the d() call
                // that the state 2 path makes.
                if (resumed == 1) {
                    result.getOrThrow()
                } else {
                    if (resumed != 0) {
                        if (resumed != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // The state 2 resume runs d() on owner.u if it is set, which is the same
                        // step the loop performs after a non-suspending call at state 2. It then
                        // reaches the owner.z call.
                        result.getOrThrow()
                        val job = owner.u
                        if (job != null) {
                            (job as h2_2).d()
                        }
                    } else {
                        result.getOrThrow()
                    }
                    val channel = owner.z
                    if (channel != null) {
                        state = 1
                        // If owner.z is null, nothing is awaited here and control enters the loop
                        // directly.
                        if (channel.e(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }

                // Alternates between waiting for a frame and for the next channel element.
                while (true) {
                    // Each pass sets state to the label its call returns to, 2 around the
                    // h1.j.o(context).b call and 1 around channel.e, so a resume lands on the
                    // matching branch above.
                    if (owner.u != null) {
                        val frameCallback = z_2(2)
                        state = 2
                        // The z_2(2) callback is wrapped in h1.w0_2 with 0 before being passed,
                        // whereas kind 5 passes z_2(2) directly.
                        if (h1.j.o(context).b(h1.w0_2(frameCallback, 0), this) === COROUTINE_SUSPENDED) {
                            break
                        }
                        val job = owner.u
                        if (job != null) {
                            (job as h2_2).d()
                        }
                    }
                    val channel = owner.z
                    if (channel != null) {
                        state = 1
                        if (channel.e(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // Reached only after a break, and a break happens only when one of the calls in
                // the loop suspended.
                return COROUTINE_SUSPENDED
            }

            3 -> {
                val runner = receiver as af.u_2
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    // Passes 5000L and this continuation to es.e0_2.k. The check below runs either
                    // right after that call returns or after a later resume at state 1.
                    if (es.e0_2.k(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only when c of runner.b is zero or below does the body call a(null) on runner.f
                // and then clear runner.f; otherwise runner.f is left as it was. For example, c =
                // 2 leaves runner.f untouched, while c = 0 clears it.
                if ((runner.b as androidx.lifecycle.h_2).c <= 0) {
                    val job: es.r1_2? = runner.f as es.z1_2?
                    job?.a(null)
                    runner.f = null
                }
                return Unit
            }

            4 -> {
                val worker = receiver as CoroutineWorker
                val resumed = state
                // outcome holds the value doWork produced on either path, so the shared block
                // below can publish it.
                var outcome: Any? = null
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure delivered on resume is caught and stored in worker.future instead
                    // of propagating out of invokeSuspend.
                    try {
                        outcome = result.getOrThrow()
                    } catch (e: Throwable) {
                        worker.future.setException(e)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        state = 1
                        // doWork is started directly on this continuation with
                        // startCoroutineUninterceptedOrReturn. A result available without
                        // suspending comes back right here, and a later one arrives through
                        // resumeWith at state 1.
                        outcome = suspend { worker.doWork() }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        worker.future.setException(e)
                        return Unit
                    }
                }
                // The cast to ListenableWorker.Result sits inside try, so an outcome of the wrong
                // type, or null, also ends in setException instead of escaping.
                try {
                    val workResult = outcome as ListenableWorker.Result
                    worker.future.set(workResult)
                    return Unit
                } catch (e: Throwable) {
                    worker.future.setException(e)
                }
                return Unit
            }

            5 -> {
                val resumed = state
                val scope: es.b0_2
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = receiver as es.b0_2
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as es.b0_2
                }
                // Loops while es.e0_2.u applied to scope.y() holds, suspending at most once per
                // pass on the h1.j.o(context).b call. When that call returns without suspending,
                // the condition is checked again at once.
                while (es.e0_2.u(scope.y())) {
                    val frameCallback = z_2(2)
                    // receiver is rewritten with scope before each suspension so that the state 1
                    // path, which reads scope back from receiver, sees the same object.
                    receiver = scope
                    state = 1
                    if (h1.j.o(context).b(frameCallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            6 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The resumed value is returned as this lambda's result, so whatever es.e0_2.j
                    // eventually produces reaches the caller unchanged.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val channel = (receiver as c0.p1_2).f as gs.c_2
                state = 1
                // Returned directly: if es.e0_2.j suspends, COROUTINE_SUSPENDED goes to the caller
                // and the value later comes back through the state 1 path above; otherwise its
                // value is the result now.
                return es.e0_2.j(c_2(channel, null, 10), this)
            }

            7 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Makes the same y.c_2.c call as kind 8, with 0.0f and 14. Here the target
                    // comes from field d of the e1.l0_2 receiver, while kind 8 passes its receiver
                    // itself.
                    val animatable = (receiver as e1.l0_2).d
                    state = 1
                    if (y.c_2.c(animatable, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            8 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = receiver as y.c_2
                    state = 1
                    if (y.c_2.c(animatable, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            9 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val action = receiver as e1.s2
                    state = 1
                    // The receiver is itself invoked with this continuation, so its own result
                    // decides whether this branch suspends.
                    if (action.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            10 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val target = (receiver as g6.a_2).a
                state = 1
                // As in kind 6, the call's return value is passed back as is, and a later resume
                // returns the resumed value.
                return target.d(this)
            }

            11 -> {
                val source = receiver as g8.o_2
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Builds the flow from source in steps: d_2.j over an aq.k0_2 built with 10, a
                    // c_2 transform built with 28 and wrapped in hs.w_2, and then `is`.j, which
                    // combines them with EmptyCoroutineContext, -2 and SUSPEND.
                    val snapshots = androidx.compose.runtime.d_2.j(aq.k0_2(source, 10))
                    val transform = c_2(source, null, 28)
                    val defaultConcurrency = hs.x_2.a
                    val latestTransform = hs.w_2(transform, null)
                    val overflow = gs.a_2.SUSPEND
                    val flowContext = EmptyCoroutineContext
                    val flow: `is`.f_2 = `is`.j(latestTransform, snapshots, flowContext, -2, overflow)
                    val collector = g8.k(source, 0)
                    state = 1
                    // The built flow is collected with g8.k(source, 0). The branch finishes with
                    // Unit once k returns anything other than COROUTINE_SUSPENDED, or on resume.
                    if (flow.k(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            12 -> {
                // Runs straight through without suspending, so state is never changed and serves
                // only as the index given at construction.
                result.getOrThrow()
                val owner = receiver as h0.u_2
                val index = state
                val position = owner.e
                // owner.n is reset (c() and then b = null) unless position.h() already equals
                // index and position.i() is 0. For example, index 3 with h() = 3 and i() = 0 skips
                // the reset, while h() = 2, or h() = 3 with i() = 5, triggers it.
                if (position.h() != index || position.i() != 0) {
                    val prefetch = owner.n
                    prefetch.c()
                    prefetch.b = null
                }
                // s(index, 0) runs in both cases, after any reset. position.e is then cleared and
                // owner.k, if present, gets k().
                position.s(index, 0)
                position.e = null
                owner.k?.k()
                return Unit
            }

            13 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = (receiver as rk.o_2).c as y.k
                    // Builds the spec with y.d_2.o from 0.0f, 400.0f, 0.5f and 1. It is then
                    // passed with target 0.0f and vu.a_2(15) to y.d_2.f on the y.k taken from
                    // field c of the receiver.
                    val spec = y.d_2.o(0.0f, 400.0f, 0.5f, 1)
                    state = 1
                    if (y.d_2.f(animatable, 0.0f, spec, vu.a_2(15), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            14 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val work = receiver as k6.g_2
                    state = 1
                    val database = work.a
                    // state is set before the check, but work.b.f is called only when the database
                    // test fails. When database.k() is true and n() is false, the call is skipped
                    // and Unit is returned at once; for example, k() = true with n() = true still
                    // calls f.
                    if (!(database.k() && !database.n()) && work.b.f(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            15 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val target = receiver as l3.c_2
                    state = 1
                    // Calls a on the receiver with this continuation. The branch ends with Unit
                    // whether that call completes now or on resume.
                    if (target.a(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            16 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val holder = receiver as v0.h_2
                    state = 1
                    // A y_2 built from holder, null and 24 is passed to es.e0_2.j, the same call
                    // kind 6 makes, but here its result is dropped and the branch ends with Unit.
                    if (es.e0_2.j(androidx.lifecycle.y_2(holder, null, 24), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            17 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val holder = receiver as m0.v0_2
                state = 1
                // A new v.b0_2 is made on each run and given to the d1.g_2 collector together with
                // holder and 3, so it is not shared between invocations.
                val seen = v.b0_2()
                val flow = holder.a.a
                val collector = d1.g_2(3, seen, holder)
                // As in kind 0, the return of hs.j0_2.h is not inspected. The branch always
                // answers COROUTINE_SUSPENDED and finishes only when resumed at state 1.
                hs.j0_2.h(flow, collector, this)
                return COROUTINE_SUSPENDED
            }

            18 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val job: es.r1_2 = receiver as es.r
                state = 1
                // The receiver, typed as es.r1_2, has n called with this continuation. Its result,
                // or the resumed value, becomes this lambda's result.
                return job.n(this)
            }

            19 -> {
                // continuation is select.h, read once before the state check. Both outcome and
                // failure are settled first, and then exactly one of the resume calls at the end
                // hands the result to continuation.
                val select = receiver as ms.b_2
                val continuation = select.h
                val resumed = state
                var outcome: Any? = null
                var failure: Throwable? = null
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        outcome = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        state = 1
                        // Chooses which select method runs by testing whether ms.e_2.g holds an
                        // ms.c_2 for select: b when it does, d otherwise.
                        outcome = if (ms.e_2.g.get(select) is ms.c_2) {
                            select.b(this)
                        } else {
                            select.d(this)
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure is passed on rather than thrown. If the context f holds an es.x_2
                // under es.x_2.c, the failure goes through B wrapped in es.u_2(failure, false),
                // with mode 4 when the delegate e is a js.f_2 whose e is that same es.x_2, and
                // continuation.d otherwise. Without such an element it falls back to
                // resumeWith(Result.failure).
                if (failure != null) {
                    val dispatcher = continuation.f.get(es.x_2.c) as es.x_2?
                    if (dispatcher != null) {
                        val delegate = continuation.e
                        val dispatched = if (delegate is js.f_2) delegate else null
                        continuation.B(
                            es.u_2(failure, false),
                            if (dispatched?.e === dispatcher) 4 else continuation.d,
                            null
                        )
                        return Unit
                    }
                    continuation.resumeWith(Result.failure(failure))
                    return Unit
                }
                // Success follows the same split: C with the found es.x_2 and outcome, or
                // resumeWith(Result.success) when the context has none.
                val dispatcher = continuation.f.get(es.x_2.c) as es.x_2?
                if (dispatcher != null) {
                    continuation.C(dispatcher, outcome)
                } else {
                    continuation.resumeWith(Result.success(outcome))
                }
                return Unit
            }

            20 -> {
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    // Passes 300L to es.e0_2.k before sending ScreenShown. A failure from that
                    // call, rethrown by getOrThrow, means the event is never sent.
                    if (es.e0_2.k(300L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (receiver as OrderDetailOneFragment).viewModel.onEvent(OrderDetailEvent.ScreenShown)
                return Unit
            }

            21 -> {
                val node = receiver as q2.l0_2
                val resumed = state
                if (resumed != 0) {
                    // Both 1 and 2 are accepted on resume, although the initial path only ever
                    // sets 2.
                    if (resumed != 1 && resumed != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler: PointerInputEventHandler = node.r
                    state = 2
                    // Runs node.invoke() as a suspend block with handler in scope, started
                    // directly on this continuation. The block's result is discarded on both
                    // paths.
                    if (suspend { with(handler) { node.invoke() } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            22 -> {
                val resumed = state
                val stored: Any?
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The resumed value becomes stored, so both paths meet at the same conversion
                    // below.
                    stored = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val data = (receiver as rf.a_2).c.data
                    state = 1
                    // hs.k0_2.l is called with data and this continuation, and a return that is
                    // not COROUTINE_SUSPENDED is used immediately.
                    stored = hs.k0_2.l(data, this)
                    if (stored === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result maps to an empty map. Otherwise the lambda's result is whatever
                // a() returns on the j5.b_2.
                val preferences = stored as j5.b_2?
                return if (preferences != null) {
                    preferences.a()
                } else {
                    emptyMap<Any?, Any?>()
                }
            }

            23 -> {
                val fragment = receiver as ZenmeVelMapFragment
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    if (es.e0_2.k(300L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs only after the 300L call to es.e0_2.k has completed. The controller comes
                // from gk.e_2.m on the fragment, and the id from the fragment's
                // CourierTrackingMapArgs.
                val navController = gk.e_2.m(fragment)
                val id = (fragment.argsLazy.value as CourierTrackingMapArgs).id
                navigateTo(navController, CourierTrackingMapDirection(id))
                return Unit
            }

            else -> {
                // Covers kind 24 and any other kind given to the general constructor. receiver is
                // a suspend lambda started with this instance as its continuation, so its
                // completion resumes this body at state 1.
                val resumed = state
                if (resumed != 0) {
                    if (resumed != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = receiver as SuspendLambda
                    state = 1
                    if ((block as Function1<Continuation<Any?>, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
