/*
 * Wraps one nullable flag that Gson decodes from a JSON response.
 */
package ru.lanlalix.features.order.model.dto.detail

import com.google.gson.annotations.SerializedName as b_2

data class ParcelDeliveringResponse(
    @b_2("isParcelDelivering")
    val isParcelDelivering: Boolean?,
)
