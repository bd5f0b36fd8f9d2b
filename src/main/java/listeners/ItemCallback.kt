package listeners

import timber.log.Timber

/**
 * The callback an order card calls once its progress animation has played, with the order's id
 * and the step it shows. [kind] names the list; kind 25, the order search's found orders, only
 * logs it: the search reports no seen steps to the server (the orders list does that).
 */
class ItemCallback(private val kind: Int) : (String, Int) -> Unit {
    override fun invoke(orderId: String, step: Int) {
        Timber.d("order card $orderId shown at step $step (list $kind)")
    }
}
