package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.i_2
import gl.l_2

/**
 * Both fields are required; parsing fails if either is missing or null.
 */
@l_2(generateAdapter = true)
data class SystemErrorDto(
    @field:i_2(name = "errorCode") val errorCode: String,
    @field:i_2(name = "errorDescription") val errorDescription: String
)
