/*
 * Gson-mapped department filter option; every field is nullable, so JSON keys that are absent
 * become null.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName

data class DepartmentFilterDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("selected")
    val selected: Boolean?
)
