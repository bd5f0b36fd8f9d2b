/*
 * Data class with one required field, mapped to the JSON key deviceAddress; the paired adapter
 * rejects it when missing or null.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetCounterSyncRequest(
        @Json(name = "deviceAddress")
        val deviceAddress: DeviceAddressWrapper
)
