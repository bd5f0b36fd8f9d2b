/*
 * Response body that pairs a required nested address object under "deviceAddress" with an optional
 * "devicePubKey" string, read through DeviceAddressResponseJsonAdapter.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAddressResponse(
    @field:Json(name = "deviceAddress")
    val deviceAddressWrapper: DeviceAddressWrapper,
    @field:Json(name = "devicePubKey")
    val devicePubKey: String?
)
