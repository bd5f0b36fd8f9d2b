/*
 * A new and an old push token with a sent flag, default false.
 */
package ru.lanlalix.features.push.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Stops R8 or ProGuard from stripping or renaming it.
 */
@Keep
data class PushToken(
    @b_2("newToken")
    val newToken: String?,
    @b_2("oldToken")
    val oldToken: String?,
    @b_2("wasSend")
    val wasSend: Boolean? = false
)
