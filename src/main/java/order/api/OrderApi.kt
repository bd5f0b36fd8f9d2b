/*
 * Retrofit declarations for order endpoints: track search and search history, paged archive,
 * delivering and sending lists, bulk moves into and out of the archive, the two detail screens,
 * courier feedback, rating and location, and editing an order. Two call styles are mixed. Rx
 * methods return Single or Completable and run when subscribed. Suspend methods run inside a
 * coroutine and return the parsed body or throw. Callers must use the matching style for each
 * method.
 */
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    /**
     * The track text goes into the track query parameter, and all matching orders come back as a
     * flat list with no paging.
     */
    @GET("v1/orders/search")
    fun searchOrders(@Query("track") track: String): Single<List<OrderDto>>

    /**
     * The archive, delivering and sending lists share the same page and size query pair, and each
     * returns an OrdersResponseDto page.
     */
    @GET("v1/orders/archive")
    fun getArchivedOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<OrdersResponseDto>

    @GET("v1/orders/delivery")
    fun getDeliveringOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<OrdersResponseDto>

    @GET("v1/orders/sending")
    fun getSendingOrders(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<OrdersResponseDto>

    @GET("v1/orders/search/history")
    fun getSearchHistory(): Single<List<OrderDto>>

    /**
     * These calls return Completable instead of Single, so no response body is passed back.
     */
    @DELETE("v1/orders/{id}/search/history")
    fun deleteSearchHistory(@Path("id") id: String): Completable

    /**
     * The whole list is serialized as one JSON array in the request body, so several orders are
     * marked in a single request.
     */
    @POST("v1/orders/set-viewed-in-list")
    fun markViewedInList(@Body viewedOrderDtoList: List<ViewedOrderDto>): Completable

    /**
     * Order ids in these bulk bodies are Longs, while path ids elsewhere in this interface are
     * Strings.
     */
    @POST("v1/orders/from-archive")
    fun restoreFromArchive(@Body orderIds: List<Long>): Completable

    @POST("v1/orders/to-archive")
    fun moveToArchive(@Body orderIds: List<Long>): Completable

    /**
     * Screen one can be loaded by order id through v3 or by order number through v2, and both give
     * the same DTO type.
     */
    @GET("v3/orders/{orderId}/screen-one")
    suspend fun getScreenOne(@Path("orderId") id: String): OrderDetailOneDto

    @GET("v2/orders/by-number/{orderNum}/screen-one")
    suspend fun getScreenOneByNumber(@Path("orderNum") orderNum: String): OrderDetailOneDto

    /**
     * Screen two still uses an Rx Single, unlike the suspend screen-one calls.
     */
    @GET("v2/orders/{orderId}/screen-two")
    fun getScreenTwo(@Path("orderId") orderId: String): Single<OrderDetailTwoDto>

    @POST("v1/orders/{orderId}/courier/save-feedback")
    fun saveCourierFeedback(
        @Path("orderId") id: String,
        @Body saveCallFeedbackDto: SaveCallFeedbackDto
    ): Completable

    /**
     * The datetime query value is passed through as an unchecked String, so the caller must supply
     * it in the format the server expects.
     */
    @GET("v1/orders/{orderId}/department/info")
    fun getDepartmentInfo(@Path("orderId") id: String,
                          @Query("datetime") datetime: String): Single<DepartmentDto>

    /**
     * Uses the same datetime query convention as getDepartmentInfo.
     */
    @GET("v1/orders/{orderId}/courier/coordinates")
    fun getCourierCoordinates(@Path("orderId") id: String,
                              @Query("datetime") dateTime: String): Single<LatLonDto>

    /**
     * Suspend calls here return the DTO directly rather than a Single wrapper.
     */
    @GET("v1/courier-rating/tips/layoutId/{id}")
    suspend fun getTipsLayoutId(@Path("id") id: String): LayoutIdDto

    /**
     * Has no declared return type, so success is signalled only by returning normally.
     */
    @POST("v1/courier-rating/save")
    suspend fun saveCourierRating(@Body requestDto: RateCourierRequestDto)

    @GET("v1/predict/get-available-operations/{id}")
    suspend fun getAvailableOperations(@Path("id") id: String): AvailableOperationsDto

    @GET("v1/orders/{orderId}/isParcelDelivering")
    suspend fun isParcelDelivering(@Path("orderId") orderId: String): ParcelDeliveringResponse

    /**
     * A PATCH whose body holds the edited details; the Single emits Unit on success.
     */
    @PATCH("v1/orders/{orderId}")
    fun editOrderDetails(@Path("orderId") orderId: String,
                         @Body request: EditOrderDetailsRequestDto): Single<Unit>
}
