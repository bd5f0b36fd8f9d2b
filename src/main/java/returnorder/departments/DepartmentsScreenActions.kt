/*
 * Supplies one callback type for several screens, with kind choosing the body and the three
 * constructor values cast to whatever that body needs. The bodies switch search mode on the
 * terminal list, choose the painter for a Coil image state, refresh courier tracking state, hand a
 * field-state change to a manager, build a text context menu, register a lifecycle observer from a
 * disposable effect, and push scale, alpha and origin values into a scope. A kind paired with
 * values of other types throws ClassCastException.
 */
package returnorder.departments

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import courier.tracking.ZenmeVelState
import extensions.requestFocusWithKeyboard
import geo.toPoint
import kotlin.jvm.internal.Ref
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.features.zenmeVel.model.TrackingInfo
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import ru.lanlalix.ui.components.DpdSearchToolbar
import courier.tracking.ZenmeVelViewModel as CourierTrackingViewModel

// Shared callback; kind selects which body runs on the three captured values.
class DepartmentsScreenActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val data = first as FragmentDepartmentsListBinding
                val fragment = second as ReturnOrderDepartmentsListDialogFragment
                val searchToolbar = third as DpdSearchToolbar
                // Pull-to-refresh is off and the view model paused while search is active. Focus
                // with the keyboard is requested only when search opens.
                val searchActive = p1 as Boolean
                data.swipeRefreshView.isEnabled = !searchActive
                fragment.viewModel.isPaused = searchActive
                if (searchActive) searchToolbar.requestFocusWithKeyboard()
                return Unit
            }

            1 -> {
                // Only Loading and Error states are replaced, and only when the matching painter
                // is non-null; other states return as they came. For example, an Error caused by
                // NullRequestDataException with a null fallback keeps its own painter, even if an
                // error painter was given.
                val placeholder = first as Painter?
                val fallback = second as Painter?
                val error = third as Painter?
                var state = p1 as AsyncImagePainter.State?
                if (state is AsyncImagePainter.State.Loading) {
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    if (result.throwable is NullRequestDataException) {
                        if (fallback != null) {
                            // The replacement keeps the original result, so its throwable stays
                            // available.
                            state = AsyncImagePainter.State.Error(fallback, result)
                        }
                    } else if (error != null) {
                        state = AsyncImagePainter.State.Error(error, result)
                    }
                }
                return state
            }

            2 -> {
                // Returns a copy of the tracking state filled from TrackingInfo: the courier
                // location becomes a point, payment is available exactly when paymentDialogData is
                // non-null, and the timestamp is the view model's clock at call time.
                val info = first as TrackingInfo
                val trackingViewModel = second as CourierTrackingViewModel
                val orderId = third as String
                val trackingState = p1 as ZenmeVelState
                val courier = info.courier
                val point = toPoint(info.courierLocation)
                val paymentData = info.paymentDialogData
                return trackingState.copy(
                    orderId = orderId,
                    courier = courier,
                    courierPoint = point,
                    isPaymentAvailable = paymentData != null,
                    paymentDialogData = paymentData,
                    details = info.details,
                    timestamp = trackingViewModel.clock.now()
                )
            }

            3 -> {
                // manager.f runs only when fieldState.m() holds, the length of fieldState.p().a.c
                // is not zero, and both fieldState.d and its d() are non-null.
                val manager = first as fa.q_2
                val target = second as w4.g_2
                val consumed = third as Ref.BooleanRef
                val change = p1 as q2.t_2
                val position = change.c
                var handled = false
                val fieldState = manager.e as x0.s0_2
                if (fieldState.m() && fieldState.p().a.c.length != 0) {
                    val layoutResult = fieldState.d
                    if (layoutResult != null && layoutResult.d() != null) {
                        manager.f(fieldState.p(), position, false, target)
                        handled = true
                    }
                }
                // Only then is change.a() called and the shared BooleanRef set, so the caller can
                // tell the change was handled.
                if (handled) {
                    change.a()
                    consumed.element = true
                }
                return Unit
            }

            4 -> {
                // Builds the text context menu: cut, copy, paste, select all and autofill
                val fieldState = first as x0.s0_2
                val scope = second as es.b0_2
                val context = third as Context
                val builder = p1 as o0.a_2
                // Items go into builder.a between two separators, and each item's action is built
                // whether or not the item is shown. The first four labels come from the platform's
                // cut, copy, paste and select-all strings.
                val items = builder.a
                val separator = p0.f_2.b
                items.a(separator)

                // Cut needs h3.l0_2.c to be false for p().b, l() to be true and g to be non-null;
                // copy drops only the l() check.
                val canCut = !h3.l0_2.c(fieldState.p().b) && fieldState.l() && fieldState.g != null
                val cutLauncher = n70.m1_2(scope, x0.n0_2(fieldState, null, 1))
                val cutResources = context.resources
                val cutAction = r50.a_2(13, cutLauncher, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.a(p0.d_2(p0.e_2.a, label, android.R.attr.actionModeCutDrawable, cutAction))
                }

                val canCopy = !h3.l0_2.c(fieldState.p().b) && fieldState.g != null
                val copyLauncher = n70.m1_2(scope, x0.n0_2(fieldState, null, 2))
                val copyResources = context.resources
                val copyAction = r50.a_2(13, copyLauncher, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(p0.d_2(p0.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyAction))
                }

                // Paste needs l(), a non-null g and the Boolean held in fieldState.w, with no
                // h3.l0_2.c check.
                val canPaste = fieldState.l() && ((fieldState.w as h1.k2_2).value as Boolean) && fieldState.g != null
                val pasteLauncher = n70.m1_2(scope, x0.n0_2(fieldState, null, 3))
                val pasteResources = context.resources
                val pasteAction = r50.a_2(13, pasteLauncher, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(p0.d_2(p0.e_2.c, label, android.R.attr.actionModePasteDrawable, pasteAction))
                }

                // Select all shows when h3.l0_2.d of p().b differs from the length of p().a.c.
                val canSelectAll = h3.l0_2.d(fieldState.p().b) != fieldState.p().a.c.length
                val selectAllFirst = x0.v0_2(fieldState, 0)
                val selectAllSecond = x0.v0_2(fieldState, 1)
                val selectAllResources = context.resources
                val selectAllAction = r50.a_2(13, selectAllSecond, selectAllFirst)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(p0.d_2(p0.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }

                val autofillItem = m0.a1.Autofill
                // Autofill is the only item that needs h3.l0_2.c to be true, so for the same p().b
                // it cannot show together with cut or copy. Its key, label and icon come from
                // m0.a1.Autofill.
                val canAutofill = fieldState.l() && h3.l0_2.c(fieldState.p().b)
                val autofillHandler = x0.v0_2(fieldState, 2)
                val autofillResources = context.resources
                val autofillAction = r50.a_2(13, autofillHandler, null)
                if (canAutofill) {
                    val key = autofillItem.b
                    val label = autofillResources.getString(autofillItem.c)
                    val icon = autofillItem.d
                    items.a(p0.d_2(key, label, icon, autofillAction))
                }
                items.a(separator)
                return Unit
            }

            5 -> {
                val lifecycleOwner = first as LifecycleOwner
                val state = second as MutableState<*>
                val context = third as Context
                p1 as DisposableEffectScope
                // The observer built from the state and context is added to the lifecycle, and the
                // f0.n2_2 built from the same owner and observer is returned as the effect's
                // result.
                val observer = androidx.lifecycle.w_2(4, state, context)
                lifecycleOwner.lifecycle.addObserver(observer)
                return f0.n2_2(8, lifecycleOwner, observer)
            }

            else -> {
                val originState: State<*> = first as MutableState<*>
                val scaleState = second as State<*>
                val alphaState = third as State<*>
                val scope = p1 as d2.c0_2
                // The scale state is read twice, for j and for k, so both get the same number
                // unless the state changes between reads; alpha goes to c and the origin state's a
                // goes to u.
                val scale = (scaleState.value as Number).toFloat()
                val layerScope = scope as d2.m0_2
                layerScope.j(scale)
                layerScope.k((scaleState.value as Number).toFloat())
                layerScope.c((alphaState.value as Number).toFloat())
                layerScope.u((originState.value as d2.r0_2).a)
                return Unit
            }
        }
    }
}
