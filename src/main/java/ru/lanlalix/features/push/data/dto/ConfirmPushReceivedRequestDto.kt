/*
 * JSON pair of nullable push and message ids, both under their own names.
 */
package ru.lanlalix.features.push.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ConfirmPushReceivedRequestDto(
    @b_2("pushId")
    val pushId: String?,
    @b_2("messageId")
    val messageId: String?
)
