/*
 * Server error body in which both the service message and the structured system error may be
 * absent.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerErrorDto(
    @field:Json(name = "serviceError") val serviceError: String?,
    @field:Json(name = "systemError") val systemError: SystemErrorDto?
)
