/*
 * Converts a wire message into a PushMessage, flattening sentAt to its millis and prefixing the
 * id, so serverId "s1" with messageId "42" gives "s1:42".
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

internal fun PushMessageDto.toPushMessage(serverId: String): PushMessage {
    return PushMessage(
        fullMessage = this.fullMessage,
        messageId = serverId + ":" + messageId,
        read = this.read,
        secured = this.secured,
        sentAt = this.sentAt.millis,
        sessionKey = this.sessionKey,
        shortMessage = this.shortMessage,
        pushAttributes = this.pushAttributes
    )
}
