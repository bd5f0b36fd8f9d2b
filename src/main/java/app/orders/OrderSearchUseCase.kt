package app.orders

import io.reactivex.rxjava3.core.Completable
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

    /**
     * Sends everything queued in one POST v1/orders/set-viewed-in-list (the orders screen's timer
     * calls it through [RefreshAction]). Completes at once when nothing is queued; if the request
     * fails, the batch goes back into the queue for the next send.
     */
    fun sendViewed(): Completable {
        val batch = generateSequence { queue.poll() }.toList()
        if (batch.isEmpty()) return Completable.complete()
        return api.markViewedInList(batch).doOnError { queue.addAll(batch) }
    }
}
