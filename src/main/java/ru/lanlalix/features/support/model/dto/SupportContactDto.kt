/*
 * A support contact as read by Gson. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves that field null.
 */
package ru.lanlalix.features.support.model.dto

import com.google.gson.annotations.SerializedName

data class SupportContactDto(
    @SerializedName("amplitudeId") val amplitudeId: String? = null,
    @SerializedName("contact") val contact: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("androidScheme") val androidScheme: String? = null,
    @SerializedName("gplayId") val gplayId: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
