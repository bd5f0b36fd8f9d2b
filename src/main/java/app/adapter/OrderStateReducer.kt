/*
 * Reducer that replaces the values of the return order state with a new Values built from the
 * captured order's city name, contact, phone, email and declared value. Both kinds build exactly
 * the same values.
 */
package app.adapter

import app.region.model.ReturnOrderInfo
import app.returnorder.ui.ReturnInputsState as ReturnOrderState

class OrderStateReducer(val order: ReturnOrderInfo, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val state = o as ReturnOrderState
        return when (kind) {
            0 -> state.copy(values = ReturnOrderState.Values(order.cityName, order.contact, order.phone, order.email, order.declaredValue))
            else -> state.copy(values = ReturnOrderState.Values(order.cityName, order.contact, order.phone, order.email, order.declaredValue))
        }
    }
}
