/*
 * Adapts a one-argument callback into a LiveData Observer. onChanged passes each value to the
 * callback, and getFunctionDelegate exposes that same callback; both first cast it to the
 * interface chosen by the integer kind. Kinds 0 to 28 each map to one interface, and every other
 * kind, negatives included, falls to StateChangeCallback. equals and hashCode both go through
 * getFunctionDelegate, so two wrappers around one callback compare equal and hash alike. The two
 * when tables must pair each kind with the same type, or delivery and equality would cast
 * differently.
 */
package app.adapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Holds the callback and the kind that selects its interface. Nothing checks at construction that
 * the two match, so a wrong pairing shows up as a ClassCastException on the first delivered value
 * or the first equality check.
 */
class CallbackObserver(
    private val callback: Function1<*, *>,
    private val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Returns the callback object itself, unchanged; the cast only verifies its type. For example,
     * kind 3 with a callback that is not a MyAddressObserver throws here, which also makes equals
     * and hashCode throw.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> callback as ReturnOrderInputsCallback
        1 -> callback as payment.webview.WebViewPaymentAction
        2 -> callback as ui.dispatch.SwitchFunction
        3 -> callback as myaddress.MyAddressObserver
        4 -> callback as app.synelix.action.SyneLixActionHandler
        5 -> callback as app.presentation.ViewStateHandler
        6 -> callback as ui.departments.DepartmentsListActions
        7 -> callback as app.notifications.ui.NotificationsCallback
        8 -> callback as app.state.update.DepartmentsMapCallback
        9 -> callback as app.auth.ActionDispatcher
        10 -> callback as app.order.edit.EditOrderActionHandler
        11 -> callback as app.splash.SplashFragmentHandler
        12 -> callback as address.presentation.AddressPresentationAction
        13 -> callback as app.departments.list.DepartmentsListEventHandler
        14 -> callback as app.orders2.MyOrdersClickHandler
        15 -> callback as address.input.AddressInputCallback
        16 -> callback as returnorder.departments.DepartmentsListActions
        17 -> callback as app.core.SwitchLambda
        18 -> callback as app.dispatch.MapStateHandler
        19 -> callback as departments.bottom.DepartmentBottomObserver
        20 -> callback as app.map.address.MapAddressObserver
        21 -> callback as features.order.map.OrderDeptMapInvoker
        22 -> callback as app.returnorder.ReturnOrderListHandler
        23 -> callback as app.orderdetails.OrderDetailsActionHandler
        24 -> callback as app.order.ui.SearchOrderObserver
        25 -> callback as app.provider.ActionHandler
        26 -> callback as zenmeVel.ZenmeVelMapFragmentLambda
        27 -> callback as app.cancel.CancelReasonsClickListener
        28 -> callback as navigation.TileActionHandler
        else -> callback as app.callbacks.StateChangeCallback
    }

    /**
     * Accepts only objects that are both an Observer and a FunctionAdapter, so a plain Observer
     * around the same callback is never equal. The comparison then relies on the callbacks' own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers always produce equal hash
     * codes.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    /**
     * Forwards the value unchanged, null included, and discards whatever the callback returns.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (callback as ReturnOrderInputsCallback).invoke(value)
            1 -> (callback as payment.webview.WebViewPaymentAction).invoke(value)
            2 -> (callback as ui.dispatch.SwitchFunction).invoke(value)
            3 -> (callback as myaddress.MyAddressObserver).invoke(value)
            4 -> (callback as app.synelix.action.SyneLixActionHandler).invoke(value)
            5 -> (callback as app.presentation.ViewStateHandler).invoke(value)
            6 -> (callback as ui.departments.DepartmentsListActions).invoke(value)
            7 -> (callback as app.notifications.ui.NotificationsCallback).invoke(value)
            8 -> (callback as app.state.update.DepartmentsMapCallback).invoke(value)
            9 -> (callback as app.auth.ActionDispatcher).invoke(value)
            10 -> (callback as app.order.edit.EditOrderActionHandler).invoke(value)
            11 -> (callback as app.splash.SplashFragmentHandler).invoke(value)
            12 -> (callback as address.presentation.AddressPresentationAction).invoke(value)
            13 -> (callback as app.departments.list.DepartmentsListEventHandler).invoke(value)
            14 -> (callback as app.orders2.MyOrdersClickHandler).invoke(value)
            15 -> (callback as address.input.AddressInputCallback).invoke(value)
            16 -> (callback as returnorder.departments.DepartmentsListActions).invoke(value)
            17 -> (callback as app.core.SwitchLambda).invoke(value)
            18 -> (callback as app.dispatch.MapStateHandler).invoke(value)
            19 -> (callback as departments.bottom.DepartmentBottomObserver).invoke(value)
            20 -> (callback as app.map.address.MapAddressObserver).invoke(value)
            21 -> (callback as features.order.map.OrderDeptMapInvoker).invoke(value)
            22 -> (callback as app.returnorder.ReturnOrderListHandler).invoke(value)
            23 -> (callback as app.orderdetails.OrderDetailsActionHandler).invoke(value)
            24 -> (callback as app.order.ui.SearchOrderObserver).invoke(value)
            25 -> (callback as app.provider.ActionHandler).invoke(value)
            26 -> (callback as zenmeVel.ZenmeVelMapFragmentLambda).invoke(value)
            27 -> (callback as app.cancel.CancelReasonsClickListener).invoke(value)
            28 -> (callback as navigation.TileActionHandler).invoke(value)
            else -> (callback as app.callbacks.StateChangeCallback).invoke(value)
        }
    }
}
