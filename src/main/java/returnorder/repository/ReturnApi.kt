/*
 * Declares the Retrofit HTTP endpoints of the order return flow under v1/return. They read an
 * order's return info, status, cities, pickup terminals, dates and intervals, save a pickup
 * address, and create a return from either an address or a terminal. Most calls return RxJava
 * Singles, which send nothing until subscribed; getReturnStatus and the two create calls are
 * suspend functions that run when called and throw on failure. Most calls carry the order id in
 * the path, while the create calls carry it inside the request body.
 */
package returnorder.repository

import io.reactivex.rxjava3.core.Single as RxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.lanlalix.data.JalleRaDto
import ru.lanlalix.features.order.model.dto.AvailableIntervalDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnCityDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnDepartmentDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnOrderInfoDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnStatusDataDto
import ru.lanlalix.features.returnOrder.data.dto.request.CreateReturnRequest.ReturnFromAddressRequest
import ru.lanlalix.features.returnOrder.data.dto.request.CreateReturnRequest.ReturnFromTerminalRequest
import ru.lanlalix.features.returnOrder.data.dto.request.SetAddressDto
import ru.lanlalix.features.returnOrder.data.dto.request.SetAddressIdRequest
import java.util.Date

interface ReturnApi {

    @GET("v1/return/get-order-info/{orderId}")
    fun getOrderInfo(
        @Path("orderId") orderId: String
    ): RxSingle<ReturnOrderInfoDto>

    /**
     * Both terminalId and addressId are non-null query parameters, so every call sends both, and a
     * caller picking up from one kind of place must still supply a value for the other.
     */
    @GET("v1/return/get-pickup-dates/{orderId}")
    fun getPickupDates(
        @Path("orderId") orderId: String,
        @Query("terminalId") terminalId: String,
        @Query("addressId") addressId: String
    ): RxSingle<List<Date>>

    /**
     * As a suspend call it returns the parsed body directly; ReturnRepository.loadReturnStatus
     * then converts its status codes through ReturnStatusParser.
     */
    @GET("v1/return/get-return-status/{orderId}")
    suspend fun getReturnStatus(
        @Path("orderId") orderId: String
    ): ReturnStatusDataDto

    /**
     * The reply carries an addressId, which ReturnMapper.addressIdMapper turns into a String.
     */
    @POST("v1/return/set-pickup-address/{orderId}")
    fun setPickupAddress(
        @Path("orderId") orderId: String,
        @Body request: SetAddressIdRequest
    ): RxSingle<SetAddressDto>

    /**
     * The text in query is sent unchanged as the query parameter, and the returned list becomes
     * City items through a ReturnMapper built with id 2.
     */
    @GET("v1/return/get-cities")
    fun getCities(
        @Query("query") query: String
    ) :RxSingle<List<ReturnCityDto>>

    @GET("v1/return/get-pickup-terminals/{orderId}")
    fun getPickupTerminals(
        @Path("orderId") orderId: String,
        @Query("cityId") cityId: String
    ): RxSingle<List<ReturnDepartmentDto>>

    /**
     * pickupDate is a plain String here, so the caller chooses its format;
     * ReturnMapper.intervalsMapper turns the returned list into AvailableInterval items.
     */
    @GET("v1/return/get-pickup-intervals/{orderId}")
    fun getPickupIntervals(
        @Path("orderId") orderId: String,
        @Query("addressId") addressId: String,
        @Query("pickupDate") pickupDate: String
    ): RxSingle<List<AvailableIntervalDto>>

    /**
     * The reply is nullable; ReturnRepository turns it into a JalleRa only when the reply, its url
     * and its imageUrl are all non-null.
     */
    @POST("v1/return/create-from-address")
    suspend fun createFromAddress(
        @Body request: ReturnFromAddressRequest
    ): JalleRaDto?

    @POST("v1/return/create-from-terminal")
    suspend fun createFromTerminal(
        @Body request: ReturnFromTerminalRequest
    ): JalleRaDto?
}
