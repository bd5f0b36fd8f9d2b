/*
 * JSON model for a device address, a content string and a system flag; the Kotlin property
 * isSystemMessage is read and written under the JSON key systemType.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageRequest(
    @Json(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper,
    @Json(name = "content")
    val content: String,
    @Json(name = "systemType")
    val isSystemMessage: Boolean
)
