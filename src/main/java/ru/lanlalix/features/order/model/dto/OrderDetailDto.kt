/*
 * Holds one order's detail as read from JSON through Gson, with nested DTOs for the address,
 * status list, courier, child order and other sub-objects, and with dates, times and codes kept as
 * raw strings for later layers to parse.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property is nullable because Gson fills absent JSON keys with null, even on Kotlin
 * non-null types. Parsing matches the JsonName strings, not the property names, so "consignor"
 * lands in senderName and "pincode" in pinCode. Renaming a property is harmless, but editing an
 * annotation string breaks that key.
 */
data class OrderDetailDto(
    @JsonName("id")
    val id: String?,
    @JsonName("track")
    val track: String?,
    @JsonName("outerTrack")
    val outerTrack: String?,
    @JsonName("consignor")
    val senderName: String?,
    @JsonName("addressTo")
    val addressTo: OrderAddressDto?,
    @JsonName("isDeliveryToDoor")
    val isDeliveryToDoor: Boolean?,
    @JsonName("statusName")
    val statusName: String?,
    @JsonName("date")
    val date: String?,
    @JsonName("time")
    val time: String?,
    @JsonName("statuses")
    val statuses: List<OrderStatusDto>?,
    @JsonName("isChanging")
    val isChanging: Boolean?,
    @JsonName("isCancelling")
    val isCancelling: Boolean?,
    @JsonName("pincode")
    val pinCode: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("isArchived")
    val isArchived: Boolean?,
    @JsonName("isActive")
    val isActive: Boolean?,
    @JsonName("isOwn")
    val isOwn: Boolean?,
    @JsonName("name")
    val name: String?,
    @JsonName("courierRatingStatus")
    val courierRatingStatus: String?,
    @JsonName("courierRatingValue")
    val courierRatingValue: Int?,
    @JsonName("courierInfo")
    val courierInfo: CourierInfoDto?,
    @JsonName("get4Click")
    val get4Click: GetForClickDto?,
    @JsonName("requiredApprovalDateDelivery")
    val requiredApprovalDateDelivery: Boolean?,
    @JsonName("factParcelCount")
    val factParcelCount: Int?,
    @JsonName("factParcelWeight")
    val factParcelWeight: Double?,
    @JsonName("pickupCityName")
    val pickupCityName: String?,
    @JsonName("productCode")
    val productCode: String?,
    @JsonName("shipmentContent")
    val shipmentContent: String?,
    @JsonName("currentDeliveryAttempts")
    val currentDeliveryAttempts: Int?,
    @JsonName("endFreeStoreDate")
    val endFreeStoreDate: String?,
    @JsonName("childOrderInfo")
    val childOrderInfo: ChildOrderInfoDto?,
    @JsonName("dateType")
    val dateType: String?,
    @JsonName("controlDeliveryMoment")
    val controlDeliveryMoment: String?
)
