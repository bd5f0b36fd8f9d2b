/*
 * An RxJava consumer that reacts for OrderDetailViewModel once an order action finishes, and only
 * while requestToken is still the current request.
 */
package orderdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OrderActionConsumer(
    private val owner: OrderDetailViewModel,
    private val requestToken: Long,
    private val orderId: String,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Unit> {
    override fun accept(value: Unit) {
        val viewModel = owner
        val token = requestToken
        val orderId1 = orderId
        // kind 0 shows a success message and reloads the order; any other kind calls
        // loadOrderDetail with both flags false and hides progress.
        when (kind) {
            0 -> {
                if (viewModel.isCurrentRequest(token)) {
                    // Suspend UI methods are launched in viewModelScope, while the reload calls
                    // run directly on the calling thread.
                    viewModel.viewModelScope.launch {
                        viewModel.showSuccessMessage()
                    }
                    viewModel.reloadOrder(orderId1, true, token)
                }
            }
            else -> {
                if (viewModel.isCurrentRequest(token)) {
                    viewModel.loadOrderDetail(orderId1, token, false, false)
                    viewModel.viewModelScope.launch {
                        viewModel.hideProgress()
                    }
                }
            }
        }
    }
}
