package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.i_2
import gl.l_2

/**
 * Unlike ServerErrorDto, systemError here must be present and non-null.
 */
@l_2(generateAdapter = true)
data class SystemErrorWrapper(
    @field:i_2(name = "systemError") val systemError: SystemErrorDto
)
