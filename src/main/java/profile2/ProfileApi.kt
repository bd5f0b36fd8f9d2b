package profile2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.lanlalix.features.profile.model.dto.BannerDto
import ru.lanlalix.features.profile.model.dto.ChangeProfileRequest
import ru.lanlalix.features.profile.model.dto.CurrentVersionDto
import ru.lanlalix.features.profile.model.dto.LogoutRequest
import ru.lanlalix.features.profile.model.dto.ProfileDto
import io.reactivex.rxjava3.core.Single

interface ProfileApi {

    @GET("v1/profile")
    suspend fun getProfile(): ProfileDto

    @PUT("v1/profile")
    suspend fun updateProfile(@Body request: ChangeProfileRequest): ProfileDto

    /**
     * The banner place is fixed in the query string, so callers cannot ask for another placement.
     */
    @GET("v1/banner?place=startBannerForAuthUser")
    suspend fun getBanner(): BannerDto

    @POST("v1/logout")
    suspend fun logout(@Body request: LogoutRequest)

    /**
     * Not a suspend function, unlike the others: the result comes back as a Single. The version string
     * fills a single path segment.
     */
    @GET("v1/mobile-app-version/{currentAppVersionNumber}")
    fun getCurrentVersion(@Path("currentAppVersionNumber") currentAppVersionNumber: String): Single<CurrentVersionDto>
}
