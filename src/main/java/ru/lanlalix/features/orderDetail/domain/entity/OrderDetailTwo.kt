/*
 * Describes one order's details as Gson maps them from JSON. Each property is tied to its JSON key
 * by a serialized-name annotation. The properties cover both addresses, the parcel count and
 * weight, the parcel list, the service and delivery flags, and the consignee phones.
 */
package ru.lanlalix.features.orderDetail.domain.entity

import order.detail.model.Parcel as Parcel2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null property
 * holding null; only externalOrderNum and isArchived are declared nullable.
 */
data class OrderDetailTwo(@b_2("id")
    val id: String,
    @b_2("orderNum")
    val orderNum: String,
    @b_2("externalOrderNum")
    val externalOrderNum: String?,
    @b_2("consignor")
    val consignor: String,
    @b_2("consignee")
    val consignee: String,
    @b_2("consigneeContact")
    val consigneeContact: String,
    @b_2("addressTo")
    val addressTo: OrderAddress,
    @b_2("addressFrom")
    val addressFrom: OrderAddress,
    @b_2("factParcelCount")
    val factParcelCount: Int,
    @b_2("factParcelWeight")
    val factParcelWeight: Double,
    @b_2("parcels")
    val parcels: List<Parcel2>,
    @b_2("serviceCode")
    val serviceCode: String,
    @b_2("isDeliveryToDoor")
    val isDeliveryToDoor: Boolean,
    @b_2("shipmentContent")
    val shipmentContent: String,
    @b_2("isChanging")
    val isChanging: Boolean,
    @b_2("isArchived")
    val isArchived: Boolean?,
    @b_2("isChangeAddressMessage")
    val isChangeAddressMessage: Boolean,
    @b_2("consigneePhone")
    val consigneePhone: String,
    @b_2("newConsigneePhone")
    val newConsigneePhone: String,
    @b_2("isB2B")
    val isB2B: Boolean
)
