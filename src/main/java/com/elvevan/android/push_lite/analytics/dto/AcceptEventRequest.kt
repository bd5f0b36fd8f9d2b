package com.elvevan.android.push_lite.analytics.dto

import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO загрузки события
 *
 * @property pushDeviceInfo обязательная информация об устройстве
 */
@JsonClass(generateAdapter = true)
internal data class AcceptEventRequest(
    @Json(name = "event") val event: EventDto,
    @Json(name = "pushDeviceInfo") val pushDeviceInfo: PushDeviceAnalyticsInfoDto
)
