package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.i_2
import gl.l_2

/**
 * Both fields are nullable, so a body may carry either, both or neither.
 */
@l_2(generateAdapter = true)
data class ServerErrorDto(
    @field:i_2(name = "serviceError") val serviceError: String?,
    @field:i_2(name = "systemError") val systemError: SystemErrorDto?
)
