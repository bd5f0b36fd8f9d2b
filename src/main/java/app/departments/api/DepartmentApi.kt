/*
 * Declares the Retrofit endpoints for department data: one department by id, departments inside a
 * latitude/longitude box (paged or light), keyword search, the full list and the available
 * filters. Every call except getDepartmentSuspend returns an RxJava Single, so no request is sent
 * until something subscribes. Most calls take the datetime as a query string.
 */
package app.departments.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.lanlalix.features.departments.model.dto.DepartmentDetailDto
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.departments.model.dto.DepartmentFilterDto
import ru.lanlalix.features.departments.model.dto.DepartmentsResponseDto
import io.reactivex.rxjava3.core.Single

interface DepartmentApi {
    @GET("v1/departments/{id}")
    fun getDepartment(@Path("id") id: String, @Query("datetime") time: String): Single<DepartmentDetailDto>

    /**
     * Same path as getDepartment, but it returns the DTO directly instead of wrapping it in Single.
     */
    @GET("v1/departments/{id}")
    suspend fun getDepartmentSuspend(@Path("id") id: String, @Query("datetime") time: String): DepartmentDetailDto

    /**
     * The Int parameter named lon is sent as the size query, not as a coordinate. The filter is
     * sent unencoded, so callers must pass it already percent-encoded. Retrofit leaves out a query
     * whose value is null, so null locationGeoX or locationGeoY simply drops that parameter.
     */
    @GET("v2/departments/box")
    fun getDepartmentsInBox(
        @Query("page") page: Int,
        @Query("size") lon: Int,
        @Query("datetime") time: String,
        @Query("lat1") topLeftLat: Double,
        @Query("lon1") topLeftLon: Double,
        @Query("lat2") bottomRightLat: Double,
        @Query("lon2") bottomRightLon: Double,
        @Query(value = "filter", encoded = true) filter: String,
        @Query("locationGeoX") locationGeoX: Double?,
        @Query("locationGeoY") locationGeoY: Double?
    ): Single<DepartmentsResponseDto>

    @GET("v1/departments/search")
    fun searchDepartments(@Query("keyword") query: String, @Query("datetime") time: String): Single<List<DepartmentDto>>

    /**
     * Every department, for the departments map's background refresh.
     */
    @GET("v1/departments")
    fun fetch(): Single<List<DepartmentDto>>

    @GET("v1/departments/filters")
    fun getFilters(): Single<List<DepartmentFilterDto>>

    /**
     * Takes the same box and filter as getDepartmentsInBox but has no page, size or location
     * parameters, and returns a plain list instead of a response wrapper.
     */
    @GET("v1/departments/light-box")
    fun getDepartmentsLightBox(
        @Query("datetime") time: String,
        @Query("lat1") topLeftLat: Double,
        @Query("lon1") topLeftLon: Double,
        @Query("lat2") bottomRightLat: Double,
        @Query("lon2") bottomRightLon: Double,
        @Query(value = "filter", encoded = true) filter: String
    ): Single<List<DepartmentDto>>
}
