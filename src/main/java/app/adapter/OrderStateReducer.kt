package app.adapter

import app.region.model.ReturnOrderInfo
import returnorder.ReturnOrderState

class OrderStateReducer(val order: ReturnOrderInfo, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val state = o as ReturnOrderState
        return when (kind) {
            // Both kinds set the same info, so kind does not change the result.
            0 -> state.copy(info = order)
            else -> state.copy(info = order)
        }
    }
}
