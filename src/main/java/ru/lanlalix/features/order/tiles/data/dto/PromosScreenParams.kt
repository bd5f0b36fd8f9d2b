package ru.lanlalix.features.order.tiles.data.dto

import tg.b_2

/**
 * Carries only a title, and that title may be null.
 */
data class PromosScreenParams(
    @b_2("title") val title: String?,
)
