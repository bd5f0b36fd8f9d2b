/*
 * Rx function that wraps an OrderDetailTwo in an OrderDetailExtended2; any other input fails the
 * cast.
 */
package orders.detail

import order.detail.model.OrderDetailExtended2
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailTwo

object OrderDetailMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(function: Any): Any {
        val dto = function as OrderDetailTwo

        return OrderDetailExtended2(dto)
    }
}
