package ru.lanlalix.data

import tg.b_2

/**
 * Both fields default to null, so either may be absent.
 */
data class JalleRaDto(
    @b_2("url") val url: String? = null,
    @b_2("imageUrl") val imageUrl: String? = null,
)
