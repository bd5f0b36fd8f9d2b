/*
 * Per-day working-hours entry parsed by Gson; day, isNow and worktime are all nullable.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName

data class WorkingHoursDto(
    @SerializedName("day")
    val day: String?,
    @SerializedName("isNow")
    val isNow: Boolean?,
    @SerializedName("worktime")
    val worktime: String?
)
