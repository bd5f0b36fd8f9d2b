package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO ответа с настройками аналитики
 *
 * @property deviceSettings ответ с настройками
 */
@JsonClass(generateAdapter = true)
internal data class ManageSettingResponse(
    @Json(name = "deviceSettings") val deviceSettings: DeviceSettingsDto
)
