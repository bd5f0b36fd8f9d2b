/*
 * Flags for which order edits the server allows, plus an optional message about changing
 * department.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class AvailableOperationsDto(
    @b_2("cancelOrder")
    val canCancelOrder: Boolean,
    @b_2("changeDate")
    val canChangeDate: Boolean,
    @b_2("changeDepartment")
    val canChangeDepartment: Boolean,
    @b_2("changeAddress")
    val canChangeAddress: Boolean,
    @b_2("changeEntrance")
    val canChangeExtraData: Boolean,
    @b_2("changeConsignee")
    val canChangeConsignee: Boolean,
    @b_2("changeConsigneeContact")
    val canChangeConsigneeContact: Boolean,
    @b_2("changeConsigneeContactPhone")
    val canChangeConsigneeContactPhone: Boolean,
    @b_2("messageChangeDepartment")
    val messageChangeDepartment: String?
)
