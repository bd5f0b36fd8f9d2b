/*
 * Describes entrance, floor and entry code as the nested entranceInfo object of
 * ChangeOrderRequest; every part is optional and defaults to null.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

class EntranceInfoRequest(
    @b_2("entrance") private val entrance: String? = null,
    @b_2("floor") private val floor: Int? = null,
    @b_2("entryCode") private val entryCode: String? = null
)
