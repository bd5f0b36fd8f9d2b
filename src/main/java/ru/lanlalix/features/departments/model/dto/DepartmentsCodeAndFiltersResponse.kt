/*
 * Response that pairs a list of codes with filter options, each parsed as DepartmentFilterDto.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName

data class DepartmentsCodeAndFiltersResponse(
    @SerializedName("codes")
    val codes: List<String>,
    @SerializedName("filters")
    val filters: List<DepartmentFilterDto>,
)
