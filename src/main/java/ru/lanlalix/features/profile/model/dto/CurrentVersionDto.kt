/*
 * Gson model holding one optional update string from the JSON key update.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class CurrentVersionDto(
    @SerializedName("update")
    val update: String? = null,
)
