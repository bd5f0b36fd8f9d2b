// Stand-in for the payment endpoints of the app's backend server (see StandInBackend.kt) and for the
// payment gateway's page that it hands out. The gateway is a billing service, so its stand-in
// DECLINES every payment: the page redirects with `dpd-status=error` and the order stays unpaid.
// Only a test may switch it to accept, by setting `gatewayAccepts` to true in the backend's data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * Registers the payment endpoints of app.payment.api.PaymentApi (the payer's data is served with
 * the order detail's routes) and the gateway's page. An order's payment lives on the order:
 * `paymentStatus` (payment.PaymentStatus: REQUIRED, AVAILABLE and PENDING are due, DONE is paid),
 * `paymentItems` (name and price), and, once a payment is registered, `payment` {method, email,
 * result}: the result is PENDING until the gateway's page has answered, then SUCCESS or ERROR.
 */
internal fun StandInBackend.paymentRoutes() {
    fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    fun due(order: JsonObject) = order.text("paymentStatus") in setOf("REQUIRED", "AVAILABLE", "PENDING")
    fun sum(order: JsonObject) = (order.getAsJsonArray("paymentItems") ?: JsonArray())
        .sumOf { it.asJsonObject.text("price")?.toBigDecimalOrNull() ?: BigDecimal.ZERO }.toPlainString()
    fun notFound() = StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such order"))
    fun badRequest(message: String) = StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to message))
    val email = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")

    /** Answers [answer] of the user's order [id]: 401 without a known token, 404 for another's. */
    fun withOrder(request: StandInBackend.Request, id: String?, answer: (JsonObject) -> StandInBackend.Response): StandInBackend.Response {
        val orders = ownedBy(request, "orders") ?: return unauthorized()
        return orders.firstOrNull { it.text("id") == id }?.let(answer) ?: notFound()
    }

    /**
     * Registers a payment by [method] of the order that the body (RegisterPaymentRequestDto) names,
     * if it is due and the receipt e-mail is valid, and answers [answer] of the gateway page's URL.
     */
    fun register(request: StandInBackend.Request, method: String, answer: (String) -> Map<String, Any?>): StandInBackend.Response {
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return badRequest("No payment given")
        return withOrder(request, body.text("orderId")) { order ->
            val receipt = body.text("email").orEmpty()
            when {
                !due(order) -> badRequest("Nothing to pay")
                !email.matches(receipt) -> badRequest("Invalid e-mail")
                else -> {
                    order.add("payment", JsonObject().apply {
                        addProperty("method", method)
                        addProperty("email", receipt)
                        addProperty("result", "PENDING")
                    })
                    StandInBackend.Response(200, answer("${baseUrl}v1/payment/gateway/${order.text("id")}"))
                }
            }
        }
    }

    // PaymentStatusResponseDto: the status, what is due while it is due, and no SMS code.
    route("GET", "v1/payment/get-payment-status/{orderId}") { request ->
        withOrder(request, request.path["orderId"]) { order ->
            StandInBackend.Response(200, mapOf(
                "status" to order.text("paymentStatus"),
                "price" to if (due(order)) sum(order) else null,
                "code" to ""
            ))
        }
    }
    // The card page's URL as the answer's form (RegisterPaymentResponseDto), the same page as the
    // SBP link (RegisterPaymentSbpResponseDto).
    route("POST", "v1/payment/register-payment") { request -> register(request, "BANK_CARD") { mapOf("form" to it) } }
    route("POST", "v1/payment/register-payment-sbp") { request -> register(request, "SBP") { mapOf("qrcUrl" to it) } }
    // PaymentResultDto: the last payment's result; without one, SUCCESS for a paid order, else ERROR.
    route("GET", "v1/payment/get-payment-result/{orderId}") { request ->
        withOrder(request, request.path["orderId"]) { order ->
            val result = order.getAsJsonObject("payment")?.text("result")
                ?: if (order.text("paymentStatus") == "DONE") "SUCCESS" else "ERROR"
            StandInBackend.Response(200, mapOf("status" to result))
        }
    }
    // PaymentMethodResponse: the method of the user's last registered payment, if any.
    route("GET", "v2/active-payment-method") { request ->
        val orders = ownedBy(request, "orders") ?: return@route unauthorized()
        val last = orders.mapNotNull { it.getAsJsonObject("payment")?.text("method") }.lastOrNull()
        StandInBackend.Response(200, mapOf(
            "activePaymentMethodResponses" to listOfNotNull(last?.let { mapOf("method" to it, "id" to it, "promoId" to null) }),
            "jalleRa" to null
        ))
    }
    // The gateway's page, opened by the app's web view (no token): it takes a registered payment
    // and redirects to the return address with the outcome, error unless `gatewayAccepts` is set.
    route("GET", "v1/payment/gateway/{orderId}") { request ->
        val order = data.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it.text("id") == request.path["orderId"] }
        val payment = order?.getAsJsonObject("payment")?.takeIf { it.text("result") == "PENDING" }
            ?: return@route notFound()
        val accepts = data.get("gatewayAccepts")?.asBoolean == true
        payment.addProperty("result", if (accepts) "SUCCESS" else "ERROR")
        if (accepts) order.addProperty("paymentStatus", "DONE")
        val location = "${baseUrl}v1/payment/return/${order.text("id")}?dpd-status=${if (accepts) "ok" else "error"}"
        StandInBackend.Response(302, null, headers = mapOf("Location" to location))
    }
    // Where the gateway sends the payer back; the app's web view closes on its address instead.
    route("GET", "v1/payment/return/{orderId}") { request ->
        StandInBackend.Response(200, mapOf("status" to request.query["dpd-status"]))
    }
}
