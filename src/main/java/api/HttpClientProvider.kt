package api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.lanlalix.features.profile.address.data.dto.SuggestAddressDto
import ru.lanlalix.features.profile.address.data.dto.UserAddressRequest

/**
 * The backend's address API as Retrofit builds it (Koin creates it with `Retrofit.create`): the
 * address suggestions that the address fields ask for as the user types, the address at a point
 * of the address form's map, the saving of an address from the address form and the deletion of a
 * saved address from the my-addresses list.
 *
 * The paths `v1/address/suggest`, `v1/address/geocode`, `v1/address` and `v1/address/{id}` and their parameter names are this
 * project's own choice, made for the backend stand-in (`stubs/backend`), as no file names the real
 * endpoints.
 */
interface HttpClientProvider {

    /** Up to [count] addresses that match the typed [query], best first. */
    @GET("v1/address/suggest")
    fun suggest(@Query("query") query: String, @Query("count") count: Int): Single<List<SuggestAddressDto>>

    /** The known address nearest to ([lat], [lon]) within [radius] metres; no address when none is. */
    @GET("v1/address/geocode")
    fun geocode(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("radius") radius: Int): Single<SuggestAddressDto>

    /**
     * Saves [request] among the user's addresses (the address form's save): a new address, or the
     * saved one of its id.
     */
    @POST("v1/address")
    fun saveAddress(@Body request: UserAddressRequest): Completable

    /** Deletes the user's saved address [id] (the my-addresses list's delete icon). */
    @DELETE("v1/address/{id}")
    suspend fun deleteAddress(@Path("id") id: String)
}
