package app.payment.dialog

import app.task.DataRepository
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Takes what the payment web view reports of a card payment (TariffSource.statusUpdates) to the
 * payment dialog. Kind 0 gets the outcome: PENDING (the page went through) has the dialog follow
 * the payment until the server has its result; ERROR (the page declined) shows the failure with
 * paying enabled again. Any other kind gets an error of the stream, which is only logged.
 */
class PaymentStatusCallback(private val viewModel: PaymentViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when {
            kind != 0 -> Timber.e(value as Throwable)
            value == DataRepository.PENDING -> viewModel.startPaymentFlow()
            else -> viewModel.updateState(PaymentStateUpdater(3, viewModel))
        }
    }
}
