package orders.detail

import app.payment.api.PaymentApi
import payment.PaymentData
import payment.PaymentStatus

/**
 * The payment data of the order [orderId] that the order detail shows: its status, price and code
 * from the server's payment status (GET v1/payment/get-payment-status/{orderId}).
 */
suspend fun PaymentApi.fetchPaymentData(orderId: String): PaymentData =
    getPaymentStatus(orderId).let {
        PaymentData(PaymentStatus.parseStatus(it.status), it.price.orEmpty(), it.code.orEmpty())
    }
