/*
 * Bundles many unrelated one-argument callbacks into a single function type. The constructor
 * captures three values and an integer kind, and invoke casts those values and its argument to the
 * types that kind expects, then runs that kind's body. Most kinds return Unit. Kinds 1, 15 to 25
 * and 28 return what a helper returns, and kinds 3, 12, 26 and the fallback branch build and
 * return their own value. The kinds share no state except what the captured objects hold. If a
 * kind is paired with the wrong values, the first failing cast throws ClassCastException. Any kind
 * without its own branch, negative ones included, runs the fallback key-registration branch.
 */
package ui.dispatch

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import ui.dispatch.h_2

import bs.x_2

import app.coroutine.g3_2
import app.coroutine.q1_2
import app.coroutine.q2_2

import com.vk.id.onetap.compose.button.OnFetchingProgress

import d2.n0_2

import app.auth.CaptchaBridge
import app.auth.LoggingWebViewClient

import app.ui.compose.b2_2
import app.ui.compose.t0_2
import app.ui.compose.t2_2
import app.ui.compose.w1_2

import app.coroutines.b0_2
import app.coroutines.h1_2

import f0.n2_2

import h0.p_2

import app.core.k2_2
import app.core.z0

import app.format.l0_2
import app.format.n_2

import java.util.concurrent.CancellationException

import auth.PhoneInputState
import auth.SubmitAction

import kotlin.jvm.internal.Ref

import map.ui.f1_2
import map.ui.m0_2
import map.ui.u0_2

import ui.textinput.w_2

import app.dispatch2.ActionRunner

import ru.velrovio.sdk.network.models.PaymentPageData
import ru.velrovio.sdk.ui.activities.tips.dialogs.DeleteCardDialogFragment
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.features.departments.list.DepartmentsListFragment
import ru.lanlalix.ui.components.DpdSearchToolbar

import ui.compose.d1_2
import ui.compose.e1_2
import ui.compose.s0_2

import w7.s_2

import yads.c62
import yads.cs1
import yads.cy1
import yads.ds_2
import yads.e42
import yads.et1
import yads.f51
import yads.fs2
import yads.hd4
import yads.j71
import yads.l51
import yads.m62
import yads.or0
import yads.p41
import yads.pp_2
import yads.rg1
import yads.s45
import yads.tt_2
import yads.u66
import yads.uu5
import yads.vq0
import yads.wy0
import yads.y52
import yads.yo1
import yads.yr2

/**
 * Function object whose behaviour is selected by [kind]; the three captured
 * values are interpreted differently for each kind.
 */
class SwitchFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2, the scroll-consumption branch. The g3_2 argument is accepted but not
     * stored, so nothing in invoke can reach it.
     */
    constructor(first: c0.j, unusedState: g3_2, second: h1_2, third: q2_2) : this(first, second, third, 2)

    /**
     * Fixes kind to 7, the two-list placement branch. The Boolean parameter only tells this
     * overload apart from the primary constructor and is not stored.
     */
    constructor(first: z0, second: ArrayList<*>, third: List<*>, unusedFlag: Boolean) : this(first, second, third, 7)

    /**
     * Every branch casts the untyped captured values and arg. The casts are checked only against
     * erased types, so a list of the wrong element type fails later, when an element is used, not
     * here.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(arg: Any?): Any? {
        // The result depends on the branch. Kind 3 yields a WebView, kind 12 yields a range, kind
        // 26 yields the wrapper built from the LiveData and its observer, and delegating kinds
        // pass through their helper's value.
        return when (kind) {
            0 -> {
                val navigator = first as h_2
                val fragment = second as Fragment
                val entry = third as z5.l_2
                val owner = arg as LifecycleOwner?
                val isPending = navigator.g.any { (it as Pair<*, *>).second == fragment.tag }
                // The observer is added only when a non-null owner arrives and the fragment is not
                // pending. A null owner or a pending fragment makes the call a no-op that returns
                // Unit.
                if (owner != null && !isPending) {
                    // Fragment.getViewLifecycleOwner throws IllegalStateException when the
                    // fragment has no view, so this branch must only run while the fragment's view
                    // exists.
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // Only CREATED, STARTED and RESUMED pass this check. INITIALIZED and DESTROYED
                    // compare below CREATED, so no observer is attached to a lifecycle that has
                    // not started or has already ended.
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        // navigator.i turns the entry into the observer. If it returns anything
                        // that is not a LifecycleObserver, the cast throws before addObserver
                        // runs.
                        lifecycle.addObserver(navigator.i.invoke(entry) as LifecycleObserver)
                    }
                }
                Unit
            }

            // Passes the three captured values and the cast argument to the helper in this order
            // and returns its result unchanged.
            1 -> com.vk.id.onetap.compose.button.c(
                first as z0,
                second as b0_2,
                third as OnFetchingProgress,
                arg as h1.j0_2,
            )

            7 -> {
                val state = first as z0
                val placeables = second as ArrayList<*>
                val otherPlaceables = third as List<*>
                val placementScope = arg as d1_2
                // placementScope.b is held true for the whole placement pass and reset afterwards.
                // Placing outside this pair would run each item with the flag false.
                placementScope.b = true

                // Items from the first list are placed before any item from the second, and each
                // list keeps its own order. Every element of both lists must be a p_2.
                for (item in placeables) {
                    (item as p_2).b(placementScope)
                }
                for (item in otherPlaceables) {
                    (item as p_2).b(placementScope)
                }

                placementScope.b = false
                // The value read from state is discarded. This branch still returns Unit.
                state.value
                Unit
            }

            2 -> {
                val scrollNode = first as c0.j
                val job = second as h1_2
                val scope = third as q2_2
                val delta = arg as Float

                // The multiplier maps delta into the node's own direction and is applied again on
                // the way back. For example, with r false, a delta of 10 becomes -10 going in, and
                // the consumed amount is negated again so it compares in the caller's sign.
                val directionMultiplier = if (scrollNode.r) {
                    1.0f
                } else {
                    -1.0f
                }
                val signedDelta = directionMultiplier * delta
                val logic = scrollNode.q
                // The signed delta goes through logic.h and then logic.e before being handed to
                // the scrolling logic. The consumed result goes back through logic.e and logic.g,
                // so both sides of the comparison below are in the same units.
                val offset = logic.e(logic.h(signedDelta))
                val scrollingLogic = scope.a

                // scrollingLogic.c is called with its own field k, the prepared offset and 1. Its
                // return value is the amount actually consumed, and it is converted back and
                // re-signed with the same multiplier.
                val consumedSignedDelta =
                    logic.g(logic.e(scrollingLogic.c(scrollingLogic.k, offset, 1))) * directionMultiplier

                // Magnitudes are compared so that direction does not matter. A delta of 10 with 4
                // consumed cancels the job, while 10 consumed does not. A delta of 0 can never
                // trigger cancellation, because no absolute value is below zero.
                if (Math.abs(consumedSignedDelta) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" +
                        consumedSignedDelta + " < " + delta + ")"
                    val cancellation = CancellationException(message)
                    // Throwable.initCause may be called only once per instance. Calling it here
                    // with null fixes the cause as null before the exception is handed to the job.
                    cancellation.initCause(null)
                    // job.a receives the exception only when the scroll fell short. Otherwise the
                    // job is left alone and the branch just returns Unit.
                    job.a(cancellation)
                }
                Unit
            }

            3 -> {
                val onResult = first as Function1<*, *>
                val onReady = second as lp.a_2
                val onClose = third as lp.a_2
                val context = arg as Context
                // The bridge holds the result, ready and close callbacks, so calls from the page's
                // script reach the Kotlin side through it.
                val bridge = CaptchaBridge(onResult, onReady, onClose)

                val webView = WebView(context).apply {
                    // JavaScript must be on for the loaded page to run and to call the bridge.
                    // Without it the injected interface is never used.
                    settings.javaScriptEnabled = true
                    // The bridge becomes a global object named NativeClient in the page. Since
                    // Android 4.2, only bridge methods annotated with JavascriptInterface can be
                    // called from script.
                    addJavascriptInterface(bridge, "NativeClient")
                    webViewClient = LoggingWebViewClient()
                    // Loading starts right away, before the view is attached anywhere. The client
                    // set just above handles the page's navigation callbacks.
                    loadUrl("https://smartcaptcha.cloud.yandex.ru/webview?sitekey=YOUR_SITE_KEY&invisible=true")
                }
                // The WebView is the return value, so the caller decides where it is attached and
                // when it is destroyed.
                webView
            }

            4 -> {
                val scope = first as b0_2
                val state = second as b2_2
                val callback = third as lp.a_2
                val offset = arg as Float
                es.e0_2.x(scope, null, c1.k(state, offset, null, 2), 3)
                    .I(t0_2(state, callback, 1))
                Unit
            }

            5 -> {
                val label = first as String
                val scope = second as b0_2
                val state = third as t2_2
                val receiver = arg as e3.z_2
                // The action built from scope and state is registered on the receiver together
                // with the label, under the key e3.l_2.c. Nothing runs until the receiver invokes
                // it.
                val action = a0.v_2(8, scope, state)
                receiver.a(e3.l_2.c, e3.a_2(label, action))
                Unit
            }

            6 -> {
                val measureScope = first as s0_2
                val pagerState = second as f1.b0_2
                val placeable = third as e1_2
                val placementScope = arg as d1_2

                // When measureScope.X() is true, the offset comes from pagerState.p.d() applied to
                // the current value of pagerState.p.h. Otherwise pagerState.p.g() supplies it
                // directly.
                val pageOffset =
                    if (measureScope.X()) {
                        pagerState.p.d().d(pagerState.p.h.value)
                    } else {
                        pagerState.p.g()
                    }

                val orientation = pagerState.r
                // Only one axis receives the offset. For example, Horizontal with an offset of
                // 12.5 gives (12.5, 0), and Vertical gives (0, 12.5).
                val horizontalOffset = if (orientation == q1_2.Horizontal) pageOffset else 0.0f
                val verticalOffset = if (orientation != q1_2.Vertical) 0.0f else pageOffset
                // The flag on placementScope is raised just around this one placement and lowered
                // right after it.
                placementScope.b = true

                // Both offsets are converted with np.a_2.p before placement, so the placeable is
                // positioned from the converted values, not the raw floats.
                d1_2.i(
                    placementScope,
                    placeable,
                    np.a_2.p(horizontalOffset),
                    np.a_2.p(verticalOffset),
                )

                placementScope.b = false
                Unit
            }

            8 -> {
                val binding = first as FragmentDepartmentsListBinding
                val fragment = second as DepartmentsListFragment
                val toolbar = third as DpdSearchToolbar?

                val value = arg as Boolean
                // The control in binding.d is disabled while the value is true and enabled again
                // when it is false.
                binding.d.isEnabled = !value
                // The same flag is copied into the n field of the object returned by fragment.r(),
                // so both stay in step with each toggle.
                fragment.r().n = value
                // The toolbar is force-unwrapped, so a null toolbar throws NullPointerException
                // here after the two updates above have already been applied.
                vw.c_2.Q(toolbar!!)
                Unit
            }

            9 -> {
                val focusManager = first as b2.l_2
                val state = second as h1.t2_2
                val onAction = third as Function1<Any?, Any?>

                // The focus manager call always runs first, whether or not the action is submitted
                // afterwards.
                b2.l_2.a(focusManager)
                // Submission needs both the b and k flags of the current PhoneInputState to be
                // true. If either is false, the callback is skipped.
                if ((state.value as PhoneInputState).b && (state.value as PhoneInputState).k) {
                    onAction.invoke(SubmitAction.a)
                }
                Unit
            }

            10 -> {
                val onTextChange = first as Function1<Any?, Any?>
                val valueState = second as z0
                val textState = third as z0

                val value = arg as w_2
                // The full value, including more than its text, is stored before the text
                // comparison. Listeners of valueState therefore see every change, including ones
                // that keep the text the same.
                valueState.value = value

                // The comparison reads textState before it is overwritten on the next lines.
                // Reversing that order would make every call look unchanged.
                val unchanged = (textState.value as String?) == value.a.c
                val text = value.a
                textState.value = text.c

                // The callback fires only when the text differs. For example, going from "ab" to
                // "ab" with just a different selection stores the new value but stays silent.
                if (!unchanged) {
                    onTextChange.invoke(text.c)
                }
                Unit
            }

            11 -> {
                val state = first as u0_2
                val selection = (second as w_2).b
                val offsetMapping = third as m3.q_2
                val drawScope = arg as f2.d_2
                // With no layout result, nothing is drawn and the branch returns Unit.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.c0().g()
                    val highlightRange = ((state.A as k2_2).value as l0_2).a
                    val deletionRange = ((state.B as k2_2).value as l0_2).a
                    val textLayout = layoutResult.a
                    val layoutInput = textLayout.a
                    val multiParagraph = textLayout.b
                    val paint = state.y
                    val selectionBackgroundColor = state.z
                    // The three ranges are tried in a fixed order: highlight, then deletion, then
                    // selection. At most one of them is painted on each call.
                    if (!l0_2.c(highlightRange)) {
                        paint.l(selectionBackgroundColor)
                        // Both ends are mapped through offsetMapping.r before the layout is asked
                        // for the path between them.
                        val start = offsetMapping.r(l0_2.f(highlightRange))
                        val end = offsetMapping.r(l0_2.e(highlightRange))
                        // When the mapped ends coincide, no path is drawn, which avoids painting
                        // an empty region.
                        if (start != end) {
                            canvas.m(textLayout.h(start, end), paint)
                        }
                    } else if (!l0_2.c(deletionRange)) {
                        val textColor = layoutInput.b.b()
                        // 16L marks an unspecified color
                        var color: d2.t_2? = d2.t_2(textColor)
                        if (textColor == 16L) {
                            color = null
                        }
                        // If the text color is unspecified, d2.t_2.b stands in as the base color.
                        val baseColor = if (color != null) color.a else d2.t_2.b
                        // The deletion tint keeps the base color but multiplies its alpha by 0.2.
                        // For example, an opaque color ends up with an alpha of 0.2.
                        paint.l(d2.t_2.b(baseColor, d2.t_2.d(baseColor) * 0.2f))
                        val start = offsetMapping.r(l0_2.f(deletionRange))
                        val end = offsetMapping.r(l0_2.e(deletionRange))
                        if (start != end) {
                            canvas.m(textLayout.h(start, end), paint)
                        }
                    } else if (!l0_2.c(selection)) {
                        paint.l(selectionBackgroundColor)
                        // The plain selection uses the same background color as the highlight
                        // path, just with the selection range.
                        val start = offsetMapping.r(l0_2.f(selection))
                        val end = offsetMapping.r(l0_2.e(selection))
                        if (start != end) {
                            canvas.m(textLayout.h(start, end), paint)
                        }
                    }

                    val size = textLayout.c
                    // The packed size holds width in its high 32 bits and height in its low 32
                    // bits. Clipping is needed when the width is below multiParagraph.d, when
                    // multiParagraph.c is set, or when the height is below multiParagraph.e, and
                    // only while layoutInput.f is not 3. For example, a width of 100 against a d
                    // of 120 clips.
                    val shouldClip =
                        ((size shr 32).toInt() < multiParagraph.d || multiParagraph.c ||
                            (size and 0xFFFFFFFFL).toInt() < multiParagraph.e) && layoutInput.f != 3
                    if (shouldClip) {
                        // The bounds run from origin 0L to the same width and height, converted to
                        // floats and repacked as two raw float bit patterns with the width in the
                        // high half.
                        val bounds = st.a_2.b(
                            0L,
                            (java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits((size and 0xFFFFFFFFL).toInt().toFloat())
                                    .toLong() and 0xFFFFFFFFL)
                        )
                        // canvas.g() runs only when clipping is needed, and the finally block
                        // calls canvas.q() under the same condition, so the two calls stay paired.
                        canvas.g()
                        d2.r.f(canvas, bounds)
                    }

                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    // Missing decoration, shadow and draw style fall back to fixed defaults, so
                    // the paragraph painters never receive null for them.
                    val decoration = spanStyle.m ?: s3.l_2.b
                    val shadow = spanStyle.n ?: n0_2.d
                    val drawStyle = spanStyle.p ?: f2.g_2.a
                    try {
                        val brush = foreground.c()
                        val unspecified = s3.n_2.a
                        // When the foreground yields a brush, the paragraph is painted with that
                        // brush. An unspecified foreground uses an alpha of 1.0. Otherwise a solid
                        // color is used, falling back to d2.t_2.b.
                        if (brush != null) {
                            n_2.j(
                                multiParagraph,
                                canvas,
                                brush,
                                if (foreground != unspecified) foreground.a() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            val color = if (foreground != unspecified) foreground.b() else d2.t_2.b
                            n_2.i(multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        // Because this runs in finally, canvas.q() still runs when painting
                        // throws, so the canvas is not left in the clipped state.
                        if (shouldClip) {
                            canvas.q()
                        }
                    }
                }

                Unit
            }

            12 -> {
                // The flag lives outside the function and carries over between calls. It records
                // whether the range seen on the previous call equalled `previous`, so this
                // function is meant to be applied to ranges one after another.
                val previousEqual = first as Ref.BooleanRef
                val previous = second as h3.e_2
                val replacementStyle = third as h3.e0_2?
                val range = arg as h3.e_2

                val result = if (previousEqual.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b

                    // The replacement applies only when the prior range matched, the current item
                    // is an h3.e0_2, and its start and end equal those of `previous`. The range
                    // keeps its bounds and only its item is swapped.
                    if (item is h3.e0_2 && start == previous.b && end == previous.c) {
                        h3.e_2(
                            replacementStyle ?: h3.e0_2(
                                0L, 0L,
                                null, null, null, null, null,
                                0L, null, null, null,
                                0L, null,
                                null,
                                65535
                            ),
                            start, end,
                        )
                    } else {
                        range
                    }
                } else {
                    range
                }

                // The flag is updated after the result is chosen, so it affects only the next
                // call. For ranges [A, B] with previous equal to A and the flag initially false, A
                // passes through and sets the flag, then B is replaced if it is an h3.e0_2 with
                // A's bounds.
                previousEqual.element = previous == range

                result
            }

            13 -> {
                val processor = first as s_2
                val onValueChange = second as Function1<Any?, Any?>
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = arg as List<Nothing>

                val session = sessionRef.element as m3.b0_2?
                val newValue = processor.e(commands)
                // The session reference may be empty, and in that case only the callback receives
                // the new value.
                if (session != null) {
                    session.a(null, newValue)
                }
                onValueChange.invoke(newValue)

                Unit
            }

            14 -> {
                val command = first as m0_2
                val input = second as f1_2
                val consumed = third as Ref.BooleanRef

                val textField = arg as x0.l0_2
                // Dispatch on the ordinal of the key command
                when (command.ordinal) {
                    0 -> {
                        // Clearing textField.e.a comes first, so even an empty field has it reset.
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            // With an empty range according to l0_2.c, textField.i() runs.
                            // Otherwise textField.f() chooses whether the selection collapses to
                            // its start or its end, and ordinal 1 below mirrors this choice.
                            if (l0_2.c(textField.f)) {
                                textField.i()
                            } else if (textField.f()) {
                                val start = l0_2.f(textField.f)
                                textField.q(start, start)
                            } else {
                                val end = l0_2.e(textField.f)
                                textField.q(end, end)
                            }
                        }
                    }

                    1 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            if (l0_2.c(textField.f)) {
                                textField.m()
                            } else if (textField.f()) {
                                val end = l0_2.e(textField.f)
                                textField.q(end, end)
                            } else {
                                val start = l0_2.f(textField.f)
                                textField.q(start, start)
                            }
                        }
                    }

                    2 -> {
                        textField.e.a = null
                        val text = textField.g.c
                        if (text.isNotEmpty()) {
                            if (textField.f()) {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    // textField.d() and textField.e() can return null. In that
                                    // case the selection is left unchanged.
                                    val offset = textField.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            } else {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            }
                        }
                    }

                    3 -> {
                        textField.e.a = null
                        val text = textField.g.c
                        if (text.isNotEmpty()) {
                            // This mirrors ordinal 2 with d() and e() swapped, so the same
                            // textField.f() result moves the caret the other way.
                            if (textField.f()) {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            } else {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            }
                        }
                    }

                    4 -> textField.j()

                    5 -> textField.l()

                    6 -> textField.o()

                    7 -> textField.n()

                    8 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            if (textField.f()) {
                                textField.o()
                            } else {
                                textField.n()
                            }
                        }
                    }

                    9 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            if (textField.f()) {
                                textField.n()
                            } else {
                                textField.o()
                            }
                        }
                    }

                    10 -> {
                        if (textField.g.c.isNotEmpty()) {
                            // Vertical moves need the layout in textField.c. Without it, or with
                            // empty text, the caret stays put. The -1 and +1 passed to textField.g
                            // pick the direction.
                            val layout = textField.c
                            if (layout != null) {
                                val position = textField.g(layout, -1)
                                textField.q(position, position)
                            }
                        }
                    }

                    11 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.c
                            if (layout != null) {
                                val position = textField.g(layout, 1)
                                textField.q(position, position)
                            }
                        }
                    }

                    12, 48 -> {
                    }

                    13 -> {
                        if (textField.g.c.isNotEmpty()) {
                            // These moves use a different layout, textField.i, through
                            // textField.h. They are skipped in the same way when it is null.
                            val layout = textField.i
                            if (layout != null) {
                                val position = textField.h(layout, -1)
                                textField.q(position, position)
                            }
                        }
                    }

                    14 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.i
                            if (layout != null) {
                                val position = textField.h(layout, 1)
                                textField.q(position, position)
                            }
                        }
                    }

                    15 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            // Collapsing to 0 happens only for non-empty text. Ordinal 16
                            // collapses to the text length instead, for example 5 for "hello".
                            textField.q(0, 0)
                        }
                    }

                    16 -> {
                        textField.e.a = null
                        val text = textField.g
                        if (text.c.isNotEmpty()) {
                            val length = text.c.length
                            textField.q(length, length)
                        }
                    }

                    // Ordinals 17 to 19 only call methods on input.b and leave the text field
                    // untouched.
                    17 -> input.b.f(false)

                    18 -> input.b.r()

                    19 -> input.b.h()

                    20 -> {
                        // Ordinals 20 to 25 differ only in the number given to k6.u_2. A null
                        // command list from textField.a means nothing is sent to the input.
                        val commands = textField.a(k6.u_2(9))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    21 -> {
                        val commands = textField.a(k6.u_2(10))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    22 -> {
                        val commands = textField.a(k6.u_2(11))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    23 -> {
                        val commands = textField.a(k6.u_2(12))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    24 -> {
                        val commands = textField.a(k6.u_2(13))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    25 -> {
                        val commands = textField.a(k6.u_2(14))
                        if (commands != null) {
                            input.a(commands)
                        }
                    }

                    26 -> {
                        textField.e.a = null
                        val text = textField.g
                        if (text.c.isNotEmpty()) {
                            // Select-all spans offset 0 to the full length, for example 0 to 5 for
                            // "hello". Empty text leaves the selection as it is.
                            textField.q(0, text.c.length)
                        }
                    }

                    27 -> {
                        textField.i()
                        // In ordinals 27 to 42, textField.p() runs after the move even when the
                        // text is empty or a layout is missing.
                        textField.p()
                    }

                    28 -> {
                        textField.m()
                        textField.p()
                    }

                    29 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.c
                            if (layout != null) {
                                val position = textField.g(layout, -1)
                                textField.q(position, position)
                            }
                        }
                        textField.p()
                    }

                    30 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.c
                            if (layout != null) {
                                val position = textField.g(layout, 1)
                                textField.q(position, position)
                            }
                        }
                        textField.p()
                    }

                    31 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.i
                            if (layout != null) {
                                val position = textField.h(layout, -1)
                                textField.q(position, position)
                            }
                        }
                        textField.p()
                    }

                    32 -> {
                        if (textField.g.c.isNotEmpty()) {
                            val layout = textField.i
                            if (layout != null) {
                                val position = textField.h(layout, 1)
                                textField.q(position, position)
                            }
                        }
                        textField.p()
                    }

                    33 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            textField.q(0, 0)
                        }
                        textField.p()
                    }

                    34 -> {
                        textField.e.a = null
                        val text = textField.g
                        if (text.c.isNotEmpty()) {
                            val length = text.c.length
                            textField.q(length, length)
                        }
                        textField.p()
                    }

                    35 -> {
                        textField.e.a = null
                        val text = textField.g.c
                        if (text.isNotEmpty()) {
                            if (textField.f()) {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            } else {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            }
                        }
                        textField.p()
                    }

                    36 -> {
                        textField.e.a = null
                        val text = textField.g.c
                        if (text.isNotEmpty()) {
                            if (textField.f()) {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            } else {
                                textField.e.a = null
                                if (text.isNotEmpty()) {
                                    val offset = textField.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textField.q(position, position)
                                    }
                                }
                            }
                        }
                        textField.p()
                    }

                    37 -> {
                        textField.j()
                        textField.p()
                    }

                    38 -> {
                        textField.l()
                        textField.p()
                    }

                    39 -> {
                        textField.o()
                        textField.p()
                    }

                    40 -> {
                        textField.n()
                        textField.p()
                    }

                    41 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            if (textField.f()) {
                                textField.o()
                            } else {
                                textField.n()
                            }
                        }
                        textField.p()
                    }

                    42 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            if (textField.f()) {
                                textField.n()
                            } else {
                                textField.o()
                            }
                        }
                        textField.p()
                    }

                    43 -> {
                        textField.e.a = null
                        if (textField.g.c.isNotEmpty()) {
                            // The low 32 bits of the packed range textField.f become a collapsed
                            // caret. For example, a packed range whose low half is 7 puts the
                            // caret at 7.
                            val end = (textField.f and 0xFFFFFFFFL).toInt()
                            textField.q(end, end)
                        }
                    }

                    44 -> {
                        // When input.e is false, a newline is committed as typed text. Otherwise
                        // nothing is inserted, and whether the key counts as consumed comes from
                        // the call with input.l.
                        if (!input.e) {
                            input.a(kk.d_2.j(m3.a_2("\n", 1)))
                        } else {
                            val textFieldState = input.a.x
                            val lineLimit = input.l
                            consumed.element = textFieldState.c.r.b(lineLimit)
                        }
                    }

                    45 -> {
                        if (!input.e) {
                            input.a(kk.d_2.j(m3.a_2("\t", 1)))
                        } else {
                            // Likewise a tab is inserted only when input.e is false. Otherwise the
                            // key is reported as not consumed, so other handlers can react to it.
                            consumed.element = false
                        }
                    }

                    // undo
                    46 -> {
                        val tracker = input.h
                        if (tracker != null) {
                            // The current state is recorded in the tracker before undoing, so the
                            // latest unsaved edit becomes the head that is undone.
                            tracker.a(w_2.a(textField.h, textField.g, textField.f, 4))
                        }
                        val undoTracker = input.h
                        if (undoTracker != null) {
                            var restored: w_2? = null
                            val undoHead = undoTracker.a
                            if (undoHead != null) {
                                val next = undoHead.c as w7.l_2?
                                if (next != null) {
                                    undoTracker.a = next
                                    // The counter drops by the popped entry's text length. For
                                    // example, with undo list [C, B, A], counter 9 and C of length
                                    // 3, the head becomes B, the counter becomes 6, C moves to the
                                    // redo list, and B is restored.
                                    undoTracker.c -= (undoHead.d as w_2).a.c.length
                                    val undone = undoHead.d as w_2
                                    val redoHead = undoTracker.b
                                    undoTracker.b = w7.l_2(11, redoHead, undone)
                                    restored = next.d as w_2
                                }
                            }
                            if (restored != null) {
                                // The restored value is handed to input.k, which applies it.
                                // Nothing is applied when no pop happened.
                                input.k.invoke(restored)
                            }
                        }
                    }

                    // redo
                    47 -> {
                        val undoTracker = input.h
                        if (undoTracker != null) {
                            var restored: w_2? = null
                            val redoHead = undoTracker.b
                            if (redoHead != null) {
                                // Redo pops the redo head and pushes it back onto the undo list.
                                // Continuing the example, redo [C] turns the undo list back into
                                // [C, B, A] with counter 9 and restores C.
                                undoTracker.b = redoHead.c as w7.l_2?
                                val redone = redoHead.d as w_2
                                val undoHead = undoTracker.a
                                undoTracker.a = w7.l_2(11, undoHead, redone)
                                val count = undoTracker.c
                                undoTracker.c = redone.a.c.length + count
                                restored = redoHead.d as w_2
                            }
                            if (restored != null) {
                                input.k.invoke(restored)
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Ordinals 15 to 25 pass the captured values and arg to static helpers in the order
            // each helper takes them, and return whatever the helper returns.
            15 -> c62.a(
                first as m62,
                second as c62,
                third as y52,
                arg as Boolean
            )

            16 -> c62.a(
                first as y52,
                second as fs2,
                third as uu5,
                arg
            )

            17 -> cs1.a(
                first as et1,
                second as j71,
                third as tt_2,
                arg
            )

            18 -> e42.a(
                first as e42,
                second as Function1<Any?, Any?>,
                third as LinkedHashSet<*>,
                arg as s45,
            )

            19 -> hd4.a(
                first as Function1<Any?, Any?>,
                second as hd4,
                third as fs2,
                arg
            )

            20 -> l51.a(
                first as l51,
                second as f51,
                third as fs2,
                arg
            )

            21 -> or0.a(
                first as or0,
                second as View,
                third as p41,
                arg as Boolean
            )

            22 -> pp_2.a(
                first as pp_2,
                second as String,
                third as String,
                arg as ds_2
            )

            23 -> rg1.a(
                first as cy1,
                second as j71,
                third as tt_2,
                arg
            )

            // Here the second value is passed uncast, so the helper receives it as it was
            // captured.
            24 -> wy0.a(
                first as vq0,
                second,
                third as String,
                arg as u66
            )

            // Casting arg to Long means a null or non-Long argument throws before the helper runs.
            25 -> yo1.a(
                first as yo1,
                second as yr2,
                third as fs2,
                arg as Long
            )

            26 -> {
                val liveData = first as LiveData<*>
                val owner = second as LifecycleOwner
                val state = third as z0
                // A new observer wraps the state on each call, so repeated calls attach separate
                // observers to the LiveData.
                val observer = q1.a_2(state, 0)
                // LiveData delivers values only while the owner is at least STARTED, and removes
                // the observer when the owner is DESTROYED.
                liveData.observe(owner, observer)
                // The returned object holds both the LiveData and the observer that was just
                // attached.
                n2_2(5, liveData, observer)
            }

            27 -> {
                val menuData = first as p0.c_2
                val context = second as Context
                val session = third as p0.g_2
                val builder = arg as b0.f_2
                val items = menuData.a
                // Items are handled in index order. Each one becomes an entry, a
                // platform-dependent entry or a fixed element, and items of any other type are
                // skipped.
                for (i in 0 until items.size) {
                    val item = items[i]
                    if (item is p0.d_2) {
                        val label = x_2(item, 29)
                        // An item whose c field is 0 gets no icon. Any other value gets a
                        // composable icon built from the item.
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            p1.d_2(-1930700965, true, w1_2(item, 2))
                        }
                        // Each entry's action is an ActionRunner holding the item and the session,
                        // so selecting it runs against this session.
                        b0.f_2.b(builder, label, icon, ActionRunner(15, item, session), 6)
                    } else if (item is p0.h_2) {
                        // These items are added only on Android 9 (API 28) and above. On older
                        // versions they are dropped silently.
                        if (Build.VERSION.SDK_INT >= 28) {
                            r0.p_2.c(builder, context, item)
                        }
                    } else if (item is p0.f_2) {
                        // This item type appends the fixed b0.c_2.b element straight to builder.a,
                        // with no label or action.
                        builder.a.add(b0.c_2.b)
                    }
                }

                Unit
            }

            // Kind 28 passes the dialog, both views and the page data to the dialog's static q
            // helper and returns its result.
            28 -> DeleteCardDialogFragment.q(
                first as DeleteCardDialogFragment,
                second as View,
                third as View,
                arg as PaymentPageData
            )

            else -> {
                val holder = first as t1.d_2
                val key = second
                val registry = third as t1.j
                val keys = holder.c
                // A key that keys.b already reports as present is rejected with
                // IllegalArgumentException, so each key can be registered only once.
                if (keys.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is removed from holder.b before it is stored in keys with its registry,
                // so it is never in both.
                holder.b.remove(key)
                keys.m(key, registry)
                // The returned object holds the holder, the key and the registry.
                t1.c_2(holder, key, registry)
            }
        }
    }
}
