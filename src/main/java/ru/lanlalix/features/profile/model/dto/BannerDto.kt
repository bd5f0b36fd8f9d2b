/*
 * Gson model of a banner: a type string and a URL, both optional.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class BannerDto(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
