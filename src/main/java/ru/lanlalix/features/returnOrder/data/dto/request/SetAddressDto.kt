/*
 * Gson body carrying one required address id under the key addressId.
 */
package ru.lanlalix.features.returnOrder.data.dto.request

import com.google.gson.annotations.SerializedName as JsonField

data class SetAddressDto(
    @JsonField("addressId")
    val addressId: Long
)
