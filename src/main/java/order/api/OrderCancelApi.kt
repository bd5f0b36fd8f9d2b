package order.api

import ru.lanlalix.features.order.model.dto.CancelOrderRequest
import ru.lanlalix.features.order.model.dto.CancelReasonDto
import vn.m_2
import app.annotations.Body
import retrofit2.http.GET
import app.annotations.POST

interface OrderCancelApi {
    @GET("v1/predict/get-cancel-order-reasons")
    fun getCancelReasons(): m_2<List<CancelReasonDto>>

    /**
     * The request goes in the body. The response carries Unit, so no payload reaches the caller.
     */
    @POST("v1/predict/cancel-order")
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): m_2<Unit>
}
