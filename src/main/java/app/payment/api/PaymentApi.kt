/*
 * Declares the Retrofit endpoints for payments. Two registration calls, a regular one and an SBP
 * one, take the same request body but return different response types. Payment data, status and
 * result are each fetched by an orderId placed in the path, and the active payment method is read
 * from a v2 path. All calls are suspend functions, so they run inside a coroutine.
 */
package app.payment.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.lanlalix.features.payment.data.dto.PaymentDataDto
import ru.lanlalix.features.payment.data.dto.PaymentMethodResponse
import ru.lanlalix.features.payment.data.dto.PaymentResultDto
import ru.lanlalix.features.payment.data.dto.PaymentStatusResponseDto
import ru.lanlalix.features.payment.data.dto.RegisterPaymentRequestDto
import ru.lanlalix.features.payment.data.dto.RegisterPaymentResponseDto
import ru.lanlalix.features.payment.data.dto.RegisterPaymentSbpResponseDto

interface PaymentApi {
    @POST("v1/payment/register-payment")
    suspend fun registerPayment(@Body requestDto: RegisterPaymentRequestDto): RegisterPaymentResponseDto

    /**
     * Retrofit substitutes orderId into the path segment, URL-encoding it.
     */
    @GET("v1/payment/get-payment-data/{orderId}")
    suspend fun getPaymentData(@Path("orderId") orderId: String): PaymentDataDto

    @POST("v1/payment/register-payment-sbp")
    suspend fun registerPaymentSbp(@Body requestDto: RegisterPaymentRequestDto): RegisterPaymentSbpResponseDto

    @GET("v1/payment/get-payment-status/{orderId}")
    suspend fun getPaymentStatus(@Path("orderId") orderId: String): PaymentStatusResponseDto

    @GET("v1/payment/get-payment-result/{orderId}")
    suspend fun getPaymentResult(@Path("orderId") orderId: String): PaymentResultDto

    @GET("v2/active-payment-method")
    suspend fun getActivePaymentMethod(): PaymentMethodResponse
}
