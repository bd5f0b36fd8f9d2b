/*
 * Retrofit declarations for order cancellation: fetch the cancel reasons, or post a
 * CancelOrderRequest. The cancel call's Single emits Unit, signalling only success or failure.
 */
package order.api

import ru.lanlalix.features.order.model.dto.CancelOrderRequest
import ru.lanlalix.features.order.model.dto.CancelReasonDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OrderCancelApi {
    @GET("v1/predict/get-cancel-order-reasons")
    fun getCancelReasons(): Single<List<CancelReasonDto>>

    @POST("v1/predict/cancel-order")
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Single<Unit>
}
