package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wire-format model of one order in a list or a search result. Every property is nullable; the
 * numbers and flags come as strings and are parsed by the mapper, and absent text becomes empty.
 */
data class OrderDto(
    @b_2("id")
    val id: String?,
    @b_2("track")
    val track: String?,
    @b_2("outerTrack")
    val outerTrack: String?,
    @b_2("senderName")
    val senderName: String?,
    @b_2("addressTo")
    val addressTo: String?,
    @b_2("date")
    val date: String?,
    @b_2("time")
    val time: String?,
    @b_2("status")
    val status: String?,
    @b_2("viewed")
    val viewed: String?,
    @b_2("total")
    val total: Int?,
    @b_2("type")
    val type: String?,
    @b_2("isArchived")
    val isArchived: String?,
    @b_2("name")
    val name: String?,
    @b_2("paymentStatus")
    val paymentStatus: String?,
    @b_2("courierRatingStatus")
    val courierRatingStatus: String?,
    @b_2("courierRatingValue")
    val courierRatingValue: String?,
    @b_2("returnStatus")
    val returnStatus: String?,
    @b_2("pickupReady")
    val pickupReady: String?,
    @b_2("requiredApprovalDateDelivery")
    val requiredApprovalDateDelivery: String?,
    @b_2("deliveryToDoor")
    val deliveryToDoor: String?,
    @b_2("currency")
    val currency: String?,
    @b_2("statusName")
    val statusName: String?
)
