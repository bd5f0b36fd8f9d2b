/*
 * Gson body carrying one address string under the key address.
 */
package ru.lanlalix.features.returnOrder.data.dto.request

import com.google.gson.annotations.SerializedName as JsonField

data class SetAddressIdRequest(@JsonField("address") private val address: String)
