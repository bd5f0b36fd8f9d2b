/*
 * Two nullable permission flags, createOrder and payTips, mapped to JSON keys of the same names.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class UserPermissionsDto(
    @b_2("createOrder")
    val createOrder: Boolean?,
    @b_2("payTips")
    val payTips: Boolean?
)
