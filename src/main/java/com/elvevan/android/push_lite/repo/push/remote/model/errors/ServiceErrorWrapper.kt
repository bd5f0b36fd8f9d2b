/*
 * Error body that holds only a service error message, which is required when parsed.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceErrorWrapper(
    @field:Json(name = "serviceError") val serviceError: String
)
