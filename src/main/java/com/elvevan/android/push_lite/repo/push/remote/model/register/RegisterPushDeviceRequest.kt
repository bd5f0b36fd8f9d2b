/*
 * Registration request body: an optional address object under "deviceAddress" and required device
 * info under "pushDeviceInfo", held in the Kotlin property pushDeviceAnalyticsInfoDto.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushDeviceInfoDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPushDeviceRequest(
    @field:Json(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper?,
    @field:Json(name = "pushDeviceInfo")
    val pushDeviceAnalyticsInfoDto: PushDeviceInfoDto,
)
