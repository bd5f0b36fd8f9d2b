package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * dto обновления настроек аналитики
 *
 * @property pushDeviceInfo обязательная информация об устройстве
 */
@JsonClass(generateAdapter = true)
internal data class ManageSettingRequest(
    @Json(name = "pushDeviceInfo") val pushDeviceInfo: PushDeviceAnalyticsInfoDto
)
