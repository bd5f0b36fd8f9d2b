package common

import app.payment.dialog.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the receipt e-mail that the user typed in the payment dialog, and allows paying only when
 * it is valid ([isValid], which the view model checked).
 */
class SetEmailJob(
    private val viewModel: PaymentViewModel,
    private val isValid: Boolean,
    private val email: String,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(email = email, isPayButtonEnabled = isValid) }
    }
}
