package api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.lanlalix.features.profile.address.data.dto.SuggestAddressDto

/**
 * The backend's address API as Retrofit builds it (Koin creates it with `Retrofit.create`): only the
 * address suggestions that the address fields ask for as the user types.
 *
 * The path `v1/address/suggest` and its query names are this project's own choice, made for the
 * backend stand-in (`stubs/backend`), as no file names the real endpoint.
 */
interface HttpClientProvider {

    /** Up to [count] addresses that match the typed [query], best first. */
    @GET("v1/address/suggest")
    fun suggest(@Query("query") query: String, @Query("count") count: Int): Single<List<SuggestAddressDto>>
}
