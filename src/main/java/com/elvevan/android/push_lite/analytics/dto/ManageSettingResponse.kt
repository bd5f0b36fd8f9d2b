package com.elvevan.android.push_lite.analytics.dto

import gl.Json
import gl.JsonClass

/**
 * DTO ответа с настройками аналитики
 *
 * @property deviceSettings ответ с настройками
 */
@JsonClass(generateAdapter = true)
internal data class ManageSettingResponse(
    @Json(name = "deviceSettings") val deviceSettings: DeviceSettingsDto
)
