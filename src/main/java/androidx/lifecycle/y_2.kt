/*
 * Runs one of many small coroutine bodies from a single SuspendLambda class, chosen by the integer
 * kind fixed at construction. Each body reads its inputs from two slots: receiver, set once by the
 * constructor, and state, which create either fills from the lambda argument or copies from the
 * current instance, depending on the kind. invoke always calls create first and then calls
 * invokeSuspend once on the fresh copy. The copy's result is returned for kinds that compute a
 * value, and Unit is returned for kinds that only cause side effects. No body suspends, and none
 * reads the Result passed to invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import timber.log.Timber

import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.google.android.gms.internal.measurement.z3_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import app.presentation.BaseViewModel
import screen.ScreenState
import app.auth.PhoneSubmitAction
import app.auth.PhoneAuthViewModel
import phoneauth.PhoneAuthState
import app.sending.SendingData
import checkout.SendState
import message.MessageData
import snackbar.SnackbarType
import app.order.edit.EditOrderScreenState
import editorder.EditOrderStateUpdate
import app.coroutine3.DepartmentState
import departments2.DepartmentDetail
import app.geolocation.DepartmentMapPresenter
import orderdetail.OrderDetailViewModel
import orderdetail.OrderDetailOneState
import order.detail.model.OrderDetailExtended
import order.detail.model.OrderDetailExtendedTwo
import app.order.change.OrderDetailTwoState
import app.provider.ReturnTabViewModel
import app.provider.ReturnFlowLambda
import app.provider.ActionHandler
import returns.ReturnSelection
import returnstatus.ReturnStatusHandler
import jallera.JalleRa
import courier.tracking.ZenmeVelViewModel
import courier.tracking.TrackingSourceParam
import app.orderdetail.OrderDetailItemsBuilder
import push.notification.PushNotificationDispatcher
import auth.PhoneInputState
import returnflow.StateFlowData
import delivery.DeliveryState
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.recipient.R

class y_2 private constructor(
    val kind: Int,
    val receiver: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Second input of the body. It is either given to the four-argument constructor or replaced in
     * create by the lambda argument, so it is mutable rather than a constructor val.
     */
    var state: Any? = null

    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, receiver, completion)

    constructor(state: Any?, receiver: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, receiver, completion) {
        this.state = state
    }

    /**
     * Fixes kind 21 with the block as receiver; the connection then arrives as state through
     * create.
     */
    constructor(completion: Continuation<Any?>?, block: e1.u0_2) : this(21, block, completion)

    /**
     * Fixes kind 15; the block to run becomes receiver, and the coroutine scope arrives later as
     * state.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(15, block, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parent = completion as Continuation<Any?>
        return when (kind) {
            // These kinds take the lambda argument as their state.
            0, 5, 6, 7, 8, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 23, 24 -> {
                // For these kinds the lambda's first argument becomes state, so a kind-21 lambda
                // invoked with a connection gets that connection as state.
                val copy = y_2(kind, receiver, parent)
                copy.state = value
                copy
            }

            else -> y_2(state, receiver, parent, kind)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as y_2
        return when (kind) {
            // These kinds compute a value, so invoke returns the copy's result, for example the
            // new DepartmentState from kind 11.
            5, 6, 7, 8, 11, 13, 14, 15, 16, 18, 19, 20, 21, 24 -> lambda.invokeSuspend(Result.success<Any?>(Unit))
            12 -> {
                lambda.invokeSuspend(Result.success<Any?>(Unit))
                throw NullPointerException()
            }

            else -> {
                // All other kinds are run for their effect and report Unit regardless of what
                // invokeSuspend returned.
                lambda.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val a1 = Unit
        when (kind) {
            0 -> {
                val scope = state as CoroutineScope
                val owner = receiver as LifecycleCoroutineScopeImpl
                val registry = owner.lifecycle
                // Lifecycle states are ordered with DESTROYED below INITIALIZED, so the scope is
                // cancelled only when the lifecycle is already destroyed; otherwise the owner
                // starts observing it.
                if (registry.currentState >= Lifecycle.State.INITIALIZED) {
                    registry.addObserver(owner)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return a1
            }

            1 -> {
                val transform = state as (Any?) -> Any?
                val holder = receiver as BaseViewModel
                // When holder.state.d() yields null, initialState is handed to transform, so the
                // first update still has a ScreenState to work from.
                val current = holder.state.d() as ScreenState?
                val next = transform(current ?: holder.initialState) as ScreenState
                holder.state.i(next)
                return a1
            }

            2 -> {
                z3_2.j((state as BaseViewModel).events, receiver as MessageData)
                return a1
            }

            3 -> {
                val holderState = (state as h1.t2_2<*>).value as PhoneAuthState
                // While a submission is loading, b2.w_2.a is skipped.
                if (!holderState.loading) {
                    b2.w_2.a(receiver as b2.w_2)
                }
                return a1
            }

            4 -> {
                (state as PhoneAuthViewModel).onEvent(PhoneSubmitAction(receiver as String))
                return a1
            }

            5 -> {
                // Runs the block on the current thread, interrupting it if the parent job is cancelled.
                val context = (state as CoroutineScope).coroutineContext
                val block = receiver as () -> Any?
                try {
                    val threadState = es.d2_2()
                    threadState.g = es.e0_2.t(es.e0_2.q(context), true, threadState)
                    val updater = es.d2_2.h
                    while (true) {
                        val current = updater.get(threadState)
                        // A reading of 0 needs a successful compare-and-set before the block runs.
                        // Readings of 2 or 3 go straight on to the block, and any other nonzero
                        // value ends in l(current) and a throw.
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                es.d2_2.l(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            return block()
                        } finally {
                            // k() runs on both normal return and exception, so the thread state
                            // set up above is always paired with it.
                            threadState.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Thread interruption is turned into a CancellationException that keeps the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }

            6 -> {
                val current = state as f5.d1_2
                // True only when state is an f5.c_2 whose a does not exceed the receiver's. For
                // example, a values 3 against 5 give true, 7 against 5 give false, and a state
                // that is not f5.c_2 gives false.
                return !(current !is f5.c_2 || current.a > (receiver as f5.d1_2).a)
            }

            7 -> {
                val current = state as SendState
                // Copies the current send state with loading turned off and the given SendingData
                // attached.
                return SendState.withLoading(current, false, receiver as SendingData)
            }

            8 -> {
                val message = (receiver as Throwable).message
                // A null throwable message is passed through unchanged into the new SendState.
                return SendState(false, null, message, true)
            }

            9 -> {
                val holder = state as EditOrderScreenState
                val operations = receiver as AvailableOperations
                // The operations are stored through setState before onOperationsLoaded is called.
                holder.setState(EditOrderStateUpdate(operations, 0))
                EditOrderScreenState.onOperationsLoaded(holder)
                return a1
            }

            10 -> {
                val holder = state as EditOrderScreenState
                val resources = holder.resources
                val message = (receiver as Throwable).message
                // Falls back to the default error text when the throwable carries no message; the
                // title is always the default error title.
                holder.showMessage(
                    MessageData(
                        resources.get(R.string.default_error_title),
                        message ?: resources.get(R.string.default_error_message),
                        SnackbarType.SNACKBAR,
                        true,
                        8
                    )
                )
                return a1
            }

            11 -> {
                val current = state as DepartmentState
                // Only the department detail comes from the receiver; the other fields follow the
                // copy call's default mask.
                return DepartmentState.copy(current, receiver as DepartmentDetail, null, null, false, false, false, 70)
            }

            12 -> throw NullPointerException()

            13 -> {
                // Collects the name a of every preference key into a list sized to the key count.
                val preferences = (state as j5.b_2).a()
                val keysList = ArrayList<String>(preferences.keys.size)
                for (key in preferences.keys) {
                    keysList.add((key as j5.d_2).a)
                }
                val set = receiver as Set<String>
                // Runs when all keys are requested or when any requested key is present.
                return set === i5.j.a || !keysList.containsAll(set)
            }

            14 -> {
                val current = state as PhoneInputState
                // Resets the input text to an empty string and applies the newly chosen country
                // code.
                return PhoneInputState.copy(
                    current, false, false, false, null, false, "", false,
                    receiver as CountryCode, false, null, false, 1631
                )
            }

            15 -> {
                // Starts the block undispatched and blocks the thread until it completes, ignoring interrupts.
                val element = (state as CoroutineScope).coroutineContext[ContinuationInterceptor]
                val interceptor = element as ContinuationInterceptor
                var value: Any? = interceptor
                val waiter = es.r()
                val start = CoroutineStart.UNDISPATCHED
                val action = `is`.d_2(waiter, receiver as Function2<Any?, Any?, Any?>, null)
                // The action is started undispatched on the scope's interceptor, so it begins on
                // the calling thread before the wait loop.
                es.e0_2.w(es.b1_2.b, interceptor, start, action)
                while (!waiter.M()) {
                    try {
                        // An interrupt only retries the wait. The first call that returns normally
                        // ends the body with its value, and if waiter.M() already holds before the
                        // loop, waiter.B() is returned instead.
                        value = es.e0_2.B(interceptor, a0.s0_2(waiter, null, 18))
                    } catch (_: InterruptedException) {
                        continue
                    }
                    return value
                }
                return waiter.B()
            }

            16 -> {
                val current = state as JalleRa
                // The receiver list is copied with toList, so the new state does not share the
                // ArrayList instance.
                return JalleRa.copy(current, (receiver as ArrayList<*>).toList(), false, 2)
            }

            17 -> {
                // The throwable is passed to `Timber.e` before the fixed location error is
                // shown. Its own message is not displayed.
                Timber.e(state as Throwable)
                val holder = receiver as DepartmentMapPresenter
                val resources = holder.resources
                holder.showMessage(
                    MessageData(
                        resources.get(R.string.default_error_title),
                        resources.get(R.string.default_location_error),
                        SnackbarType.SNACKBAR,
                        true,
                        8
                    )
                )
                return a1
            }

            // Rebuilds the item list from the view model's current detail and operations, so it
            // reflects whatever they hold at call time.
            18 -> {
                val current = state as OrderDetailOneState
                val vm = receiver as OrderDetailViewModel
                val items = vm.itemsBuilder
                val extended = vm.detailExtended
                val operations = vm.operations
                return OrderDetailOneState.copy(
                    current,
                    (items as OrderDetailItemsBuilder).build(extended, operations),
                    false, null, false, false, false, false, null,
                    null, null, false, null, null, false, 0L, 32764
                )
            }

            19 -> {
                val current = state as OrderDetailOneState
                // Only the order's hex code changes in the copied state.
                val hexCode = (receiver as OrderDetailExtended).order.getHexCode()
                return OrderDetailOneState.copy(
                    current, null, false, null, false, false, false, false, null,
                    hexCode, null, false, null, null, false, 0L, 32463
                )
            }

            20 -> {
                val current = state as OrderDetailTwoState
                // Only the order's code text changes in the copied state.
                val codeText = (receiver as OrderDetailExtendedTwo).order.getCodeText()
                return OrderDetailTwoState.copy(
                    current, null, false, null, false, false, false, null,
                    codeText, false, null, false, 30719
                )
            }

            21 -> {
                val connection = state as n6.c_2
                val raw = (connection as m6.a_2).a()
                // The value from the connection's a() is passed to the block, and the block's
                // result becomes this lambda's result.
                return (receiver as e1.u0_2).invoke(raw)
            }

            22 -> {
                val holder = state as ReturnTabViewModel
                // The delivery bus is notified first, then loading is switched on, and only after
                // that is the return selection applied to the state.
                holder.deliveryBus.subject.onNext(DeliveryState(true, false))
                ReturnTabViewModel.setLoading(holder, true)
                val selection = receiver as ReturnSelection
                holder.setState(ActionHandler(selection, 0))
                return a1
            }

            23 -> {
                val target = state as j5.b_2
                (receiver as (Any?) -> Any?).invoke(target)
                return a1
            }

            24 -> {
                // Replaces the running job; fails if another job was registered in the meantime.
                val scope = state as CoroutineScope
                val ref = receiver as v0.h_2
                // Takes out any previously registered job and hands it, together with ref, to the
                // new job's body.
                val andSet = ref.b.getAndSet(null) as es.h1_2?
                val holderRef = ref.b
                val job = es.e0_2.x(scope, null, rg.c_2(andSet, ref, null, 4), 3)
                // Retries only while the slot is still empty. If another job appears, the new job
                // is not stored and false is returned.
                while (!holderRef.compareAndSet(null, job)) {
                    if (holderRef.get() != null) return false
                }
                return true
            }

            25 -> {
                (state as ReturnFlowLambda).invoke(receiver as StateFlowData)
                return a1
            }

            26 -> {
                (state as ReturnStatusHandler).invoke(receiver as ReturnStatus)
                return a1
            }

            27 -> {
                val holder = state as ZenmeVelViewModel
                val message = (receiver as Throwable).message
                // Falls back to the default error message when the throwable has none, and wraps
                // the message in a TrackingSourceParam before sending it.
                holder.sendEvent(
                    TrackingSourceParam(
                        MessageData(
                            holder.resourceProvider.get(R.string.default_error_title),
                            message ?: holder.resourceProvider.get(R.string.default_error_message),
                            SnackbarType.SNACKBAR,
                            true,
                            8
                        )
                    )
                )
                return a1
            }

            28 -> {
                (state as PushNotificationDispatcher).listenerProvider.get().onHidePushMessageByAction(
                    (receiver as PushAction).getMessageId()
                )
                return a1
            }

            else -> {
                (state as PushNotificationDispatcher).listenerProvider.get().onNewPushMessage(receiver as PushNotification)
                return a1
            }
        }
    }
}
