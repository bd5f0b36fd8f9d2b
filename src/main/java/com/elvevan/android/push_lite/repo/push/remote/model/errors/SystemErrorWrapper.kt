/*
 * Error body whose only field is a required, non-null structured system error.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemErrorWrapper(
    @field:Json(name = "systemError") val systemError: SystemErrorDto
)
