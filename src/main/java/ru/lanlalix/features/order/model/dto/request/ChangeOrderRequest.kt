/*
 * Holds the JSON body for changing an order: Gson's SerializedName, imported as b_2, maps each
 * private property to its wire key.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only orderId has no default, so a caller fills in just the parts it changes; departmentId goes
 * out under the key departmentCode.
 */
class ChangeOrderRequest(
    @b_2("id") private val orderId: Long?,
    @b_2("date") private val date: String? = null,
    @b_2("intervalId") private val intervalId: Long? = null,
    @b_2("departmentCode") private val departmentId: String? = null,
    @b_2("address") private val address: String? = null,
    @b_2("entranceInfo") private val entranceInfo: EntranceInfoRequest? = null,
    @b_2("consignee") private val consignee: String? = null,
    @b_2("consigneeContact") private val consigneeContact: String? = null,
    @b_2("newConsigneePhone") private val newConsigneePhone: String? = null
)
