/*
 * Request or response body carrying one device address under the JSON key "deviceAddress".
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAddressWrapper(
    @field:Json(name = "deviceAddress")
    val deviceAddress: String
)
