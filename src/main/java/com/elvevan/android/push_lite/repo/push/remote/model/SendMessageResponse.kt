package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.SentAtDto
import gl.i_2
import gl.l_2

/**
 * Both fields are required. The response fails to parse without messageId or sentAt.
 */
@l_2(generateAdapter = true)
internal data class SendMessageResponse(
    @i_2(name = "messageId")
    val messageId: String,
    @i_2(name = "sentAt")
    val sentAt: SentAtDto
)
