/*
 * Moshi-serializable wrapper holding a required list of ValueDto entries.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExceptionDto(
    val values: List<ValueDto>,
)
