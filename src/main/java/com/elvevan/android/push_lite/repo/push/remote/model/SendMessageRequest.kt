package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import gl.i_2
import gl.l_2

/**
 * isSystemMessage travels under the JSON name "systemType". All three fields are required.
 */
@l_2(generateAdapter = true)
internal data class SendMessageRequest(
    @i_2(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper,
    @i_2(name = "content")
    val content: String,
    @i_2(name = "systemType")
    val isSystemMessage: Boolean
)
