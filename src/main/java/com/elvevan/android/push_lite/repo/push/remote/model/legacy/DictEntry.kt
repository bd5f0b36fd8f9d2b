package com.elvevan.android.push_lite.repo.push.remote.model.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One key and value of a list sent to the push server, such as a device permission and its state.
 */
@JsonClass(generateAdapter = true)
data class DictEntry(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String
)
