/*
 * Request body whose Kotlin property time is written under the JSON key "datetime".
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName

data class DepartmentRequest(
    @SerializedName("datetime")
    val time: String,
    @SerializedName("filter")
    val filter: String?,
    @SerializedName("codes")
    val codes: List<String>,
)
