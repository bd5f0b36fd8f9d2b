/*
 * Gson request body carrying a single optional language code.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class LangRequest(
    @SerializedName("code")
    val code: String? = null,
)
