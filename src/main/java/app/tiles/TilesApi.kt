package app.tiles

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import ru.lanlalix.features.order.tiles.data.dto.ObreToResponseDto
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto
import ru.lanlalix.features.order.tiles.data.dto.TileActionDto

/**
 * The tiles shown above each orders-list tab (orders to rate, to pay, to return, promos). The
 * code names no endpoint for them, so the paths under v1/tiles/ are this project's own choice,
 * for the backend stand-in (stubs/backend) to answer; each returns a JSON list of tiles.
 */
interface TilesApi {

    /** Tiles of the delivery tab. */
    @GET("v1/tiles/delivery")
    fun getDeliveryTiles(): Single<List<TileActionDto>>

    /** Tiles of the sending tab. */
    @GET("v1/tiles/sending")
    fun getSendingTiles(): Single<List<TileActionDto>>

    /** Tiles of the archive tab. */
    @GET("v1/tiles/archive")
    fun getArchiveTiles(): Single<List<TileActionDto>>

    /**
     * The orders behind an orders tile: [url] is the tile's own list address, [page] counts from 0.
     */
    @GET
    fun getTileOrders(@Url url: String, @Query("page") page: Int): Single<ObreToResponseDto>

    /** The promos behind a promo tile, at the tile's own list address [url]. */
    @GET
    fun getTilePromos(@Url url: String): Single<PromosResponseDto>
}
