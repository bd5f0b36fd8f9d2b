/*
 * Gson-mapped pair of URLs; keys missing from the JSON leave them null.
 */
package ru.lanlalix.data

import com.google.gson.annotations.SerializedName as b_2

data class JalleRaDto(
    @b_2("url") val url: String? = null,
    @b_2("imageUrl") val imageUrl: String? = null,
)
