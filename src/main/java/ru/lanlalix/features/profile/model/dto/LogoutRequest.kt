/*
 * Logout request body; pushId has no default, so callers must pass it, possibly as null.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("pushId")
    val pushId: String?,
)
