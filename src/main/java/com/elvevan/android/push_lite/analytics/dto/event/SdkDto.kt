/*
 * Name and version pair; both must be present when read from JSON.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkDto(
    val name: String,
    val version: String,
)
