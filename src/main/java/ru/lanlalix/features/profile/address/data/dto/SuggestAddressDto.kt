/*
 * Gson-mapped address suggestion that carries a single nullable address string.
 */
package ru.lanlalix.features.profile.address.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SuggestAddressDto(@b_2("address") val address: String?)
