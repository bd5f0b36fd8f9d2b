package app.orders

import order.api.OrderApi
import ru.lanlalix.features.order.model.dto.request.ViewedOrderDto
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Collects the orders whose latest status the user has seen on the orders list (the card's
 * progress animation has played), to be reported to the server so that the animation is not
 * played again.
 */
class OrderSearchUseCase(private val api: OrderApi) {

    /** Seen statuses not reported yet, oldest first; the list adds to it from the main thread. */
    val queue: ConcurrentLinkedQueue<ViewedOrderDto> = ConcurrentLinkedQueue()
}
