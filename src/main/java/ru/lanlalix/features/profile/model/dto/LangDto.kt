/*
 * Gson model of a language: its code and name, both nullable.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class LangDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
)
