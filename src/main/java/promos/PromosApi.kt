package promos

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto

/**
 * The promos behind the promo screen (SyneLixActionFragment). No file names their endpoint, so
 * the path is this project's own, the one the promo tiles' lists use (stubs/backend
 * TilesRoutes.kt): a category's promos, or one promo as a page of one.
 */
interface PromosApi {

    /** The promos of the category [categoryId]. */
    @GET("v1/promos")
    fun getPromos(@Query("categoryId") categoryId: String?): Single<PromosResponseDto>

    /** The promo [promoId], as a page that holds it alone. */
    @GET("v1/promos")
    suspend fun getPromo(@Query("promoId") promoId: String?): PromosResponseDto
}
