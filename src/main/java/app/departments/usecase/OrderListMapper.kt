/*
 * Maps order responses as an RxJava Function, passing each OrderDto through the owner's
 * parcelMapper. Modes 0 and 1 take a bare list; any other mode takes a whole response and builds
 * an OrdersPage.
 */
package app.departments.usecase

import io.reactivex.rxjava3.functions.Function
import extensions.orZero
import nx.OrdersPage
import ru.lanlalix.features.order.model.dto.OrderDto
import ru.lanlalix.features.order.model.dto.OrdersResponseDto

class OrderListMapper(
    val owner: OrderDetailRepository,
    val mode: Int
) : Function<Any, Any> {

    // Modes 0 and 1 map a list of orders, any other a whole response page
    override fun apply(param: Any): Any {
        return when (mode) {
            0 -> (param as List<OrderDto>).map { owner.parcelMapper.toOrder(it) }
            1 -> (param as List<OrderDto>).map { owner.parcelMapper.toOrder(it) }
            else -> {
                val response = param as OrdersResponseDto
                // Null orders are dropped and a null list gives an empty page.
                val orders = response.orders?.filterNotNull().orEmpty().map { owner.parcelMapper.toOrder(it) }
                // Arguments are positional: total count, current page, then page count, each null
                // becoming orZero.
                OrdersPage(
                    orders,
                    response.totalCount.orZero(),
                    response.currentPage.orZero(),
                    response.pageCount.orZero()
                )
            }
        }
    }

}
