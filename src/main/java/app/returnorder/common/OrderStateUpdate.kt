package app.returnorder.common

import app.region.model.ReturnOrderInfo
import app.returnorder.ui.ReturnInputsState

/**
 * Fills the home-address form's fields from the [order]'s return data (GET
 * v1/return/get-order-info): its city, contact, phone, e-mail and declared value. [kind] is the
 * caller's tag.
 */
class OrderStateUpdate(private val order: ReturnOrderInfo, private val kind: Int) : (Any) -> Any {

    override fun invoke(state: Any): Any = (state as ReturnInputsState).copy(
        values = ReturnInputsState.Values(order.cityName, order.contact, order.phone, order.email, order.declaredValue)
    )
}
