/*
 * JSON pair of push ids, where pushId is written under newPushId.
 */
package ru.lanlalix.features.push.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class PushTokenRequest(
    @b_2("newPushId")
    val pushId: String?,
    @b_2("oldPushId")
    val oldPushId: String?,
)
