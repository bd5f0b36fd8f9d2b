/*
 * Holds one push message as it is read from or written to JSON through Moshi.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; a JSON null or an absent key for a non-null property such as
 * messageId or sentAt fails the read.
 */
@JsonClass(generateAdapter = true)
data class PushMessageDto(
    @Json(name = "fullMessage") val fullMessage: String?,
    @Json(name = "messageId") val messageId: String,
    @Json(name = "read") val read: Boolean,
    @Json(name = "secured") val secured: Boolean,
    @Json(name = "sentAt") val sentAt: SentAtDto,
    @Json(name = "sessionKey") val sessionKey: String?,
    @Json(name = "shortMessage") val shortMessage: String,
    @Json(name = "pushAttributes") val pushAttributes: Map<String, String>?
)
