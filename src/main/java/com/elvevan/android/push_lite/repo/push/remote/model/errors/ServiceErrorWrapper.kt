package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.i_2
import gl.l_2

/**
 * serviceError is required; a missing or null value fails parsing.
 */
@l_2(generateAdapter = true)
data class ServiceErrorWrapper(
    @field:i_2(name = "serviceError") val serviceError: String
)
