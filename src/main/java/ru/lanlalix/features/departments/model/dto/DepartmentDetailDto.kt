/*
 * Gson model for a department's detail response, with each field bound to its JSON key by
 * SerializedName. Every field is nullable because Gson leaves keys missing from the JSON as null,
 * and several Kotlin names differ from their keys.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class DepartmentDetailDto(
    @b_2("code") val code: String?,
    @b_2("name") val name: String?,
    @b_2("lat") val lat: Double?,
    @b_2("lon") val lon: Double?,
    @b_2("address") val addressFull: String?,
    @b_2("addressShort") val addressShort: String?,
    @b_2("isOpen") val isOpen: Boolean?,
    @b_2("worktime") val todayWorkingHours: String?,
    @b_2("descript") val addressDescription: String?,
    @b_2("limits") val limits: List<String>?,
    @b_2("worktimes") val workingHourDtos: List<WorkingHoursDto>?,
    @b_2("departmentPhotosUrl") val departmentPhotosUrl: List<String>?,
    @b_2("phone") val phone: String?,
)
