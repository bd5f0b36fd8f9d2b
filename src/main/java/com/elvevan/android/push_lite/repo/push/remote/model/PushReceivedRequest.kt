/*
 * Request body reporting that pushes were received: the device address, a lib string and the
 * server message ids. The property deviceAddressWrapper travels under the JSON key
 * "deviceAddress".
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushReceivedRequest(
    @Json(name = "deviceAddress") val deviceAddressWrapper: DeviceAddressWrapper,
    @Json(name = "lib") val lib: String,
    @Json(name = "serverMessageId") val serverMessageId: List<String>
)
