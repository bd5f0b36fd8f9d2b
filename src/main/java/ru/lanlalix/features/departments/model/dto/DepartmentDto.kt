/*
 * Gson model for a department in a list, using the same keys as the detail model's first eight
 * fields, with worktime read into workingHours.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class DepartmentDto(
    @b_2("code") val code: String?,
    @b_2("name") val name: String?,
    @b_2("lat") val lat: Double?,
    @b_2("lon") val lon: Double?,
    @b_2("address") val addressFull: String?,
    @b_2("addressShort") val addressShort: String?,
    @b_2("isOpen") val isOpen: Boolean?,
    @b_2("worktime") val workingHours: String?,
)
