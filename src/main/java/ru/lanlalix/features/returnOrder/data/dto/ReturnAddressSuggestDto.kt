/*
 * Holds one address suggestion parsed by Gson; a missing key leaves it null.
 */
package ru.lanlalix.features.returnOrder.data.dto

import com.google.gson.annotations.SerializedName

data class ReturnAddressSuggestDto(
    @SerializedName("address")
    val address: String? = null,
)
