package app.payment.dialog

import app.task.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * A request of the payment dialog's view model, run on the IO dispatcher. Kind 1 loads the order's
 * payment data: the payer to pay with, and the receipt's e-mail, lines and total to show (which
 * [EmailValidation] checks). Kind 0 follows a payment until the server has its result
 * (GET v1/payment/get-payment-result/{orderId}, asked again every [POLL_MILLIS] while pending),
 * and shows it: paid, or failed with paying enabled again.
 */
class PaymentIoJob(
    private val viewModel: PaymentViewModel,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.tariffSource.api
        val orderId = viewModel.dialogData.orderId
        if (kind == 1) {
            runCatching { api.fetchPaymentDialogData(orderId) }
                .onSuccess { (paymentData, emailData) ->
                    viewModel.paymentData = paymentData
                    viewModel.updateState(EmailValidation(viewModel, emailData, null, 2))
                }
                .onFailure { Timber.d(it) }
            return
        }
        var result = DataRepository.PENDING
        while (result == DataRepository.PENDING) {
            result = runCatching { api.fetchResult(orderId) }
                .onFailure { if (it is CancellationException) throw it; Timber.d(it) }
                .getOrDefault(DataRepository.ERROR)
            if (result == DataRepository.PENDING) delay(POLL_MILLIS)
        }
        viewModel.updateState(PaymentStateUpdater(if (result == DataRepository.SUCCESS) 8 else 3, viewModel))
    }

    private companion object {
        const val POLL_MILLIS = 2000L
    }
}
