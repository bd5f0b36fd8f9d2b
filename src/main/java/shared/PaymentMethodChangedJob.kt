package shared

import app.payment.dialog.EmailValidation
import app.payment.dialog.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import payment.PaymentMethod
import kotlin.coroutines.Continuation

/** Selects the payment [method] that the user picked in the payment dialog. */
class PaymentMethodChangedJob(
    private val viewModel: PaymentViewModel,
    private val method: PaymentMethod,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(EmailValidation(viewModel, method, null, 0))
    }
}
