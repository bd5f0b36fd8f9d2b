/*
 * Paged department response: content holds one page, and number, size, totalElements and
 * totalPages describe the paging; each is null when omitted.
 */
package ru.lanlalix.features.departments.model.dto

import com.google.gson.annotations.SerializedName

data class DepartmentsResponseDto(
    @SerializedName("content")
    val content: List<DepartmentDto>?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("totalElements")
    val totalElements: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?
)
