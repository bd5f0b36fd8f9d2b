/*
 * Gson model of a survey prompt: its link, text and image value, each nullable.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class SurveyDto(
    @SerializedName("surveyUrl")
    val surveyUrl: String?,
    @SerializedName("surveyText")
    val surveyText: String?,
    @SerializedName("surveyImg")
    val surveyImg: String?
)
