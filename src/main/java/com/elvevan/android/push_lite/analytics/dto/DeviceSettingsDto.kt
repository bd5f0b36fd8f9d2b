package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
