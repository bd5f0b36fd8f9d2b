package app.payment.dialog

import app.payment.api.PaymentApi
import app.task.DataRepository
import app.task.EmailData
import paymentdata.PaymentData
import paymentdata.PaymentRequest
import payment.PaymentMethod
import ru.lanlalix.features.payment.data.dto.RegisterPaymentRequestDto

/** The payment request as the server's register endpoints take it. */
private fun PaymentRequest.toDto() =
    RegisterPaymentRequestDto(variant, paymentSystemId, orderId, phone, uid, email)

/** Registers a card payment (POST v1/payment/register-payment): the URL of the card page. */
suspend fun PaymentApi.payByCard(request: PaymentRequest): String =
    registerPayment(request.toDto()).form ?: error("No payment page for order ${request.orderId}")

/** Registers an SBP payment (POST v1/payment/register-payment-sbp): the link that opens the bank. */
suspend fun PaymentApi.payBySbp(request: PaymentRequest): String =
    registerPaymentSbp(request.toDto()).qrcUrl ?: error("No SBP link for order ${request.orderId}")

/**
 * Loads the order's payment data (GET v1/payment/get-payment-data/{orderId}): the payer, to pay
 * with, and the receipt to show.
 */
suspend fun PaymentApi.fetchPaymentDialogData(orderId: String): Pair<PaymentData, EmailData> {
    val dto = getPaymentData(orderId)
    val items = dto.paymentSummaryItemDtos.orEmpty().map { SummaryItem(it.name.orEmpty(), it.price.orEmpty()) }
    return PaymentData(dto.firstName, dto.phone, dto.lastName, dto.price, dto.email) to
        EmailData(dto.email.orEmpty(), items, dto.price.orEmpty())
}

/** The payment method that the server marks active (GET v2/active-payment-method), if one is known. */
suspend fun PaymentApi.fetchActiveMethod(): PaymentMethod? = getActivePaymentMethod().paymentMethods
    ?.firstNotNullOfOrNull { dto -> PaymentMethod.entries.firstOrNull { it.name.equals(dto.method, ignoreCase = true) } }

/** How the order's last payment ended (GET v1/payment/get-payment-result/{orderId}). */
suspend fun PaymentApi.fetchResult(orderId: String): DataRepository =
    DataRepository.entries.firstOrNull { it.name.equals(getPaymentResult(orderId).status, ignoreCase = true) }
        ?: DataRepository.PENDING
