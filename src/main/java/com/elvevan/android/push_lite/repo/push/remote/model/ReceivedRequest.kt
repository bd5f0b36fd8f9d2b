package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import gl.i_2
import gl.l_2

/**
 * Every field is required. A missing or null value fails parsing in ReceivedRequestJsonAdapter.
 */
@l_2(generateAdapter = true)
internal data class ReceivedRequest(
    @i_2(name = "deviceAddress")
    val deviceAddress: DeviceAddressWrapper,
    @i_2(name = "receivedMessageId")
    val receivedMessageId: List<String>
)
