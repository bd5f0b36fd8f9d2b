package order.api

import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.order.model.dto.AvailableOperationsDto
import ru.lanlalix.features.order.model.dto.LatLonDto
import ru.lanlalix.features.order.model.dto.LayoutIdDto
import ru.lanlalix.features.order.model.dto.OrderDto
import ru.lanlalix.features.order.model.dto.OrdersResponseDto
import ru.lanlalix.features.order.model.dto.detail.OrderDetailOneDto
import ru.lanlalix.features.order.model.dto.detail.OrderDetailTwoDto
import ru.lanlalix.features.order.model.dto.detail.ParcelDeliveringResponse
import ru.lanlalix.features.order.model.dto.request.EditOrderDetailsRequestDto
import ru.lanlalix.features.order.model.dto.request.RateCourierRequestDto
import ru.lanlalix.features.order.model.dto.request.SaveCallFeedbackDto
import ru.lanlalix.features.order.model.dto.request.ViewedOrderDto
import vn.a_2
import vn.m_2
import app.annotations.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import app.annotations.POST
import app.annotations.n_2
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    @GET("v1/orders/search")
    fun searchOrders(@Query("track") track: String): m_2<List<OrderDto>>

    /**
     * The three list endpoints page through page and size query parameters, and all return the
     * same OrdersResponseDto shape.
     */
    @GET("v1/orders/archive")
    fun getArchivedOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): m_2<OrdersResponseDto>

    @GET("v1/orders/delivery")
    fun getDeliveringOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): m_2<OrdersResponseDto>

    @GET("v1/orders/sending")
    fun getSendingOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): m_2<OrdersResponseDto>

    @GET("v1/orders/search/history")
    fun getSearchHistory(): m_2<List<OrderDto>>

    /**
     * These calls return a_2 instead of m_2, so no response body is passed back.
     */
    @DELETE("v1/orders/{id}/search/history")
    fun deleteSearchHistory(@Path("id") id: String): a_2

    @POST("v1/orders/set-viewed-in-list")
    fun markViewedInList(@Body viewedOrderDtoList: List<ViewedOrderDto>): a_2

    /**
     * Archive moves take numeric ids in the body, while the path endpoints take ids as strings.
     */
    @POST("v1/orders/from-archive")
    fun restoreFromArchive(@Body orderIds: List<Long>): a_2

    @POST("v1/orders/to-archive")
    fun moveToArchive(@Body orderIds: List<Long>): a_2

    @GET("v3/orders/{orderId}/screen-one")
    suspend fun getScreenOne(@Path("orderId") id: String): OrderDetailOneDto

    /**
     * Lookup by order number returns the same OrderDetailOneDto but sits on v2, while lookup by id
     * is on v3.
     */
    @GET("v2/orders/by-number/{orderNum}/screen-one")
    suspend fun getScreenOneByNumber(@Path("orderNum") orderNum: String): OrderDetailOneDto

    @GET("v2/orders/{orderId}/screen-two")
    fun getScreenTwo(@Path("orderId") orderId: String): m_2<OrderDetailTwoDto>

    @POST("v1/orders/{orderId}/courier/save-feedback")
    fun saveCourierFeedback(
        @Path("orderId") id: String,
        @Body saveCallFeedbackDto: SaveCallFeedbackDto
    ): a_2

    /**
     * The datetime query is a plain String, so its format is set entirely by the caller.
     */
    @GET("v1/orders/{orderId}/department/info")
    fun getDepartmentInfo(@Path("orderId") id: String,
                          @Query("datetime") datetime: String): m_2<DepartmentDto>

    @GET("v1/orders/{orderId}/courier/coordinates")
    fun getCourierCoordinates(@Path("orderId") id: String,
                              @Query("datetime") dateTime: String): m_2<LatLonDto>

    /**
     * Suspend calls here return the DTO directly rather than an m_2 wrapper.
     */
    @GET("v1/courier-rating/tips/layoutId/{id}")
    suspend fun getTipsLayoutId(@Path("id") id: String): LayoutIdDto

    @POST("v1/courier-rating/save")
    suspend fun saveCourierRating(@Body requestDto: RateCourierRequestDto)

    @GET("v1/predict/get-available-operations/{id}")
    suspend fun getAvailableOperations(@Path("id") id: String): AvailableOperationsDto

    @GET("v1/orders/{orderId}/isParcelDelivering")
    suspend fun isParcelDelivering(@Path("orderId") orderId: String): ParcelDeliveringResponse

    @n_2("v1/orders/{orderId}")
    fun editOrderDetails(@Path("orderId") orderId: String,
                         @Body request: EditOrderDetailsRequestDto): m_2<Unit>
}
