package app.order.change

import extensions.orFalse
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the operations that the server allows for the order [orderId] now ([force] skips their
 * 90 s cache) and rebuilds the order data screen's rows with them, so the consignee's and the
 * address's change buttons follow what the order allows. A failure is only logged: the rows stay
 * as they were built without the operations.
 */
class ReloadOrderTask(
    private val viewModel: OrderDetailViewModel,
    private val orderId: String,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val operations = runCatching { viewModel.validator.getAvailableOperations(orderId, force) }
            .onFailure { Timber.e(it) }
            .getOrNull() ?: return
        viewModel.availableOperations = operations
        val signed = !viewModel.stateHolder.profile.value?.needSignAgreement.orFalse()
        val items = viewModel.listBuilder.buildItems(viewModel.detailExtended, operations, signed)
        viewModel.updateState { copy(uiList = items) }
    }
}
