/*
 * Runs one payment attempt for the dialog's order and steers the view model through it. It sets a
 * starting state, builds a PaymentRequest from the view model's payment data and the dialog's
 * order id, records the method and uid on the tariff source, then calls the card or SBP endpoint.
 * The returned value goes into an effect that opens it. For card, a status subscription is first
 * kept in the view model's disposables; for SBP, startPaymentFlow is called instead. Failures are
 * logged and set a failure state.
 */
package app.payment.dialog

import payment.PaymentMethod
import paymentdata.PaymentRequest
import kotlin.coroutines.cancellation.CancellationException

// variant 0 pays by bank card, any other value pays through SBP
internal class PayOrderJob(
    private val viewModel: PaymentViewModel,
    private val variant: Int,
) {
    suspend fun run() {
        val isBankCard = variant == 0
        viewModel.updateState(PaymentStateUpdater(if (isBankCard) 9 else 12, viewModel))
        // paymentData is lateinit, so reading it before it is set throws inside this block and
        // ends in onFailure rather than crashing the coroutine.
        runCatching {
            val paymentData = viewModel.paymentData
            val result = PaymentRequest(
                paymentData.variant,
                paymentData.phone,
                viewModel.dialogData.orderId,
                paymentData.paymentSystemId,
                paymentData.uid,
                paymentData.email,
            )
            val method = if (isBankCard) PaymentMethod.BANK_CARD else PaymentMethod.SBP
            // The method and uid are stored on the tariff source before the API call, so they stay
            // set even when the call fails.
            viewModel.tariffSource.paymentMethod = method
            viewModel.tariffSource.data = paymentData.uid
            if (isBankCard) {
                viewModel.tariffSource.api.payByCard(result)
            } else {
                viewModel.tariffSource.api.payBySbp(result)
            }
        }.onSuccess { url ->
            if (isBankCard) {
                val subscription = viewModel.tariffSource.statusUpdates.subscribe(
                    PaymentStatusCallback(viewModel, 0),
                    PaymentStatusCallback(viewModel, 1),
                )
                viewModel.disposables.add(subscription)
                viewModel.updateState(PaymentStateUpdater(10, viewModel))
                viewModel.effects.send(OpenCardPaymentEffect(url))
            } else {
                viewModel.startPaymentFlow()
                viewModel.updateState(PaymentStateUpdater(13, viewModel))
                viewModel.effects.send(OpenSbpPaymentEffect(url))
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            timber.log.Timber.e(error)
            viewModel.updateState(PaymentStateUpdater(if (isBankCard) 11 else 14, viewModel))
        }
    }
}
