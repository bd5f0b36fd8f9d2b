/*
 * Runs eleven suspend bodies through one class, z0: ten numbered variants and a fallback reached
 * when variant is 10. A constructor stores the captured values in the slot and capture fields and
 * fixes variant. invoke calls create, which copies those values into a fresh z0 along with the
 * caller's continuation and the invoke argument, and then runs invokeSuspend on the copy.
 * invokeSuspend dispatches on variant and then on label. Before each call that may suspend, it
 * saves its live locals into slot0–slot3 and reads them back when resumed. Each copy carries its
 * own label and slots, so a single z0 instance is not shared between runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import timber.log.Timber

import analytics.AnalyticsHub
import android.content.SharedPreferences
import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import app.coroutine.a3_2
import app.coroutine.y2
import courier.tracking.ZenmeVelViewModel
import courier.tracking.TrackingCallback
import courier.tracking.TrackingInfoCoroutine
import app.ui.compose.s2
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import lookup.LookupResultAction
import lookup.LookupStateAction
import lookup.LookupViewModel
import lookupmodel.LookupResult
import orderaddress.OrderAddressAction
import orderaddress.OrderAddressViewModel
import orderdata.OrderDetailResult
import orderloading.OrderDetailLoader
import payment.PaymentStatus
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.zenmeVel.model.TrackingInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne
import rxutil.RxExtensions
import screen.ScreenEventCollector
import screen.ScreenViewModel
import x2.w2_2
import x2.x2_2
import x2.z1_2

/**
 * Coroutine body shared by several suspend lambdas. [variant] selects the body that runs,
 * [label] is the suspension point to resume from, the slots hold captured values and
 * locals kept across suspensions.
 */
class z0 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. It is 0 on the first run. Each body sets it just before a
     * call that may suspend, so the next invokeSuspend continues after that call. A label that a
     * body never sets makes that body throw IllegalStateException.
     */
    var label = 0
    /**
     * Chosen once in a constructor. create and invokeSuspend both branch on it, so a copy made by
     * create always runs the same body as its source.
     */
    val variant: Int
    /**
     * slot0–slot3 are mutable and serve two roles. They hold some constructor arguments and the
     * invoke argument, and they keep locals alive across suspensions. What each slot holds depends
     * on variant and on label.
     */
    var slot2: Any? = null
    var slot3: Any? = null
    /**
     * capture0 and capture1 are only written by constructors. The bodies read them on every step
     * without saving them again.
     */
    val capture0: Any?
    val capture1: Any?
    var slot1: Any? = null
    var slot0: Any? = null

    /**
     * Variant 0 layout: lifecycle in slot2, target state in slot3, scope in capture0, block in
     * capture1. block must be a SuspendLambda, or the cast throws ClassCastException.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: es.b0_2,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        slot2 = lifecycle
        slot3 = state
        capture0 = scope
        capture1 = block as SuspendLambda
    }

    /**
     * Builds a new instance with label 0 from this instance's stored values, passing parent as its
     * completion. The value argument goes into the slot that the body reads as its receiver: slot0
     * for variant 1, slot2 for 2, slot3 for 3, 4, 5, 7 and 10, and slot1 for 8 and 9. Variants 0
     * and 6 ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parent = completion as Continuation<Any?>
        val created: z0
        when (variant) {
            0 -> created = z0(
                slot2 as Lifecycle,
                slot3 as Lifecycle.State,
                capture0 as es.b0_2,
                capture1 as Function2<*, *, *>,
                parent
            )
            // Variant 1 reads value from slot0 as its scope when it builds the gesture.
            1 -> {
                created = z0(
                    slot1 as q2.w_2,
                    slot2 as lp.n_2,
                    slot3 as Function1<*, *>,
                    capture0 as Function1<*, *>,
                    capture1 as Function1<*, *>,
                    parent
                )
                created.slot0 = value
            }
            2 -> {
                // The arguments follow variant 2's constructor order: snapshot holder, fetcher,
                // cache-response holder, request.
                created = z0(
                    slot1 as Ref.ObjectRef<Any?>,
                    slot3 as e9.o_2,
                    capture0 as Ref.ObjectRef<Any?>,
                    capture1 as e9.r,
                    parent
                )
                // The body reads this invoke argument from slot2 as the response it processes.
                created.slot2 = value
            }
            3 -> {
                // The four-argument constructor serves variants 3, 4, 5 and 7. The variant number
                // is passed explicitly so the copy keeps the same body.
                created = z0(capture0 as List<*>, capture1 as ArrayList<*>, parent, 3)
                created.slot3 = value
            }
            4 -> {
                created = z0(capture0 as OrderAddressViewModel, capture1 as String, parent, 4)
                created.slot3 = value
            }
            5 -> {
                created = z0(capture0 as LookupViewModel, capture1 as String, parent, 5)
                created.slot3 = value
            }
            6 -> created = z0(
                slot0 as ScreenViewModel,
                slot1 as Function1<*, *>,
                slot2 as Function1<*, *>,
                slot3 as Function1<*, *>,
                capture0 as Function1<*, *>,
                capture1 as Function1<*, *>,
                parent
            )
            7 -> {
                created = z0(capture0 as ZenmeVelViewModel, capture1 as String, parent, 7)
                created.slot3 = value
            }
            // Variant 8 takes value into slot1 and later reads it there as the scope in which it
            // launches the scale job.
            8 -> {
                created = z0(
                    slot0 as Ref.ObjectRef<Any?>,
                    slot2 as h1.q1_2,
                    slot3 as LifecycleOwner,
                    capture0 as w2_2,
                    capture1 as View,
                    parent
                )
                created.slot1 = value
            }
            9 -> {
                created = z0(
                    slot2 as gs.g_2,
                    slot3 as y.c_2,
                    capture0 as h1.z0,
                    capture1 as h1.z0,
                    parent
                )
                created.slot1 = value
            }
            else -> {
                // Variant 10 reads value from slot3 as the scope whose job becomes the new
                // mutator.
                created = z0(capture0 as y.k0_2, capture1 as Function1<*, *>, parent)
                created.slot3 = value
            }
        }
        return created
    }

    /**
     * Creates a fresh copy for this call and starts it at once with a Unit success. The return is
     * either the body's result or COROUTINE_SUSPENDED. p2 must be a Continuation, or the cast
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as z0).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // label is copied into step on entry because the bodies overwrite label before each
        // suspension but still need the value they resumed with.
        val step = label
        when (variant) {
            0 -> {
                val lifecycle = slot2 as Lifecycle
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                // When the lifecycle is already DESTROYED on first run, the body returns Unit
                // right away. No observer is added and block never runs.
                if (step == 0) {
                    result.getOrThrow()
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return Unit
                    }
                    // Ref holders let the observer built below and the cleanup code share the same
                    // job and observer objects. They are saved in slot0 and slot1 so the resumed
                    // run at label 1 finds them.
                    jobRef = Ref.ObjectRef()
                    observerRef = Ref.ObjectRef()
                } else {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = slot1 as Ref.ObjectRef<Any?>
                    jobRef = slot0 as Ref.ObjectRef<Any?>
                }
                // Cleanup is the same on both exits. The job in jobRef, if set, receives a(null),
                // and the observer, if set, is removed from the lifecycle. The catch then
                // rethrows, so the observer is not left registered once this body ends, whether by
                // failure or by success.
                try {
                    if (step == 0) {
                        val state = slot3 as Lifecycle.State
                        val parentScope = capture0 as es.b0_2
                        val block = capture1 as SuspendLambda
                        slot0 = jobRef
                        slot1 = observerRef
                        label = 1
                        // The object built here over intercepted() is handed to the observer. The
                        // body then suspends on its p() result, so it is resumed only when that
                        // object is completed.
                        val continuation = es.l_2(1, intercepted())
                        continuation.q()
                        // Event that starts the block for the target state
                        val startEvent = when (state) {
                            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                            else -> null
                        }
                        val cancelEvent = r.a(state)
                        val mutex = ns.d_2.a()
                        val observer = y0_2(
                            startEvent,
                            jobRef,
                            parentScope,
                            cancelEvent,
                            continuation,
                            mutex,
                            block as Function2<*, *, *>
                        )
                        // The observer is stored in observerRef before addObserver, so the catch
                        // can still remove it if addObserver or a later step throws.
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // While waiting, the body returns COROUTINE_SUSPENDED with label 1. On
                        // resume it only checks result at the else branch and then falls through
                        // to the cleanup.
                        if (continuation.p() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    (jobRef.element as es.h1_2?)?.a(null)
                    val observer = observerRef.element as LifecycleObserver?
                    if (observer != null) {
                        lifecycle.removeObserver(observer)
                    }
                    throw e
                }
                (jobRef.element as es.h1_2?)?.a(null)
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
            1 -> {
                // pointerScope comes from slot1, set by the constructor. The scope comes from
                // slot0, set by create from the invoke argument.
                val pointerScope = slot1 as q2.w_2
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = slot0 as es.b0_2
                    val pointerAccess = c0.t1_2(pointerScope)
                    val handler = slot2 as lp.n_2
                    val firstHandler = slot3 as Function1<*, *>
                    val secondHandler = capture0 as Function1<*, *>
                    val thirdHandler = capture1 as Function1<*, *>
                    // The handlers go into a3_2 in constructor order, together with the pointer
                    // access built from pointerScope. kk.g_2.e receives this as its continuation.
                    // When resumed at label 1, the body only rethrows a failure and returns Unit.
                    val gesture = a3_2(scope, handler, firstHandler, secondHandler, thirdHandler, pointerAccess, null)
                    label = 1
                    if (kk.g_2.e(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                // The cache response is kept in a Ref holder shared with the creator, so a value
                // written here is visible outside this coroutine.
                val cacheResponseRef = capture0 as Ref.ObjectRef<Any?>
                val snapshotRef = slot1 as Ref.ObjectRef<Any?>
                val fetcher = slot3 as e9.o_2
                val url = fetcher.a
                val response = slot2 as e9.s_2
                val body: Any?
                when (step) {
                    0, 1 -> {
                        val written: Any?
                        val targetRef: Ref.ObjectRef<Any?>
                        // The first step writes through e9.o_2.c using the current snapshot, the
                        // cached response and the live response. snapshotRef is saved in slot0 as
                        // the target so that a resume at label 1 stores the result into the same
                        // holder.
                        if (step == 0) {
                            result.getOrThrow()
                            val snapshot = snapshotRef.element as y8.e_2?
                            val cacheResponse = cacheResponseRef.element as e9.s_2?
                            slot2 = response
                            slot0 = snapshotRef
                            label = 1
                            written = e9.o_2.c(fetcher, snapshot, cacheResponse, response, this)
                            if (written === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            targetRef = snapshotRef
                        } else {
                            targetRef = slot0 as Ref.ObjectRef<Any?>
                            written = result.getOrThrow()
                        }
                        // Runs for both step 0 and step 1. written replaces whatever the holder
                        // held before.
                        targetRef.element = written
                        val snapshot = snapshotRef.element
                        // A non-null snapshot after the write means the result is served from it.
                        // The cache response is reread from the snapshot, the source is taken from
                        // it, and the body returns without reading the network body.
                        if (snapshot != null) {
                            cacheResponseRef.element = fetcher.i(snapshot as y8.e_2)
                            val source = fetcher.h(snapshotRef.element!! as y8.e_2)
                            val contentType = (cacheResponseRef.element as e9.s_2?)?.d?.a()
                            return z8.j(source, e9.o_2.f(url, contentType), x8.g_2.NETWORK)
                        }
                        // When no snapshot was written, the response must carry a body. A null
                        // body throws IllegalStateException("body == null").
                        val responseBody = response.e ?: throw IllegalStateException("body == null")
                        slot2 = response
                        // slot0 is cleared because the target holder is not needed after label 2.
                        // Only the response in slot2 is kept.
                        slot0 = null
                        label = 2
                        body = te.b_2.i(responseBody, this)
                        if (body === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> body = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val buffer = body as qt.g_2
                // When the read buffer's c field is zero or negative, the body returns null
                // instead of a result. For example, c == 0L gives null and the file-system
                // wrapping below is skipped.
                if (buffer.c <= 0L) {
                    return null
                }
                // The buffer is wrapped with the fetcher's file system. The content type comes
                // from the live response's d field, unlike the snapshot path, which uses the cache
                // response.
                val fileSystem = fetcher.e()
                val source = x8.q_2(buffer, fileSystem, null)
                return z8.j(source, e9.o_2.f(url, response.d.a()), x8.g_2.NETWORK)
            }
            3 -> {
                // Applies a list of migrations to a data value in order. The list comes from
                // capture0. cleanUps is the caller's ArrayList in capture1, so the entries added
                // here are visible to the caller.
                val cleanUps: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                lateinit var migration: h5.c_2
                var shouldMigrate: Any? = null
                // Set to false only when resuming at label 1. The loop then skips fetching the
                // next migration and goes straight to acting on the boolean its check returned.
                var checkPending = true
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        data = slot3
                        val migrations = capture0 as List<*>
                        cleanUps = capture1 as ArrayList<Any?>
                        iterator = migrations.iterator()
                    }
                    1 -> {
                        data = slot2
                        migration = slot1 as h5.c_2
                        iterator = slot0 as Iterator<*>
                        cleanUps = slot3 as MutableList<Any?>
                        shouldMigrate = result.getOrThrow()
                        checkPending = false
                    }
                    2 -> {
                        iterator = slot0 as Iterator<*>
                        cleanUps = slot3 as MutableList<Any?>
                        data = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Applies each migration whose check passes and remembers its clean-up
                while (true) {
                    if (checkPending) {
                        if (!iterator.hasNext()) {
                            return data
                        }
                        migration = iterator.next() as h5.c_2
                        // All loop state is saved before the check call because the check may
                        // suspend. On resume, the iterator, migration and data are rebuilt from
                        // these slots.
                        slot3 = cleanUps
                        slot0 = iterator
                        slot1 = migration
                        slot2 = data
                        label = 1
                        shouldMigrate = migration.a(data, this)
                        if (shouldMigrate === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    checkPending = true
                    if (shouldMigrate as Boolean) {
                        // The clean-up entry is added before the migration runs, so it stays in
                        // the list even if the migration then throws.
                        cleanUps.add(s2(migration, null, 1))
                        slot3 = cleanUps
                        slot0 = iterator
                        // slot1 and slot2 are cleared because resuming at label 2 needs only the
                        // iterator and cleanUps. The new data arrives as the result.
                        slot1 = null
                        slot2 = null
                        label = 2
                        val migrate = migration.b
                        // migration.e.value is cast to SharedPreferences and paired with
                        // migration.f in h5.e_2. That pair and the current data are passed to
                        // migration.b. A value that is not SharedPreferences throws
                        // ClassCastException.
                        val sharedPreferences = migration.e.value as SharedPreferences
                        val keys = migration.f
                        data = migrate.invoke(h5.e_2(sharedPreferences, keys), data, this)
                        if (data === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            4 -> {
                // Loads the order detail for orderId. On success, it runs the address action and
                // launches y2 in the view model's scope. On failure, it runs the y_2 action and
                // then logs.
                var orderId = capture1 as String
                val viewModel = capture0 as OrderAddressViewModel
                val loaded: Result<Any?>
                val launchTarget: OrderAddressViewModel?
                when (step) {
                    0, 1 -> {
                        if (step == 0) {
                            result.getOrThrow()
                        }
                        // The try also wraps the label 1 resume. A failure thrown by the load,
                        // whether before or after suspension, becomes Result.failure instead of
                        // escaping.
                        loaded = try {
                            val outcome: Any?
                            if (step == 0) {
                                val loader = viewModel.orderDetailLoader
                                slot3 = null
                                slot0 = null
                                label = 1
                                outcome = OrderDetailLoader.load(loader, orderId, this)
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                outcome = result.getOrThrow()
                            }
                            Result.success(outcome as OrderDetailResult)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        if (loaded.isFailure) {
                            launchTarget = null
                        } else {
                            // The address comes from the loaded order. A cast failure here is
                            // outside the try and propagates.
                            val address: OrderAddress = (loaded.getOrThrow() as OrderDetailResult).order.address
                            val applyAddress = OrderAddressAction(viewModel, address, orderId, null, 0)
                            slot3 = null
                            // loaded, viewModel and orderId are saved so that label 2 can continue
                            // with the launch and the final failure check.
                            slot0 = loaded
                            slot1 = viewModel
                            slot2 = orderId
                            label = 2
                            if (es.e0_2.I(js.m_2.a, applyAddress, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            launchTarget = viewModel
                        }
                    }
                    2 -> {
                        orderId = slot2 as String
                        launchTarget = slot1 as OrderAddressViewModel
                        loaded = slot0 as Result<Any?>
                        result.getOrThrow()
                    }
                    // Label 3 is reached only after the error action suspended. The failure saved
                    // in slot1 is logged, and the body ends.
                    3 -> {
                        val failure = slot1 as Throwable
                        result.getOrThrow()
                        Timber.e(failure)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // launchTarget is non-null only on the success path, so y2 is launched only after
                // the address action has run.
                if (launchTarget != null) {
                    val scope = launchTarget.viewModelScope
                    es.e0_2.x(scope, ls.d_2.d, y2(launchTarget, orderId, null), 2)
                }
                // On success nothing remains to do. On failure the error action runs first, then
                // the failure is passed to Timber.e.
                val failure = loaded.exceptionOrNull() ?: return Unit
                // Label 3 saves the failure in slot1, so a suspended error action can still log it
                // when resumed.
                val showError = y_2(viewModel, failure, null, 10)
                slot3 = null
                slot0 = loaded
                slot1 = failure
                slot2 = null
                label = 3
                if (es.e0_2.I(js.m_2.a, showError, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Timber.e(failure)
                return Unit
            }
            5 -> {
                // Runs LookupStateAction with 0 first, then repository.api.fetch(id). On success,
                // it then runs LookupResultAction. On failure, it runs LookupStateAction with 1.
                // Each action goes through es.e0_2.I with js.m_2.a.
                val viewModel = capture0 as LookupViewModel
                val scope = slot3 as es.b0_2?
                val loaded: Result<Any?>
                when (step) {
                    // Labels 0, 1 and 2 share one branch. Step 0 runs the start action and
                    // continues. Step 1 skips to the fetch. Step 2 skips to reading the fetch
                    // result. For example, a resume at label 2 only unwraps result inside the try
                    // and then checks for success.
                    0, 1, 2 -> {
                        if (step == 0) {
                            result.getOrThrow()
                            val startAction = LookupStateAction(viewModel, null, 0)
                            slot3 = scope
                            label = 1
                            if (es.e0_2.I(js.m_2.a, startAction, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (step == 1) {
                            result.getOrThrow()
                        }
                        // Failures from the fetch, before or after suspension, become
                        // Result.failure. The failure action below then runs instead of the
                        // exception propagating.
                        loaded = try {
                            val outcome: Any?
                            if (step == 2) {
                                outcome = result.getOrThrow()
                            } else {
                                val id = capture1 as String
                                val repository = viewModel.repository
                                slot3 = null
                                slot0 = null
                                label = 2
                                outcome = repository.api.fetch(id, this)
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            Result.success(outcome as LookupResult)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        if (loaded.isSuccess) {
                            val lookupResult = loaded.getOrThrow() as LookupResult
                            val successAction = LookupResultAction(viewModel, lookupResult, null, 0)
                            slot3 = null
                            // loaded is saved so that label 3 can pass it to the final
                            // exceptionOrNull check, which returns Unit on success.
                            slot0 = loaded
                            slot1 = viewModel
                            slot2 = lookupResult
                            label = 3
                            if (es.e0_2.I(js.m_2.a, successAction, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    3 -> {
                        loaded = slot0 as Result<Any?>
                        result.getOrThrow()
                    }
                    // Label 4 follows only the failure action. Once that action finishes, nothing
                    // else remains.
                    4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (loaded.exceptionOrNull() == null) {
                    return Unit
                }
                val failureAction = LookupStateAction(viewModel, null, 1)
                slot3 = null
                slot0 = loaded
                slot1 = null
                slot2 = null
                label = 4
                // Returns Unit when the failure action completes without suspending. Otherwise the
                // body returns COROUTINE_SUSPENDED and finishes at label 4.
                if (es.e0_2.I(js.m_2.a, failureAction, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            6 -> {
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Collects the view model's events through hs.d_2 with a ScreenEventCollector
                    // built from the five handlers. The body returns Unit only after flow.k
                    // returns, either directly or through a label 1 resume.
                    val events = (slot0 as ScreenViewModel).events
                    val flow = hs.d_2(events)
                    val firstHandler = slot1 as Function1<*, *>
                    val secondHandler = slot2 as Function1<*, *>
                    val thirdHandler = slot3 as Function1<*, *>
                    val fourthHandler = capture0 as Function1<*, *>
                    val fifthHandler = capture1 as Function1<*, *>
                    val collector = ScreenEventCollector(firstHandler, secondHandler, thirdHandler, fourthHandler, fifthHandler)
                    label = 1
                    if (flow.k(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                // Loads the order detail. On success, it builds a TrackingInfo, runs the update
                // action, starts polling and may send an analytics event. On failure, it runs the
                // y_2 action and logs.
                val orderId = capture1 as String
                val viewModel = capture0 as ZenmeVelViewModel
                val loaded: Result<Any?>
                val trackingInfo: TrackingInfo?
                val pollTarget: ZenmeVelViewModel?
                when (step) {
                    0, 1 -> {
                        if (step == 0) {
                            result.getOrThrow()
                        }
                        // As in the address variant, the try covers the label 1 resume, so every
                        // load failure becomes Result.failure.
                        loaded = try {
                            val outcome: Any?
                            if (step == 0) {
                                val loader = viewModel.orderDetailLoader
                                slot3 = null
                                slot0 = null
                                label = 1
                                outcome = OrderDetailLoader.load(loader, orderId, this)
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                outcome = result.getOrThrow()
                            }
                            Result.success(outcome as OrderDetailResult)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        if (loaded.isFailure) {
                            trackingInfo = null
                            pollTarget = null
                        } else {
                            val detail = loaded.getOrThrow() as OrderDetailResult
                            val order: OrderDetailOne = detail.order
                            val orderNumber = order.orderNumber
                            // Payment dialog data is built only when the payment status is
                            // AVAILABLE. Any other status gives null.
                            val paymentData: PaymentDialogData? =
                                if (detail.payment.status == PaymentStatus.AVAILABLE) detail.toPaymentDialogData(false) else null
                            val info: CourierInfo = order.courierInfo
                            // courier is non-null only when courierInfo is CourierInfo.Courier.
                            // Other CourierInfo types give null.
                            val courier = info as? CourierInfo.Courier
                            val location: LatLon = order.address.location
                            val trackingEnabled = detail.trackingEnabled
                            trackingInfo = TrackingInfo(orderNumber, paymentData, courier, location, trackingEnabled)
                            // trackingEnabled is written to the view model before the update
                            // action runs, so the action sees the new value.
                            viewModel.trackingEnabled = trackingEnabled
                            val update = TrackingInfoCoroutine(viewModel, trackingInfo, detail, orderId, null)
                            slot3 = null
                            // loaded, viewModel and trackingInfo are saved for label 2, which
                            // needs them for polling, analytics and the failure check.
                            slot0 = loaded
                            slot1 = viewModel
                            slot2 = trackingInfo
                            label = 2
                            if (es.e0_2.I(js.m_2.a, update, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            pollTarget = viewModel
                        }
                    }
                    2 -> {
                        trackingInfo = slot2 as TrackingInfo
                        pollTarget = slot1 as ZenmeVelViewModel
                        loaded = slot0 as Result<Any?>
                        result.getOrThrow()
                    }
                    3 -> {
                        val failure = slot1 as Throwable
                        result.getOrThrow()
                        Timber.e(failure)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // pollTarget is set only on the success path, so polling never starts after a
                // failed load.
                if (pollTarget != null) {
                    // Polls every five seconds, starting immediately
                    val interval = vn.g_2.d(0L, 5L, TimeUnit.SECONDS, qo.e_2.a)
                    val poll = TrackingCallback(pollTarget, 8)
                    // The subscription is added to the view model's disposables right after it is
                    // created.
                    val subscription = RxExtensions.withScheduler(go.t_2(interval, poll, 0), pollTarget.schedulers)
                        .f(ao.d_2.d, ao.d_2.e)
                    pollTarget.disposables.a(subscription)
                    val analytics = pollTarget.analytics
                    // The pay_btn_seen event is sent only when paymentData is non-null, which
                    // follows from an AVAILABLE payment status above.
                    if (trackingInfo?.paymentData != null) {
                        AnalyticsHub.send(analytics.tracker, "pay_btn_seen", s9.h_2.x("type", "map"), null, 4)
                    }
                }
                val failure = loaded.exceptionOrNull() ?: return Unit
                val showError = y_2(viewModel, failure, null, 27)
                slot3 = null
                slot0 = loaded
                slot1 = failure
                slot2 = null
                label = 3
                if (es.e0_2.I(js.m_2.a, showError, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Timber.e(failure)
                return Unit
            }
            8 -> {
                val observer = capture0 as w2_2
                // Every exit of this body removes observer from owner's lifecycle: success, and
                // failure either before or after suspension. When a job was launched, it also
                // receives a(null) on each path that follows the launch.
                val owner = slot3 as LifecycleOwner
                val job: es.h1_2?
                if (step == 0) {
                    result.getOrThrow()
                    val scope = slot1 as es.b0_2
                    job = try {
                        // The job is launched only when scaleRef holds a z1_2. The current value
                        // of x2_2.a for the application context is converted to Float and passed
                        // to scale.b.i before rg.c_2 is launched. Otherwise job stays null.
                        val scale = (slot0 as Ref.ObjectRef<Any?>).element as z1_2?
                        if (scale != null) {
                            val scaleFlow = x2_2.a((capture1 as View).context.applicationContext)
                            val scaleValue = (scaleFlow.value as Number).toFloat()
                            scale.b.i(scaleValue)
                            es.e0_2.x(scope, null, rg.c_2(scaleFlow, scale, null, 10), 3)
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                    val outcome = try {
                        val recomposer = slot2 as h1.q1_2
                        // job is saved in slot1 so the label 1 resume can finish it after the
                        // recomposer call returns.
                        slot1 = job
                        label = 1
                        val block = h1.p1_2(recomposer, null)
                        // The frame clock comes from this coroutine's context and goes into y2
                        // with the recomposer and the block built by h1.p1_2.
                        val frameClock = h1.j.o(context)
                        es.e0_2.I(recomposer.a, y2(recomposer, block, frameClock, null, 4), this)
                    } catch (e: Throwable) {
                        job?.a(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = slot1 as es.h1_2?
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        job?.a(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                job?.a(null)
                owner.lifecycle.removeObserver(observer)
                return Unit
            }
            9 -> {
                // Reads the channel one value at a time and launches x0_2 in the scope for each
                // value. The body returns Unit when hasNext reports false.
                val channel: gs.p_2 = slot2 as gs.g_2
                val iterator: gs.b_2
                val scope: es.b0_2
                var hasNext: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = slot0 as gs.b_2
                    scope = slot1 as es.b0_2
                    hasNext = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = slot1 as es.b0_2
                    iterator = channel.iterator()
                    slot1 = scope
                    slot0 = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.b()
                    // Prefers the newest value already waiting in the channel
                    var latest: Any? = channel.f()
                    if (latest is gs.i_2) {
                        latest = null
                    }
                    val item = latest ?: received
                    val target = slot3 as y.c_2
                    val firstState = capture0 as h1.z0
                    val secondState = capture1 as h1.z0
                    es.e0_2.x(scope, null, x0_2(item, target, firstState, secondState, null, 14), 3)
                    slot1 = scope
                    slot0 = iterator
                    label = 1
                    hasNext = iterator.a(this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            else -> {
                // Runs a block under y.k0_2. This instance's mutator is installed in the atomic
                // ref mutex.a, displacing any previous one. The body then acquires mutex.b, runs
                // the block, clears the ref only if it still holds this mutator, and releases the
                // lock with c(null) on every exit.
                var mutex = capture0 as y.k0_2
                lateinit var lock: ns.a_2
                lateinit var mutator: y.j0_2
                var outcome: Any? = null
                var failure: Throwable? = null
                if (step == 2) {
                    mutex = slot1 as y.k0_2
                    lock = slot0 as ns.a_2
                    mutator = slot3 as y.j0_2
                    try {
                        outcome = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    var block: Any? = null
                    if (step == 0) {
                        result.getOrThrow()
                        val scope = slot3 as es.b0_2
                        // The mutator wraps the job from the scope's context. The !! throws
                        // NullPointerException if the context has no such element.
                        val job = scope.y().get(es.g1_2.b)!! as es.h1_2
                        mutator = y.j0_2(job)
                        val ref = mutex.a
                        outer@ while (true) {
                            val current = ref.get() as y.j0_2?
                            if (current != null) {
                                val priority = y.i0_2.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            // Retries the compare-and-set while the ref still holds current. If
                            // another thread changed it, the outer loop rereads it and checks
                            // again.
                            do {
                                if (ref.compareAndSet(current, mutator)) {
                                    if (current != null) {
                                        // The displaced mutator's a field receives
                                        // a(MutationInterruptedException()) only after the swap
                                        // succeeds, so only the mutator actually replaced is
                                        // signalled.
                                        current.a.a(MutationInterruptedException())
                                    }
                                    val mutexLock = mutex.b
                                    val action = capture1 as SuspendLambda
                                    slot3 = mutator
                                    slot0 = mutexLock
                                    slot1 = action
                                    slot2 = mutex
                                    label = 1
                                    // Lock acquisition is label 1. The mutator, lock, block and
                                    // mutex are saved first so that a resume can continue.
                                    if (mutexLock.b(this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                    lock = mutexLock
                                    block = action
                                    break@outer
                                }
                            } while (ref.get() === current)
                        }
                    } else if (step == 1) {
                        mutex = slot2 as y.k0_2
                        val action = slot1 as Function1<*, *>
                        lock = slot0 as ns.a_2
                        mutator = slot3 as y.j0_2
                        result.getOrThrow()
                        block = action
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        slot3 = mutator
                        slot0 = lock
                        slot1 = mutex
                        slot2 = null
                        label = 2
                        // The block runs with this as its continuation under label 2. A throw is
                        // stored in failure and not rethrown here, so the cleanup below still
                        // runs.
                        outcome = (block as Function1<Any?, Any?>).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (failure != null) {
                    try {
                        val ref = mutex.a
                        // Clears the ref only while it still holds this mutator. If a newer
                        // mutator has taken over, the ref is left as it is, and the loop stops
                        // once get() differs.
                        while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        // The lock is released on the failure path too. The same failure is
                        // rethrown after c(null).
                        lock.c(null)
                        throw e
                    }
                }
                try {
                    val ref = mutex.a
                    do {
                        if (ref.compareAndSet(mutator, null)) {
                            break
                        }
                        val current = ref.get()
                    } while (current === mutator)
                } catch (e: Throwable) {
                    lock.c(null)
                    throw e
                }
                // The lock is released after the ref is cleared. The block's result is then
                // returned as the body's result.
                lock.c(null)
                return outcome
            }
        }
    }

    /**
     * Variant 9 layout: channel in slot2, target in slot3, the two state values in capture0 and
     * capture1. The scope arrives later in slot1 through create.
     */
    constructor(
        channel: gs.g_2,
        target: y.c_2,
        firstState: h1.z0,
        secondState: h1.z0,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 9
        slot2 = channel
        slot3 = target
        capture0 = firstState
        capture1 = secondState
    }

    /**
     * Shared by variants 3, 4, 5 and 7, with the caller choosing variant. capture1 is typed
     * Serializable, which the String and ArrayList values that create passes both satisfy.
     */
    constructor(
        target: Any?,
        argument: Serializable?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        capture0 = target
        capture1 = argument
    }

    /**
     * Variant 2 layout: snapshot holder in slot1, fetcher in slot3, cache-response holder in
     * capture0, request in capture1. The response arrives later in slot2.
     */
    constructor(
        snapshotRef: Ref.ObjectRef<Any?>,
        fetcher: e9.o_2,
        cacheResponseRef: Ref.ObjectRef<Any?>,
        request: e9.r,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 2
        slot1 = snapshotRef
        slot3 = fetcher
        capture0 = cacheResponseRef
        capture1 = request
    }

    /**
     * Variant 8 layout: scale holder in slot0, recomposer in slot2, owner in slot3, observer in
     * capture0, view in capture1. The scope arrives later in slot1.
     */
    constructor(
        scaleRef: Ref.ObjectRef<Any?>,
        recomposer: h1.q1_2,
        owner: LifecycleOwner,
        observer: w2_2,
        view: View,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 8
        slot0 = scaleRef
        slot2 = recomposer
        slot3 = owner
        capture0 = observer
        capture1 = view
    }

    /**
     * Variant 6 keeps the view model and all five handlers in fields. create passes them on and
     * ignores the invoke argument.
     */
    constructor(
        viewModel: ScreenViewModel,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        fourthHandler: Function1<*, *>,
        fifthHandler: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 6
        slot0 = viewModel
        slot1 = firstHandler
        slot2 = secondHandler
        slot3 = thirdHandler
        capture0 = fourthHandler
        capture1 = fifthHandler
    }

    /**
     * Variant 1 layout: pointer scope in slot1, handler in slot2, the three handlers in slot3,
     * capture0 and capture1. The scope arrives in slot0.
     */
    constructor(
        pointerScope: q2.w_2,
        handler: lp.n_2,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        slot1 = pointerScope
        slot2 = handler
        slot3 = firstHandler
        capture0 = secondHandler
        capture1 = thirdHandler
    }

    /**
     * Variant 10 layout: mutex in capture0, block in capture1. block must be a SuspendLambda, or
     * the cast throws ClassCastException.
     */
    constructor(
        mutex: y.k0_2,
        block: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 10
        capture0 = mutex
        capture1 = block as SuspendLambda
    }
}
