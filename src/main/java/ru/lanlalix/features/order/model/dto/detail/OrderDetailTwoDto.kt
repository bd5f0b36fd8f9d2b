/*
 * Holds one order's detail as Gson decodes it from JSON, with the aliased SerializedName
 * annotation binding each property to its JSON key. The addresses and the parcel list are decoded
 * into their own nested types.
 */
package ru.lanlalix.features.order.model.dto.detail

import ru.lanlalix.features.order.model.dto.OrderAddressDto
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so a key missing from the response becomes null, and callers must
 * handle that rather than rely on defaults.
 */
data class OrderDetailTwoDto(
    @b_2("id")
    val id: String?,
    @b_2("orderNum")
    val orderNum: String?,
    @b_2("externalOrderNum")
    val externalOrderNum: String?,
    @b_2("consignorAddress")
    val consignorAddress: String?,
    @b_2("consignor")
    val consignor: String?,
    @b_2("consigneeAddress")
    val consigneeAddress: String?,
    @b_2("consignee")
    val consignee: String?,
    @b_2("addressTo")
    val addressTo: OrderAddressDto?,
    @b_2("addressFrom")
    val addressFrom: OrderAddressDto?,
    @b_2("factParcelCount")
    val factParcelCount: Int?,
    @b_2("factParcelWeight")
    val factParcelWeight: Double?,
    @b_2("parcels")
    val parcels: List<ParcelDto>?,
    @b_2("serviceCode")
    val serviceCode: String?,
    @b_2("isDeliveryToDoor")
    val isDeliveryToDoor: Boolean?,
    @b_2("shipmentContent")
    val shipmentContent: String?,
    @b_2("isChanging")
    val isChanging: Boolean?,
    @b_2("isArchived")
    val isArchived: Boolean?,
    @b_2("isChangeAddressMessage")
    val isChangeAddressMessage: Boolean?,
    @b_2("consigneeContact")
    val consigneeContact: String?,
    @b_2("consigneePhone")
    val consigneePhone: String?,
    @b_2("newConsigneePhone")
    val newConsigneePhone: String?,
    @b_2("isB2B")
    val isB2B: Boolean?,
) {
    /**
     * Parcel dimensions and weight arrive as strings, unlike the order-level factParcelWeight,
     * which is a Double, so any arithmetic on them needs parsing first.
     */
    data class ParcelDto(
        @b_2("parcelId")
        val parcelId: String?,
        @b_2("length")
        val length: String?,
        @b_2("width")
        val width: String?,
        @b_2("height")
        val height: String?,
        @b_2("weight")
        val weight: String?,
    )
}
