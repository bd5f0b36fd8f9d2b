/*
 * Packs many unrelated one-argument callbacks into one Function1, with `kind` picking the body in
 * `invoke`. Each branch casts the captured target and the incoming value to the types it expects,
 * so a mismatch throws ClassCastException. Kinds 0–18 forward to a static helper and return its
 * result. Kinds 19–28 either perform a side effect and return Unit, or build a new value such as a
 * copied view state, a session record or a UI state. Any kind outside 0–28 falls to the
 * return-inputs branch. The secondary constructor fixes kind 19.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.datastore.core.CorruptionException

import com.monetization.ads.mediation.base.MediatedAdRequestError

import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog

import yads.bn1
import yads.fg3
import yads.gg3
import yads.gs2
import yads.ho2
import yads.jk1
import yads.kv1
import yads.l24
import yads.l44
import yads.lf_2
import yads.m24
import yads.ms2
import yads.my1
import yads.ph1
import yads.pp_2
import yads.q31
import yads.q74
import yads.rg2
import yads.rx2
import yads.sd4
import yads.st_2
import yads.tq_2
import yads.ts3
import yads.u66
import yads.uh1
import yads.vq0
import yads.wc5
import yads.x44
import yads.yf2
import yads.zl4

import app.address2.AddressListAction
import n40.AddressListViewModel
import app.zalbevex.ZalbeVexAction
import app.zalbevex.ZalbeVexState
import app.zalbevex.ZalbeVexViewModel
import app.zalbevex.OrderActionsDirections
import app.zalbevex.events.CallPhone
import app.zalbevex.events.CancelOrder
import app.zalbevex.events.ChangeDate
import app.zalbevex.events.OpenOrderActions
import app.zalbevex.events.ShowTracking
import app.zalbevex.items.CallReasonItem
import app.zalbevex.items.CancelOrderReason
import app.zalbevex.items.ChangeDateReason
import app.zalbevex.items.ChangeDeliveryReason
import app.zalbevex.items.CourierReason
import app.zalbevex.items.DefaultReason
import app.zalbevex.items.ExtraDataReason
import app.completion.CompletionHandler
import app.completion.CompletionSource
import departments3.DepartmentsViewModel
import departments3.DepartmentsViewState
import app.drawing.DrawingArea
import app.extensions.dialPhone
import app.extensions.navigateSafely
import app.fragments.findNavigator
import app.geolocation.Coordinates
import app.geolocation.DepartmentMapPresenter
import app.graphics.toAndroidCanvas
import app.map.resolveHomeAddress
import app.order.change.OrderChangeAction
import app.order.change.OrderChangeViewModel
import orderdetail.ConfigValue
import orderdetail.OrderDetailViewModel
import app.provider.ReturnViewState
import app.ranges.ResultListener
import app.region.model.OrderReturnInputsData
import app.results.sendFragmentResult
import app.sessions.SessionData
import app.sessions.SessionDataStore

/**
 * Single-argument callback that runs the body selected by [kind] against the captured [target].
 */
class LambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The completion source is accepted but not kept. Only the handler is captured, so invoking
     * this always completes the handler with null.
     */
    constructor(handler: CompletionHandler, source: CompletionSource) : this(handler, 19)

    /**
     * Each branch requires both casts to succeed. The value is cast even in branches that return
     * Unit, so a wrong value type fails before any side effect.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> gg3.a(target as ResultListener, value as fg3)
        1 -> gs2.a(target as gs2, value as u66)
        2 -> ho2.a(target as ho2, value as st_2)
        3 -> jk1.a(target as bn1, value as Boolean)
        4 -> l44.a(target as l44, value as MediatedAdRequestError)
        5 -> lf_2.a(target as lf_2, value as Throwable)
        6 -> m24.a(target as m24, value as l24)
        7 -> my1.a(target as vq0, value as ms2)
        8 -> ph1.a(target as uh1, value as Long)
        9 -> pp_2.a(target as pp_2, value as Throwable)
        10 -> q31.a(target as wc5, value as Bitmap)
        11 -> rg2.a(target as kv1, value as Boolean)
        12 -> rx2.a(target as rx2, value as Int)
        13 -> tq_2.a(target as View, value as Double)
        14 -> tq_2.a(target as ViewGroup, value as Boolean)
        15 -> ts3.a(target as ts3, value as String)
        16 -> x44.a(target as x44, value as q74)
        17 -> yf2.a(target as yf2, value as String)
        18 -> zl4.a(target as zl4, value as sd4)
        // The incoming value is ignored entirely.
        19 -> {
            val handler = target as CompletionHandler
            handler.complete(null)
            Unit
        }
        // The presenter's callback is notified with (null, true) before the map moves, and LatLon
        // is converted field by field into Coordinates.
        20 -> {
            val p = target as DepartmentMapPresenter
            val arg = value as LatLon
            p.callback.onResult(null, true)
            p.showLocation(Coordinates(arg.lat, arg.lon))
            Unit
        }
        // Returns a copy of the incoming state with only homeAddress replaced. It is resolved from
        // the view model's current address location, and all other fields are kept.
        21 -> {
            val vm = target as DepartmentsViewModel
            val data = value as DepartmentsViewState
            data.copy(homeAddress = resolveHomeAddress(vm.address.location))
        }
        22 -> {
            val vm = target as OrderDetailViewModel
            vm.onAction(value as ConfigValue)
            Unit
        }
        23 -> {
            val vm = target as AddressListViewModel
            vm.onAction(value as AddressListAction)
            Unit
        }
        // Replaces corrupted session data with a freshly generated session
        24 -> {
            val prefs = target as SessionDataStore
            val corruption = value as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruption)
            // The exception is logged, not rethrown, and the returned SessionData becomes the
            // result of this call. Only the first field is filled, from the generator; the other
            // two are null.
            SessionData(prefs.generator.generate(null), null, null)
        }

        25 -> {
            val viewModel = target as OrderChangeViewModel
            viewModel.onAction(value as OrderChangeAction)
            Unit
        }

        // Maps each dialog action to navigation or a fragment result. The inner `when` is a
        // statement, so an event of any other type does nothing and still returns Unit.
        26 -> {
            val bottomDialog = target as ZalbeVexBottomDialog
            val action = value as ZalbeVexAction
            val event = action.event
            val navigator = findNavigator(bottomDialog)
            when (event) {
                is CallPhone -> dialPhone(navigator.context, event.phone)
                is OpenOrderActions -> navigateSafely(
                    navigator,
                    OrderActionsDirections(event.orderId, event.availableOperations, event.orderAddress)
                )
                // Each of the three terminal events sends an empty Bundle under its own result key
                // and then dismisses the dialog. The safe call makes dismissal a no-op when no
                // dialog is attached.
                ShowTracking -> {
                    sendFragmentResult(Bundle(0), bottomDialog, "show_tracking_result_key")
                    bottomDialog.dialog?.dismiss()
                }
                CancelOrder -> {
                    sendFragmentResult(Bundle(0), bottomDialog, "cancel_order_result_key")
                    bottomDialog.dialog?.dismiss()
                }
                ChangeDate -> {
                    sendFragmentResult(Bundle(0), bottomDialog, "change_date_result_key")
                    bottomDialog.dialog?.dismiss()
                }
            }
            Unit
        }
        // Builds the reason list in a fixed order, with DefaultReason always first. With the
        // courier enabled, cancel allowed and nothing else allowed, the result is [Default,
        // Courier, CancelOrder]. The cast throws if courierInfo is not the Courier subtype.
        27 -> {
            val viewModel = target as ZalbeVexViewModel
            val args = viewModel.args
            val selectorValues = arrayListOf<CallReasonItem>(DefaultReason)
            val operations = args.availableOperations
            if ((args.courierInfo as CourierInfo.Courier).enabled) {
                selectorValues.add(CourierReason)
            }
            if (operations.canCancelOrder) {
                selectorValues.add(CancelOrderReason)
            }
            if (operations.canChangeDate) {
                selectorValues.add(ChangeDateReason)
            }
            // A single ChangeDeliveryReason covers both department and address changes, so it is
            // added at most once even when both are allowed.
            if (operations.canChangeDepartment || operations.canChangeAddress) {
                selectorValues.add(ChangeDeliveryReason)
            }
            if (operations.canChangeExtraData) {
                selectorValues.add(ExtraDataReason)
            }
            ZalbeVexState(selectorValues)
        }
        // Size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits
        28 -> {
            val drawable = target as Drawable
            val area = value as DrawingArea
            val canvas = area.drawContext().canvas()
            // Bounds start at the origin, and each size half is converted to float and then
            // truncated to Int. For example, width 100.7f and height 50.2f give bounds (0, 0, 100,
            // 50).
            drawable.setBounds(
                0,
                0,
                Float.fromBits((area.packedSize() shr 32).toInt()).toInt(),
                Float.fromBits((area.packedSize() and 0xffffffffL).toInt()).toInt()
            )
            // The drawable paints onto the area's canvas through its Android canvas view, using
            // the bounds just set.
            drawable.draw(toAndroidCanvas(canvas))
            Unit
        }
        else -> {
            // This fallback also catches any unlisted kind. It returns a copy of the view state
            // whose submit button is enabled exactly when the inputs are valid.
            val inp = target as OrderReturnInputsData
            val data = value as ReturnViewState
            data.copy(submitButtonEnabled = inp.isValid())
        }
    }
}
