/*
 * Holds one analytics event for Moshi serialization; only environment is mandatory, and every
 * other property defaults to null when its key is absent.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EventDto(
    val environment: String,
    val exception: ExceptionDto? = null,
    val extra: MutableMap<String, String>? = null,
    val level: String? = null,
    val logger: String? = null,
    val sdk: SdkDto? = null,
    val tags: MutableMap<String, String>? = null,
    val user: UserDto? = null,

    val message: String? = null,
    val params: List<String>? = null
)
