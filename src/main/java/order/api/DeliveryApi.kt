/*
 * Retrofit declarations for the delivery endpoints: available dates, time intervals, pickup
 * department codes with filters, departments looked up by codes, and changing an order. Each
 * returns an RxJava Single that makes the HTTP call when subscribed and emits the parsed body
 * once.
 */
package order.api

import java.util.Date
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.departments.model.dto.DepartmentRequest
import ru.lanlalix.features.departments.model.dto.DepartmentsCodeAndFiltersResponse
import ru.lanlalix.features.order.model.dto.AvailableIntervalDto
import ru.lanlalix.features.order.model.dto.request.ChangeOrderRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DeliveryApi {
    @GET("v1/predict/get-delivery-dates/{id}")
    fun getDeliveryDates(@Path("id") id: String): Single<List<Date>>

    @GET("v1/predict/get-delivery-intervals/{id}")
    fun getDeliveryIntervals(@Path("id") id: String): Single<List<AvailableIntervalDto>>

    @GET("v1/predict/get-delivery-departments-codes/{orderId}")
    fun getDeliveryDepartmentsCodes(
        @Path("orderId") orderId: String
    ): Single<DepartmentsCodeAndFiltersResponse>

    /**
     * Unlike the GET lookups, this v2 call sends its criteria as a JSON DepartmentRequest body
     * rather than in the path.
     */
    @POST("v2/predict/get-delivery-departments-by-codes")
    fun getDeliveryDepartmentsByCodes(
        @Body departmentRequestDto: DepartmentRequest
    ): Single<List<DepartmentDto>>

    /**
     * The Single emits only Unit, so callers learn whether the change succeeded or failed, not any
     * response content.
     */
    @POST("v1/predict/change-order")
    fun changeOrder(@Body changeOrderRequest: ChangeOrderRequest): Single<Unit>
}
