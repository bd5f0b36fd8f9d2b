/*
 * Loads the operations available for an order and reports start, success or failure to the view
 * model as auth state updates. Before each update the run checks isCurrentRequest(orderId), so a
 * run for an order that is no longer current changes nothing. On success the result is stored in
 * availableOperations, and when editImmediately is set two more coroutines are launched.
 */
package orderdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.Logger2

internal class LoadOperationsCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val orderId: Long,
    private val orderNumber: String,
    private val editImmediately: Boolean,
) {
    suspend fun run() {
        if (!viewModel.isCurrentRequest(orderId)) {
            return
        }
        viewModel.dispatch(
            OrderDetailIntent.AuthStateUpdate(
                OrderDetailStateUpdate.Auth.LoadOperationsStart
            )
        )

        // Any exception from the repository call goes to onFailure, which dispatches the failure
        // update and then logs it.
        runCatching {
            viewModel.orderRepository.getAvailableOperations(orderNumber, rootChainId = true)
        }.onSuccess { result ->
            // Results for a request that is no longer current are dropped
            if (!viewModel.isCurrentRequest(orderId)) {
                return
            }
            viewModel.availableOperations = result
            viewModel.dispatch(
                OrderDetailIntent.AuthStateUpdate(
                    OrderDetailStateUpdate.Auth.LoadOperationsSuccess
                )
            )
            if (editImmediately) {
                // Both launches run on their own in viewModelScope, so this method returns without
                // waiting for them and their order is not fixed.
                viewModel.viewModelScope.launch { ReloadOrderCoroutine(0, viewModel, orderId).run() }
                viewModel.viewModelScope.launch { OrderDetailEffectContinuation(viewModel, null, 5).run() }
            }
        }.onFailure { th ->
            if (!viewModel.isCurrentRequest(orderId)) {
                return
            }
            viewModel.dispatch(
                OrderDetailIntent.AuthStateUpdate(
                    OrderDetailStateUpdate.Auth.LoadOperationsFailed
                )
            )
            Logger2.Default.d(th)
        }
    }
}
