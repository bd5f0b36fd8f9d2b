/*
 * Declares the Retrofit calls for device analytics. Each call takes its full target address
 * through @Url, so callers must build the URL themselves, and answers in the push module's own
 * Result type instead of throwing.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.dto.AcceptEventRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingResponse
import com.elvevan.android.push_lite.repo.push.arch.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface AnalyticsApi {

    @POST
    suspend fun acceptEvent(
        @Url url: String,
        @Body acceptEventRequest: AcceptEventRequest,
    ): Result<Unit>

    @POST
    suspend fun manageSettings(
        @Url url: String,
        @Body manageSettingRequest: ManageSettingRequest,
    ): Result<ManageSettingResponse>

}
