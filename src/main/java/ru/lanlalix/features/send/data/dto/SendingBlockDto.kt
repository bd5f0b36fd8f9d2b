/*
 * Holds one content block with title, description, imageUrl and url, each nullable, parsed by
 * Gson.
 */
package ru.lanlalix.features.send.data.dto

import com.google.gson.annotations.SerializedName

data class SendingBlockDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("url") val url: String?
)
