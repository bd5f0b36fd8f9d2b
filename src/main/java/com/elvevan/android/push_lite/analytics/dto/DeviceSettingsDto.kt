package com.elvevan.android.push_lite.analytics.dto

import gl.Json
import gl.JsonClass

/**
 * DTO настроек
 *
 *
 * @property sendRemoteEvents признак отправки событий
 */
@JsonClass(generateAdapter = true)
internal data class DeviceSettingsDto(
    @Json(name = "sendRemoteEvents") val sendRemoteEvents: Boolean = false
)
