package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.dto.AcceptEventRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingRequest
import com.elvevan.android.push_lite.analytics.dto.ManageSettingResponse
import com.elvevan.android.push_lite.repo.push.arch.Result
import app.annotations.a_2
import app.annotations.o_2
import app.annotations.y_2

/**
 * Transport for the analytics endpoints. Each call takes the full URL, and a failure comes back as
 * Result.Fail carrying its cause.
 */
internal interface AnalyticsApi {

    @o_2
    suspend fun acceptEvent(
        @y_2 url: String,
        @a_2 acceptEventRequest: AcceptEventRequest,
    ): Result<Unit>

    @o_2
    suspend fun manageSettings(
        @y_2 url: String,
        @a_2 manageSettingRequest: ManageSettingRequest,
    ): Result<ManageSettingResponse>

}
