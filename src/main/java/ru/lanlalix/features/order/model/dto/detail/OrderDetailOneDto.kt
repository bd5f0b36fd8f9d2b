/*
 * Holds the detail of one order as Gson reads it from JSON, with each property tied to its JSON
 * key by SerializedName, imported under the alias b_2. Nested objects such as statuses, courier
 * info, address and child order are parsed by their own DTO types. Every field is nullable, so
 * each reader must handle null for any key the payload leaves out.
 */
package ru.lanlalix.features.order.model.dto.detail

import ru.lanlalix.data.JalleRaDto
import ru.lanlalix.features.order.model.dto.ChildOrderInfoDto
import ru.lanlalix.features.order.model.dto.CourierInfoDto
import ru.lanlalix.features.order.model.dto.OrderAddressDto
import ru.lanlalix.features.order.model.dto.OrderStatusDto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation strings, not the property names, set the JSON keys, so "pincode" still fills
 * pinCode after any rename. Flags are Boolean?, so a missing flag is null, not false, and the
 * caller picks the default. Dates and time intervals stay raw strings, left for consumers to
 * parse.
 */
data class OrderDetailOneDto(
    @b_2("id")
    val id: String?,
    @b_2("orderNum")
    val orderNum: String?,
    @b_2("externalOrderNum")
    val externalOrderNum: String?,
    @b_2("currentStatusName")
    val currentStatusName: String?,
    @b_2("deliveryDate")
    val deliveryDate: String?,
    @b_2("deliveryDateType")
    val deliveryDateType: String?,
    @b_2("controlDeliveryDate")
    val controlDeliveryDate: String?,
    @b_2("orderReceiveTimeInterval")
    val orderReceiveTimeInterval: String?,
    @b_2("endFreeStoreDate")
    val endFreeStoreDate: String?,
    @b_2("statuses")
    val statuses: List<OrderStatusDto>?,
    @b_2("isChanging")
    val isChanging: Boolean?,
    @b_2("isCancelling")
    val isCancelling: Boolean?,
    @b_2("isDeliveryToDoor")
    val isDeliveryToDoor: Boolean?,
    @b_2("pincode")
    val pinCode: String?,
    @b_2("type")
    val type: String?,
    @b_2("isArchived")
    val isArchived: Boolean?,
    @b_2("name")
    val name: String?,
    @b_2("isActive")
    val isActive: Boolean?,
    @b_2("isOwn")
    val isOwn: Boolean?,
    @b_2("courierRatingStatus")
    val courierRatingStatus: String?,
    @b_2("courierRatingValue")
    val courierRatingValue: Int?,
    @b_2("courierInfo")
    val courierInfo: CourierInfoDto?,
    @b_2("jalleRa")
    val jalleRa: JalleRaDto?,
    @b_2("requiredApprovalDateDelivery")
    val requiredApprovalDateDelivery: Boolean?,
    @b_2("childOrder")
    val childOrder: ChildOrderInfoDto?,
    @b_2("currentDeliveryAttempts")
    val currentDeliveryAttempts: String?,
    @b_2("planPickupDate")
    val planPickupDate: String?,
    @b_2("planPickupTimeInterval")
    val planPickupTimeInterval: String?,
    @b_2("addressTo")
    val addressTo: OrderAddressDto?,
    @b_2("isCalendarAvailable")
    val isCalendarAvailable: Boolean?,
    @b_2("messageClientDebt")
    val messageClientDebt: String?
)
