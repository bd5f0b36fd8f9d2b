package ru.velrovio.sdk.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrovio.sdk.helpers.PayType
import ru.velrovio.sdk.models.PaymentInfoData
import ru.velrovio.sdk.network.models.PublicIdData

/**
 * The SDK's payment server (its address is the app's manifest meta-data
 * `ru.velrovio.sdk.serverUrl`). Each answer is a [BasicResponse]; an error's body is a BasicError.
 */
internal interface TipsApi {

    /** The layout [publicId]: its receiver, presets and payment page. */
    @GET("v1/public-id/{publicId}")
    suspend fun getPublicId(@Path("publicId") publicId: String): BasicResponse<PublicIdData>

    /** Sends a tip of [info] to the layout [publicId], paid by [payType]; the answer's data is the payment's link. */
    @POST("v1/pay/{publicId}")
    suspend fun pay(
        @Path("publicId") publicId: String,
        @Query("payType") payType: PayType,
        @Body info: PaymentInfoData,
    ): BasicResponse<String>
}
