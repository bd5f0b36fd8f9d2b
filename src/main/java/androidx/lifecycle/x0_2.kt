/*
 * Runs one of eighteen suspendable bodies, chosen by caseIndex. They cover a mutex-guarded block,
 * a block run against a lifecycle and state, scroll capture, flow sharing, view-model requests (VK
 * ID login, addresses, links, return banners, order operations, payment status), an HTTPS JSON
 * fetch, event collection, and animation and frame loops. Each instance keeps its inputs in four
 * untyped slots whose meaning depends on caseIndex and on which constructor filled them. A caller
 * goes through invoke, which asks create for a fresh copy carrying the incoming value in the slot
 * that case reads, then runs invokeSuspend on that copy. Before every call that may suspend, a
 * body records its next step in label and stashes what it needs in the slots, so the later call
 * with the resumed result enters the matching branch.
 */
package androidx.lifecycle

import timber.log.Timber
import addressdetails.AddressViewModel
import addressdetails.ShowAddressErrorAction
import addressdetails.ShowAddressItemsAction
import addressitemdata.AddressItem
import analytics.AnalyticsLogger
import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.vk.id.AccessToken
import linkactions.LinkResultAction
import orderchange.OrderChangeViewModel
import orderchange.ShowOperationsAction
import org.json.JSONObject
import payment.PaymentFailureReducer
import payment.PaymentSuccessAction
import app.payment.dialog.PaymentViewModel
import paymentevents.PaymentResultEvent
import paymentstatus.PaymentStatus
import returnbanner.ReturnBannerViewModel
import returnbannermodel.ReturnBanner
import returnbannerrequest.ReturnBannerRequest
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import screens.FailureCallback
import screens.LinkErrorAction
import screens.LinkViewModel
import screens.SnapshotCollector
import vkid.StateReducer
import vkid.VkIdLoginViewModel
import vkid.VkIdSuccessAction
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection

/**
 * Case numbers map to bodies as follows: 0 mutex block, 1 lifecycle block, 2 scroll capture, 3 and
 * 4 sharing into an hs.t0_2, 5 VK ID, 6 addresses, 7 links, 8 return banner, 9 HTTPS fetch, 10
 * payment events, 11 the c0.y2 block, 12 session swap in an AtomicReference, 13 order operations,
 * 14 animation, 15 frame loop and 16 snapshot collection. Any other value, which is 17 from the
 * view-model constructor, runs payment status polling.
 */
@Suppress("UNCHECKED_CAST")
class x0_2 : cp.i_2, lp.m_2 {

    // Selects which suspend block this instance runs.
    val caseIndex: Int
    /**
     * Next step to run on resume; 0 means the body has not started yet. Each body sets it just
     * before a call that may return COROUTINE_SUSPENDED. A label that its branch does not list
     * throws IllegalStateException.
     */
    var label = 0
    /**
     * Like the other three slots, this one is untyped and is cast at use according to caseIndex.
     * For example, it holds the view model in cases 5 to 8 and 13, but the block in case 0. Bodies
     * set slots to null once their values are no longer read, before suspending.
     */
    var firstArg: Any? = null
    /**
     * The only slot declared val, so whichever constructor runs fixes it for the whole run. create
     * reads it back when copying the instance.
     */
    val secondArg: Any?
    var thirdArg: Any? = null
    /**
     * Holds the value passed to create in cases 1, 3, 11 and 12, and the first argument of the
     * four-argument constructor. Otherwise it holds whatever a body stashes before suspending, so
     * that a later label can cast it back.
     */
    var savedState: Any? = null

    /**
     * Case 1 constructor. The scope is not passed here; it arrives later through create, which
     * stores it in savedState before the body reads it as es.b0_2.
     */
    constructor(lifecycle: v_2, state: u_2, block: lp.m_2, completion: ap.c_2?) : super(2, completion) {
        caseIndex = 1
        firstArg = lifecycle
        secondArg = state
        thirdArg = block
    }

    /**
     * Two-argument form, used by cases 5 to 8, 13 and 15. create fills thirdArg afterwards with
     * the value handed to invoke.
     */
    constructor(first: Any?, second: Any?, completion: ap.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
    }

    /**
     * Three-argument form with a rotated layout: first goes to thirdArg, second to firstArg, third
     * to secondArg. Case 3 relies on this: the collector built in case 4 as x0_2(upstream, shared,
     * initial, null, 3) reads upstream from thirdArg, shared from firstArg and initial from
     * secondArg. Case 11 also uses this layout.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: ap.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        thirdArg = first
        firstArg = second
        secondArg = third
    }

    /**
     * Four-argument form for cases 2, 4, 9, 10, 14 and 16, filling savedState, thirdArg, firstArg
     * and secondArg in that order. create passes the slots back in the same order, so a copy keeps
     * an identical layout. In case 9, for instance, savedState is the rg.e_2 source, thirdArg the
     * header map, firstArg the success callback and secondArg the failure callback.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: ap.c_2?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        savedState = first
        thirdArg = second
        firstArg = third
        secondArg = fourth
    }

    /**
     * Case 12 constructor. The scope that function is applied to comes later from create, through
     * savedState.
     */
    constructor(function: Function1<Any?, Any?>, reference: AtomicReference<Any?>, block: lp.m_2, completion: ap.c_2?) : super(2, completion) {
        caseIndex = 12
        thirdArg = function
        firstArg = reference
        secondArg = block
    }

    /**
     * Case 0 constructor. create ignores its value argument for this case, so the mutex and block
     * given here are the only inputs.
     */
    constructor(mutex: ns.c_2, block: lp.m_2, completion: ap.c_2?) : super(2, completion) {
        caseIndex = 0
        secondArg = mutex
        firstArg = block
    }

    /**
     * Case 17 constructor, the only one taking a typed view model. create puts its value into
     * firstArg, which the polling body sets to null before suspending.
     */
    constructor(viewModel: PaymentViewModel, completion: ap.c_2?) : super(2, completion) {
        caseIndex = 17
        secondArg = viewModel
    }

    /**
     * Case 16 body. At label 0 it turns the y0.h_2 in savedState into a flow through
     * y0.d_2(holder, 5) and androidx.compose.runtime.d_2.j. It then hands that flow, together with
     * a SnapshotCollector over the three h1.z0 slot values, to hs.k0_2.g. Label is set to 1 first,
     * so if that call suspends, the resumed call only checks the result and returns wo.z_2.a.
     */
    private fun collectSnapshots(result: Any?): Any? {
        val suspended = bp.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                dk.g_2.M(result)
                val holder = savedState as y0.h_2
                val flow = androidx.compose.runtime.d_2.j(y0.d_2(holder, 5))
                val collector = SnapshotCollector(thirdArg as h1.z0, firstArg as h1.z0, secondArg as h1.z0, null)
                label = 1
                if (hs.k0_2.g(flow, collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> dk.g_2.M(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return wo.z_2.a
    }

    /**
     * Builds the instance that actually runs: same caseIndex and slot contents as this one, plus
     * value in the slot the case later reads. Cases 0, 2, 4, 9, 10, 14 and 16 drop value. Cases 1,
     * 3, 11 and 12 put it in savedState; cases 5 to 8, 13 and 15 put it in thirdArg; case 17 puts
     * it in firstArg. Because a new object is returned, a run started by invoke changes only the
     * copy's label and slots.
     */
    override fun create(value: Any?, completion: ap.c_2?): ap.c_2 {
        return when (caseIndex) {
            0 -> x0_2(secondArg as ns.c_2, firstArg as lp.m_2, completion)
            1 -> {
                val coroutine = x0_2(firstArg as v_2, secondArg as u_2, thirdArg as lp.m_2, completion)
                coroutine.savedState = value
                coroutine
            }
            2 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 2)
            3 -> {
                val coroutine = x0_2(thirdArg, firstArg, secondArg, completion, 3)
                coroutine.savedState = value
                coroutine
            }
            4 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 4)
            5 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 5)
                coroutine.thirdArg = value
                coroutine
            }
            6 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 6)
                coroutine.thirdArg = value
                coroutine
            }
            7 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 7)
                coroutine.thirdArg = value
                coroutine
            }
            8 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 8)
                coroutine.thirdArg = value
                coroutine
            }
            9 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 9)
            10 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 10)
            11 -> {
                val coroutine = x0_2(thirdArg, firstArg, secondArg, completion, 11)
                coroutine.savedState = value
                coroutine
            }
            12 -> {
                val coroutine = x0_2(
                    thirdArg as Function1<Any?, Any?>,
                    firstArg as AtomicReference<Any?>,
                    secondArg as lp.m_2,
                    completion
                )
                coroutine.savedState = value
                coroutine
            }
            13 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 13)
                coroutine.thirdArg = value
                coroutine
            }
            14 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 14)
            15 -> {
                val coroutine = x0_2(firstArg, secondArg, completion, 15)
                coroutine.thirdArg = value
                coroutine
            }
            16 -> x0_2(savedState, thirdArg, firstArg, secondArg, completion, 16)
            else -> {
                // Any caseIndex outside 0 to 16 rebuilds the payment-polling instance from
                // secondArg, since that constructor takes nothing else.
                val coroutine = x0_2(secondArg as PaymentViewModel, completion)
                coroutine.firstArg = value
                coroutine
            }
        }
    }

    /**
     * Starts a run with wo.z_2.a as the first result. Cases 11 and 15 never finish with a value:
     * case 11 throws KotlinNothingValueException once its block returns, and case 15 leaves its
     * loop only by suspending or throwing. invoke therefore reports COROUTINE_SUSPENDED for both.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            11, 15 -> {
                (create(value, completion as ap.c_2) as x0_2).invokeSuspend(wo.z_2.a)
                bp.a_2.COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as ap.c_2) as x0_2).invokeSuspend(wo.z_2.a)
        }
    }

    /**
     * Dispatches on caseIndex, then on label inside each case. A body either returns
     * COROUTINE_SUSPENDED after saving label and slots, or returns its final value. That value is
     * wo.z_2.a for every case except 12, which returns its block's result, and 11 and 15, which
     * never complete normally.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = bp.a_2.COROUTINE_SUSPENDED
        val unit = wo.z_2.a
        return when (caseIndex) {
            0 -> {
                val mutex: ns.a_2
                if (label != 2) {
                    val block: Any?
                    if (label == 0) {
                        dk.g_2.M(result)
                        val lock = secondArg as ns.c_2
                        block = firstArg as cp.i_2
                        // The lock and block are saved before the lock.b call, which may suspend,
                        // because resuming at label 1 can only rebuild them from the slots.
                        savedState = lock
                        thirdArg = block
                        label = 1
                        if (lock.b(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    } else if (label == 1) {
                        block = thirdArg as cp.i_2
                        mutex = savedState as ns.a_2
                        dk.g_2.M(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // From here on, every way out ends with mutex.c(null). A synchronous throw
                    // from a0.c_2 or es.e0_2.j is caught and rethrown after that call. The label 2
                    // branch wraps its result check the same way, and normal completion reaches
                    // the call below. thirdArg is cleared because the block is not read again once
                    // it is wrapped.
                    val scopeResult = try {
                        val scopeBlock = a0.c_2(block, null, 9)
                        savedState = mutex
                        thirdArg = null
                        label = 2
                        es.e0_2.j(scopeBlock, this)
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                    if (scopeResult === suspended) {
                        return suspended
                    }
                } else {
                    mutex = savedState as ns.a_2
                    try {
                        dk.g_2.M(result)
                    } catch (e: Throwable) {
                        mutex.c(null)
                        throw e
                    }
                }
                mutex.c(null)
                unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        val scope = savedState as es.b0_2
                        es.o0_2.a
                        val dispatcher = js.m_2.a.g
                        val lifecycle = firstArg as v_2
                        val state = secondArg as u_2
                        val block = thirdArg as cp.i_2
                        // Builds z0 from the lifecycle, the state, the block and the scope that
                        // create put in savedState. It then runs z0 through es.e0_2.I with
                        // js.m_2.a.g as the context argument; the body finishes once that call
                        // returns or resumes.
                        val repeatBlock = z0(lifecycle, state, scope, block as lp.m_2, null)
                        label = 1
                        if (es.e0_2.I(dispatcher, repeatBlock, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> dk.g_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            2 -> {
                val captured: Any?
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        val capture = savedState as d3.c_2
                        val session = thirdArg as ScrollCaptureSession
                        val rect = firstArg as Rect
                        // The Rect edges are copied in left, top, right, bottom order, so Rect(0,
                        // 0, 100, 200) becomes u3.k(0, 0, 100, 200). If the capture call suspends,
                        // label 1 takes the captured value from result. Both paths end by
                        // converting that value through d2.b0_2.v and passing it to the Consumer
                        // in secondArg.
                        val area = u3.k(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        captured = d3.c_2.a(capture, session, area, this)
                        if (captured === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        dk.g_2.M(result)
                        captured = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (secondArg as Consumer<Any?>).accept(d2.b0_2.v(captured as u3.k))
                unit
            }
            3 -> {
                val stateFlow = firstArg as hs.t0_2
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        // savedState holds the hs.m0_2 value delivered through create. Ordinal 0
                        // calls upstream.k with the shared flow and may suspend at label 1.
                        // Ordinal 1 does nothing. Ordinal 2 writes initial into the shared flow
                        // through h(null, initial). Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        when ((savedState as hs.m0_2).ordinal) {
                            0 -> {
                                val upstream = thirdArg as hs.i_2
                                label = 1
                                if (upstream.k(stateFlow, this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> {}
                            2 -> {
                                // When initial is the very object hs.k0_2.a, ordinal 2 throws
                                // UnsupportedOperationException instead of writing it.
                                val initial = secondArg as Float?
                                if ((initial as Any?) === hs.k0_2.a) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                stateFlow.h(null, initial)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> dk.g_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            4 -> {
                val upstream = thirdArg as hs.i_2
                val shared = firstArg as hs.t0_2
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        val started = savedState as hs.q0_2
                        // savedState selects the start mode by identity. hs.n0_2.a calls
                        // upstream.k(shared) at once, at label 1. hs.n0_2.b first passes
                        // shared.e() and an hs.d0_2 predicate to hs.k0_2.k at label 2, then falls
                        // through to the final upstream.k call. Any other hs.q0_2 takes the
                        // command path below.
                        if (started === hs.n0_2.a) {
                            label = 1
                            if (upstream.k(shared, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        if (started !== hs.n0_2.b) {
                            // Command path: hs.p0_2 built from started is run over shared.e()
                            // through `is`.j, with -2 and SUSPEND as its last two arguments. The
                            // result is passed through v0.j with the a50.k value and hs.k0_2.h
                            // twice. Each emitted value goes to a case-3 instance carrying
                            // upstream, shared and initial. Labels 3 and 4 both just end the body
                            // on resume.
                            val subscriptionCount = shared.e()
                            val commandsBlock = hs.p0_2(started, null)
                            hs.x_2.a
                            val overflow = gs.a_2.SUSPEND
                            val context = ap.i_2.b
                            val commands = `is`.j(commandsBlock, subscriptionCount, context, -2, overflow)
                            val filter = a50.k(2, null, 29)
                            val flow = hs.k0_2.h(hs.k0_2.h(v0.j(commands, filter)))
                            val initial = secondArg as Float?
                            val collector = x0_2(upstream, shared, initial, null, 3)
                            label = 4
                            if (hs.k0_2.g(flow, collector, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val subscriptionCount = shared.e()
                        val predicate = hs.d0_2(2, null)
                        label = 2
                        if (hs.k0_2.k(subscriptionCount, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        dk.g_2.M(result)
                        return unit
                    }
                    2 -> dk.g_2.M(result)
                    3, 4 -> {
                        dk.g_2.M(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only from label 0 in the hs.n0_2.b mode or from label 2, so upstream.k
                // runs after the hs.k0_2.k call completes. Label 3 marks this final call.
                label = 3
                if (upstream.k(shared, this) === suspended) {
                    return suspended
                }
                unit
            }
            5 -> {
                val viewModel = firstArg as VkIdLoginViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        val token = secondArg as AccessToken
                        // A successful exchange and a throw both end up in outcome: either the
                        // response string, or the value dk.g_2.H returns for the caught Throwable.
                        // thirdArg and savedState are cleared first, since neither is read at
                        // label 1.
                        outcome = try {
                            val exchanger = viewModel.tokenExchanger
                            val accessToken = token.token
                            thirdArg = null
                            savedState = null
                            label = 1
                            val response = exchanger.exchange(accessToken, this)
                            if (response === suspended) {
                                return suspended
                            }
                            response as String?
                        } catch (e: Throwable) {
                            dk.g_2.H(e)
                        }
                    }
                    1 -> {
                        // The label 1 result check sits inside the same try, so a failure
                        // delivered on resume takes the same path as one thrown synchronously.
                        outcome = try {
                            dk.g_2.M(result)
                            result as String?
                        } catch (e: Throwable) {
                            dk.g_2.H(e)
                        }
                    }
                    2 -> {
                        dk.g_2.M(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The success path logs vk_id_success and starts VkIdSuccessAction through
                // es.e0_2.x on viewModelScope; the exchanged string itself is not passed on.
                // wo.m_2.a(outcome) then decides the failure path. A null result ends the body;
                // otherwise the error is logged, vk_id_error is recorded and the state is updated
                // with StateReducer(2, null, 9) at label 2.
                if (outcome !is wo.l_2) {
                    AnalyticsLogger.logEvent(viewModel.analytics.tracker, "vk_id_success", null, null, 6)
                    es.e0_2.x(viewModel.viewModelScope, null, VkIdSuccessAction(viewModel, null), 3)
                }
                val error = wo.m_2.a(outcome) ?: return unit
                Timber.e(error)
                AnalyticsLogger.logEvent(viewModel.analytics.tracker, "vk_id_error", null, null, 6)
                val reducer = StateReducer(2, null, 9)
                thirdArg = null
                savedState = outcome
                label = 2
                if (viewModel.updateState(reducer, this) === suspended) {
                    return suspended
                }
                unit
            }
            6 -> {
                val viewModel = firstArg as AddressViewModel
                var outcome: Any? = null
                // Two labelled runs split the exits. return@checkSuccess skips the sorting and
                // mapping when loading failed, leaving the failure value in outcome.
                // return@checkError skips the success dispatch when resuming at label 3, after it
                // already ran.
                run checkError@{
                    run checkSuccess@{
                        var target = viewModel
                        var items: Any? = null
                        when (label) {
                            0, 1 -> {
                                dk.g_2.M(result)
                                // Labels 0 and 1 share this branch, but only label 0 calls
                                // updateState with StateReducer(2, null, 16). Resuming after that
                                // call therefore goes straight on to loading items.
                                if (label == 0) {
                                    val reducer = StateReducer(2, null, 16)
                                    label = 1
                                    if (viewModel.updateState(reducer, this) === suspended) {
                                        return suspended
                                    }
                                }
                                val model = secondArg as AddressModel
                                try {
                                    val loader = viewModel.itemsLoader
                                    val id = model.id
                                    thirdArg = null
                                    // The view model is stashed in savedState so that label 2 can
                                    // restore it as target for the mapping step.
                                    savedState = viewModel
                                    label = 2
                                    items = loader.load(id, this)
                                    if (items === suspended) {
                                        return suspended
                                    }
                                } catch (e: Throwable) {
                                    outcome = dk.g_2.H(e)
                                    return@checkSuccess
                                }
                            }
                            2 -> {
                                target = savedState as AddressViewModel
                                try {
                                    dk.g_2.M(result)
                                    items = result
                                } catch (e: Throwable) {
                                    outcome = dk.g_2.H(e)
                                    return@checkSuccess
                                }
                            }
                            3 -> {
                                outcome = savedState
                                dk.g_2.M(result)
                                return@checkError
                            }
                            4 -> {
                                dk.g_2.M(result)
                                return unit
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Items are sorted through xo.p_2.v0 with a4.e_2(11), then each one is
                        // mapped through target.itemMapper into a list presized with
                        // xo.q_2.v(sorted, 10). A throw while sorting or mapping also becomes a
                        // failure outcome and leads to ShowAddressErrorAction.
                        outcome = try {
                            val sorted = xo.p_2.v0(items as Iterable<*>, a4.e_2(11)) as Iterable<*>
                            val mapper = target.itemMapper
                            val size = xo.q_2.v(sorted, 10)
                            val list = ArrayList<Any?>(size)
                            for (item in sorted) {
                                list.add(mapper.map(item as AddressItem?))
                            }
                            list
                        } catch (e: Throwable) {
                            dk.g_2.H(e)
                        }
                    }
                    // A successful list is shown through ShowAddressItemsAction, run by es.e0_2.I
                    // on js.m_2.a at label 3. outcome is saved first, so label 3 can restore it
                    // and reach the failure check below with it.
                    if (outcome !is wo.l_2) {
                        val list = outcome as List<*>
                        es.o0_2.a
                        val main = js.m_2.a
                        val action = ShowAddressItemsAction(viewModel, list, null, 1)
                        thirdArg = null
                        savedState = outcome
                        label = 3
                        if (es.e0_2.I(main, action, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // A failure value goes to ShowAddressErrorAction on js.m_2.a at label 4; resuming
                // at label 4 just ends the body.
                val error = wo.m_2.a(outcome) ?: return unit
                es.o0_2.a
                val main = js.m_2.a
                val action = ShowAddressErrorAction(viewModel, error, null, 1)
                thirdArg = null
                savedState = outcome
                label = 4
                if (es.e0_2.I(main, action, this) === suspended) {
                    return suspended
                }
                unit
            }
            7 -> {
                val viewModel = firstArg as LinkViewModel
                var outcome: Any? = null
                run checkError@{
                    when (label) {
                        // Same shape as the address body, minus the state update before loading.
                        // linkResolver.resolve is called with the link from secondArg, and its
                        // result, or the dk.g_2.H value for a throw, becomes outcome.
                        0 -> {
                            dk.g_2.M(result)
                            val link = secondArg as String
                            outcome = try {
                                val resolver = viewModel.linkResolver
                                thirdArg = null
                                savedState = null
                                label = 1
                                val resolved = resolver.resolve(link, this)
                                if (resolved === suspended) {
                                    return suspended
                                }
                                resolved as String?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        1 -> {
                            outcome = try {
                                dk.g_2.M(result)
                                result as String?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        2 -> {
                            outcome = savedState
                            dk.g_2.M(result)
                            return@checkError
                        }
                        3 -> {
                            dk.g_2.M(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On success, the resolved string, which may be null, goes to
                    // LinkResultAction(viewModel, resolvedLink, null, 17) at label 2. On failure,
                    // LinkErrorAction receives the error at label 3.
                    if (outcome !is wo.l_2) {
                        val resolvedLink = outcome as String?
                        es.o0_2.a
                        val main = js.m_2.a
                        val action = LinkResultAction(viewModel, resolvedLink, null, 17)
                        thirdArg = null
                        savedState = outcome
                        label = 2
                        if (es.e0_2.I(main, action, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val error = wo.m_2.a(outcome) ?: return unit
                es.o0_2.a
                val main = js.m_2.a
                val action = LinkErrorAction(viewModel, error, null, 0)
                thirdArg = null
                savedState = outcome
                label = 3
                if (es.e0_2.I(main, action, this) === suspended) {
                    return suspended
                }
                unit
            }
            8 -> {
                val viewModel = firstArg as ReturnBannerViewModel
                var outcome: Any? = null
                run checkError@{
                    when (label) {
                        0 -> {
                            dk.g_2.M(result)
                            val request = secondArg as ReturnBannerRequest
                            outcome = try {
                                val interactor = viewModel.bannerInteractor
                                val tabType = viewModel.tabType
                                thirdArg = null
                                savedState = null
                                label = 1
                                val repository = interactor.repository
                                // viewModel.tabType picks the repository call:
                                // ReturnTabType.DEPARTMENT uses getDepartmentBanner and every
                                // other value uses getBanner, both with the same request. Label is
                                // set to 1 before either call, so a suspension in either one
                                // resumes at the same branch.
                                val banner = if (tabType == ReturnTabType.DEPARTMENT) {
                                    repository.getDepartmentBanner(request, this)
                                } else {
                                    repository.getBanner(request, this)
                                }
                                if (banner === suspended) {
                                    return suspended
                                }
                                banner as ReturnBanner?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        1 -> {
                            outcome = try {
                                dk.g_2.M(result)
                                result as ReturnBanner?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        2 -> {
                            outcome = savedState
                            dk.g_2.M(result)
                            return@checkError
                        }
                        3 -> {
                            dk.g_2.M(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A null banner still takes the success path and reaches y_2 with null; only
                    // the logging requires a non-null banner.
                    if (outcome !is wo.l_2) {
                        val banner = outcome as ReturnBanner?
                        // The banner event is logged only once per screen.
                        if (banner != null && viewModel.shouldLogBanner) {
                            viewModel.shouldLogBanner = false
                            AnalyticsLogger.logEvent(viewModel.tracker, "banner_return", null, null, 6)
                        }
                        es.o0_2.a
                        val main = js.m_2.a
                        val action = y_2(viewModel, banner, null, 22)
                        thirdArg = null
                        savedState = outcome
                        label = 2
                        if (es.e0_2.I(main, action, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Failures are logged with Timber.Forest, and then f1.r runs on js.m_2.a. No banner
                // value is passed on this path.
                val error = wo.m_2.a(outcome) ?: return unit
                Timber.e(error)
                es.o0_2.a
                val main = js.m_2.a
                val action = f1.r(viewModel, null, 6)
                thirdArg = null
                savedState = outcome
                label = 3
                if (es.e0_2.I(main, action, this) === suspended) {
                    return suspended
                }
                unit
            }
            9 -> {
                val onFailure = secondArg as FailureCallback
                val error: Exception = when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        try {
                            // The request runs inside this body: a GET with an Accept header of
                            // application/json, then every entry of the map in thirdArg added as a
                            // request property. A map entry with the key Accept therefore replaces
                            // that default.
                            val connection = rg.e_2.a(savedState as rg.e_2).openConnection() as HttpsURLConnection
                            connection.requestMethod = "GET"
                            connection.setRequestProperty("Accept", "application/json")
                            for (entry in (thirdArg as Map<*, *>).entries) {
                                connection.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            val responseCode = connection.responseCode
                            // Only status 200 counts as success. Any other code, for example 404,
                            // sends "Bad response code: 404" to onFailure at label 2.
                            if (responseCode == 200) {
                                val inputStream = connection.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                // Lines are appended without separators before parsing. The
                                // finally block closes the reader, the stream and the connection
                                // even when reading throws.
                                try {
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                } finally {
                                    reader.close()
                                    inputStream.close()
                                    connection.disconnect()
                                }
                                // An invalid body makes JSONObject throw. That lands in the catch
                                // below like any other Exception and is reported through
                                // onFailure.
                                val json = JSONObject(builder.toString())
                                val onSuccess = firstArg as rg.c_2
                                label = 1
                                if (onSuccess.invoke(json, this) === suspended) {
                                    return suspended
                                }
                                return unit
                            }
                            val message = "Bad response code: $responseCode"
                            label = 2
                            if (onFailure.invoke(message, this) === suspended) {
                                return suspended
                            }
                            return unit
                        } catch (e: Exception) {
                            // Exceptions from opening, reading or parsing, or a synchronous throw
                            // from either callback, become the error value. Throwables that are
                            // not Exceptions are not caught here and propagate.
                            e
                        }
                    }
                    // A failure delivered when resuming after either callback is caught here too
                    // and reported through onFailure at label 3.
                    1, 2 -> try {
                        dk.g_2.M(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                    3 -> {
                        dk.g_2.M(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The failure text falls back to toString when the exception has no message.
                // Resuming at label 3 ends the body without another report.
                val message = error.message ?: error.toString()
                label = 3
                if (onFailure.invoke(message, this) === suspended) {
                    return suspended
                }
                unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        // The view model's events are wrapped by hs.d_2 and passed to flow.k with
                        // an hs.t_2 built from the lp.a_2 in thirdArg, the block in firstArg and
                        // the function in secondArg. The body ends once that call returns or
                        // resumes.
                        val events = (savedState as PaymentViewModel).events
                        val flow = hs.d_2(events)
                        val onStart = thirdArg as lp.a_2
                        val block = firstArg as lp.m_2
                        val function = secondArg as Function1<*, *>
                        val collector = hs.t_2(onStart, block, function, 2)
                        label = 1
                        if (flow.k(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> dk.g_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        val pointerScope = savedState as x2.n0_2
                        val function = thirdArg as Function1<*, *>
                        val first = firstArg as v0.a_2
                        val second = secondArg as v0.l_2
                        // Builds c0.y2 from the x2.n0_2 scope delivered by create and the three
                        // slot values, then runs it through es.e0_2.j. A return from that call is
                        // treated as impossible and throws KotlinNothingValueException.
                        val block = c0.y2(pointerScope, function, first, second, null)
                        label = 1
                        if (es.e0_2.j(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> dk.g_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            12 -> {
                val reference = firstArg as AtomicReference<Any?>
                val session: w1.r
                var resumedWithResult = false
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        // A new session pairs a job from es.e0_2.q(scope.y()) with the value that
                        // function computes for the scope. getAndSet installs the session and
                        // hands back any session it replaced.
                        val scope = savedState as es.b0_2
                        val job = es.e0_2.q(scope.y())
                        val value = (thirdArg as Function1<Any?, Any?>).invoke(scope)
                        session = w1.r(job, value)
                        val previous = reference.getAndSet(session) as w1.r?
                        if (previous != null) {
                            // The previous session is cancelled and awaited before the new one runs.
                            val previousJob = previous.a
                            savedState = session
                            label = 1
                            previousJob.a(null)
                            val joined = previousJob.q(this)
                            if ((if (joined === suspended) joined else unit) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Label 1 resumes after the previous session's job has been awaited. Label 2
                    // resumes after the block, so resumedWithResult makes the code below return
                    // result instead of calling the block again.
                    1 -> {
                        session = savedState as w1.r
                        dk.g_2.M(result)
                    }
                    2 -> {
                        session = savedState as w1.r
                        resumedWithResult = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block receives session.b, the value computed for this session, and its
                // result becomes this body's return value.
                val blockResult = try {
                    if (resumedWithResult) {
                        dk.g_2.M(result)
                        result
                    } else {
                        val block = secondArg as lp.m_2
                        val value = session.b
                        savedState = session
                        label = 2
                        val invoked = block.invoke(value, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    }
                } catch (e: Throwable) {
                    // Clears the reference only while it still holds this session. The loop
                    // repeats when compareAndSet fails and get() still returns this session, and
                    // stops once a newer session is there. For example, if session A is running
                    // and B replaces it, A's exit sees B, leaves it in place and returns. The same
                    // clearing runs on failure before the throwable is rethrown.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                    throw e
                }
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                blockResult
            }
            13 -> {
                val viewModel = firstArg as OrderChangeViewModel
                var outcome: Any? = null
                run checkError@{
                    when (label) {
                        0 -> {
                            dk.g_2.M(result)
                            val orderId = secondArg as String
                            outcome = try {
                                // getAvailableOperations is called with the order id from
                                // secondArg and false. Its result, or the dk.g_2.H value for a
                                // throw, becomes outcome.
                                val repository = viewModel.ordersRepository
                                thirdArg = null
                                savedState = null
                                label = 1
                                val operations = repository.getAvailableOperations(orderId, false, this)
                                if (operations === suspended) {
                                    return suspended
                                }
                                operations as AvailableOperations?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        1 -> {
                            outcome = try {
                                dk.g_2.M(result)
                                result as AvailableOperations?
                            } catch (e: Throwable) {
                                dk.g_2.H(e)
                            }
                        }
                        2 -> {
                            outcome = savedState
                            dk.g_2.M(result)
                            return@checkError
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Success, including a null result, goes to ShowOperationsAction on js.m_2.a
                    // at label 2. Failures are only logged through Timber, with no action
                    // dispatched.
                    if (outcome !is wo.l_2) {
                        val operations = outcome as AvailableOperations?
                        es.o0_2.a
                        val main = js.m_2.a
                        val action = ShowOperationsAction(viewModel, operations, null)
                        thirdArg = null
                        savedState = outcome
                        label = 2
                        if (es.e0_2.I(main, action, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val error = wo.m_2.a(outcome)
                if (error != null) {
                    Timber.e(error)
                }
                unit
            }
            14 -> {
                val animatable = thirdArg as y.c_2
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        // No animation runs when the target in savedState equals the current value
                        // read from animatable.e, and onFinished is not called in that case
                        // either.
                        if (savedState == (animatable.e as h1.k2_2).value) {
                            return unit
                        }
                        val target = savedState
                        val specState: h1.t2_2 = firstArg as h1.z0
                        y.e_2.a
                        // The spec is read from the h1.z0 in firstArg at the moment the animation
                        // starts, and y.c_2.c receives it with 12 as its last argument.
                        val spec = specState.value as y.j
                        label = 1
                        if (y.c_2.c(animatable, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> dk.g_2.M(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the animation call completes or resumes, the current value of the h1.z0 in
                // secondArg is read as an optional callback. If it is set, it is called with
                // animatable.d().
                val finishedState: h1.t2_2 = secondArg as h1.z0
                y.e_2.a
                val onFinished = finishedState.value as Function1<Any?, Any?>?
                onFinished?.invoke(animatable.d())
                unit
            }
            15 -> {
                val frameValue: kotlin.jvm.internal.v_2
                val scope: es.b0_2
                when (label) {
                    0 -> {
                        dk.g_2.M(result)
                        scope = thirdArg as es.b0_2
                        // The shared float holder starts at 1.0f, so the first pass goes straight
                        // into the frame loop without the zero check.
                        frameValue = kotlin.jvm.internal.v_2()
                        frameValue.b = 1.0f
                    }
                    1 -> {
                        frameValue = savedState as kotlin.jvm.internal.v_2
                        scope = thirdArg as es.b0_2
                        dk.g_2.M(result)
                        // When a frame call suspends, the zero check that follows it inside the
                        // loop is skipped, so it is repeated here on resume before re-entering the
                        // loop. A zero value passes the flow from r(scope, 25) and the y.c0_2
                        // predicate to hs.k0_2.k at label 2.
                        if (frameValue.b == 0.0f) {
                            val flow = androidx.compose.runtime.d_2.j(ru.velrovio.sdk.ui.activities.tips.fragments.r(scope, 25))
                            val predicate = y.c0_2(2, null)
                            thirdArg = scope
                            savedState = frameValue
                            label = 2
                            if (hs.k0_2.k(flow, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        frameValue = savedState as kotlin.jvm.internal.v_2
                        scope = thirdArg as es.b0_2
                        dk.g_2.M(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs frame by frame until suspended; waits for the flow whenever the value drops to zero.
                while (true) {
                    val state = firstArg as h1.z0
                    val animationState = secondArg as y.d0_2
                    // frameValue is the same holder on every pass, so whatever frameValue.b holds
                    // after a frame decides the zero check.
                    val frameBlock = c0.k(state, animationState, frameValue, scope)
                    thirdArg = scope
                    savedState = frameValue
                    label = 1
                    // A context that contains an element under x2.q1_2.b makes the loop throw
                    // ClassCastException before any frame runs.
                    if (context.get(x2.q1_2.b) != null) {
                        throw ClassCastException()
                    }
                    if (h1.j.o(context).b(frameBlock, this) === suspended) {
                        break
                    }
                    if (frameValue.b == 0.0f) {
                        val flow = androidx.compose.runtime.d_2.j(ru.velrovio.sdk.ui.activities.tips.fragments.r(scope, 25))
                        val predicate = y.c0_2(2, null)
                        thirdArg = scope
                        savedState = frameValue
                        label = 2
                        if (hs.k0_2.k(flow, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                suspended
            }
            16 -> collectSnapshots(result)
            else -> {
                val viewModel = secondArg as PaymentViewModel
                val analytics = viewModel.paymentAnalytics
                val session = viewModel.paymentSession
                var outcome: Any? = null
                run checkError@{
                    val pollTarget: PaymentViewModel
                    when (label) {
                        0, 1 -> {
                            // Label 0 requests the status for viewModel.paymentInfo.paymentId, and
                            // label 1 reads it from result. Either way, a throw becomes a failure
                            // outcome, which skips the ordinal checks and goes to the failure
                            // handling at the end of the body.
                            outcome = if (label == 0) {
                                dk.g_2.M(result)
                                try {
                                    val paymentId = viewModel.paymentInfo.paymentId
                                    firstArg = null
                                    savedState = null
                                    label = 1
                                    val status = session.statusApi.getStatus(paymentId, this)
                                    if (status === suspended) {
                                        return suspended
                                    }
                                    status as PaymentStatus?
                                } catch (e: Throwable) {
                                    dk.g_2.H(e)
                                }
                            } else {
                                try {
                                    dk.g_2.M(result)
                                    result as PaymentStatus?
                                } catch (e: Throwable) {
                                    dk.g_2.H(e)
                                }
                            }
                            if (outcome is wo.l_2) {
                                return@checkError
                            }
                            // The status ordinal decides what happens: 1 is success, 2 and 3 are
                            // failure, and any other ordinal, for example 0, is treated as
                            // pending.
                            val ordinal = (outcome as PaymentStatus).ordinal
                            // Success logs a positive result, emits PaymentResultEvent(true,
                            // false) on the result bus and pushes unit to paymentCompleted. It
                            // then starts PaymentSuccessAction through es.e0_2.x and leaves with
                            // the status as outcome.
                            if (ordinal == 1) {
                                analytics.logPaymentResult(true, session.paymentType, session.paymentLabel ?: "")
                                val resultBus = viewModel.paymentResultBus
                                resultBus.results.onNext(PaymentResultEvent(true, false))
                                session.notifier.paymentCompleted.onNext(unit)
                                es.e0_2.x(viewModel.viewModelScope, null, PaymentSuccessAction(viewModel, null, 8), 3)
                                return@checkError
                            }
                            // A failed status logs a negative result and applies
                            // PaymentFailureReducer with 3 as its last argument. Resuming at label
                            // 2 restores the status and leaves without a second update.
                            if (ordinal == 2 || ordinal == 3) {
                                analytics.logPaymentResult(false, session.paymentType, session.paymentLabel ?: "")
                                val reducer = PaymentFailureReducer(viewModel, null, 3)
                                firstArg = null
                                savedState = outcome
                                thirdArg = null
                                label = 2
                                if (viewModel.updateState(reducer, this) === suspended) {
                                    return suspended
                                }
                                return@checkError
                            }
                            // Still pending: wait and poll the status again.
                            firstArg = null
                            savedState = outcome
                            thirdArg = viewModel
                            label = 3
                            if (es.e0_2.k(5000L, this) === suspended) {
                                return suspended
                            }
                            // Reached when es.e0_2.k(5000L) returns without suspending. Label 3
                            // reaches the same point on resume, with the view model restored from
                            // thirdArg.
                            pollTarget = viewModel
                        }
                        2 -> {
                            outcome = savedState
                            dk.g_2.M(result)
                            return@checkError
                        }
                        3 -> {
                            pollTarget = thirdArg as PaymentViewModel
                            outcome = savedState
                            dk.g_2.M(result)
                        }
                        4 -> {
                            dk.g_2.M(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val scope = pollTarget.viewModelScope
                    es.o0_2.a
                    // The next poll is a fresh case-17 instance started in the view model's scope
                    // through es.e0_2.x with ls.d_2.d, not a loop in this instance. This run then
                    // goes on to the failure check with the pending status as outcome.
                    es.e0_2.x(scope, ls.d_2.d, x0_2(pollTarget, null), 2)
                }
                if (wo.m_2.a(outcome) == null) {
                    return unit
                }
                // A failed request, as opposed to a failed status, logs a negative result and
                // applies PaymentFailureReducer with 4 as its last argument at label 4. Resuming
                // there ends the body.
                analytics.logPaymentResult(false, session.paymentType, session.paymentLabel ?: "")
                val reducer = PaymentFailureReducer(viewModel, null, 4)
                firstArg = null
                savedState = outcome
                thirdArg = null
                label = 4
                if (viewModel.updateState(reducer, this) === suspended) {
                    return suspended
                }
                unit
            }
        }
    }
}
