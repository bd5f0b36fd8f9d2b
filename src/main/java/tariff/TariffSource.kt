package tariff

import app.payment.api.PaymentApi
import app.task.DataRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import payment.PaymentMethod

/**
 * The payment server as the order detail and the payment dialog reach it: [api] answers an order's
 * payment status and registers payments. It also carries a payment's outcome from the payment web
 * view, which reports it on [statusSubject], to the payment dialog, which listens on
 * [statusUpdates].
 */
class TariffSource(val api: PaymentApi) {

    /** The method of the payment registered last. */
    var paymentMethod: PaymentMethod? = null

    /** The sum of the payment registered last. */
    var data: String? = null

    /** Where the payment web view reports how the page ended: PENDING (paid, to confirm) or ERROR. */
    val statusSubject: PublishSubject<DataRepository> = PublishSubject.create()

    /** The outcomes reported on [statusSubject]. */
    val statusUpdates: Observable<DataRepository> get() = statusSubject
}
