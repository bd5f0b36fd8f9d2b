package app.orders

import events.OrderChangeEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs once the server has accepted an order change made through [interactor]: it publishes an
 * [OrderChangeEvent] on the interactor's change subject, so the lists reload. [kind] 0 is the only
 * kind the interactor uses.
 */
class ChangeOrderCallback(
    private val interactor: ChangeOrderInteractor,
    private val kind: Int
) : Consumer<Unit> {

    override fun accept(response: Unit) {
        interactor.emitChange(OrderChangeEvent)
    }
}
