package app.payment.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * A step of the payment dialog's view model on the main thread. Kind 6 picks the payment method
 * that the server marks active (GET v2/active-payment-method) and hides the loader; every other
 * kind applies the state change of the same label ([PaymentStateUpdater]): 0 pending, 1 the
 * description, 2 pending with paying enabled, 3 failed with paying enabled again.
 */
class PaymentViewModelJob(
    private val viewModel: PaymentViewModel,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 6) {
            // Without an answer the dialog keeps its first method, SBP.
            runCatching { viewModel.tariffSource.api.fetchActiveMethod() }
                .onSuccess { method -> if (method != null) viewModel.updateState(EmailValidation(viewModel, method, null, 0)) }
                .onFailure { Timber.d(it) }
        }
        viewModel.updateState(PaymentStateUpdater(kind, viewModel))
    }
}
