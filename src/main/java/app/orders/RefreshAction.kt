package app.orders

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Action

/**
 * The orders screen's periodic step, run on each tick of its timer on an IO thread. Kind 1 sends
 * the order statuses that the list has marked as seen ([OrderSearchUseCase.sendViewed]) and waits
 * for the answer; a failed send is logged and its batch stays queued for the next tick, so the
 * timer keeps running.
 */
class RefreshAction(private val useCase: OrderSearchUseCase, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            1 -> useCase.sendViewed()
                .doOnError(Logger2::log)
                .onErrorComplete()
                .blockingAwait()
            else -> throw IllegalArgumentException("Unknown refresh action $kind")
        }
    }
}
