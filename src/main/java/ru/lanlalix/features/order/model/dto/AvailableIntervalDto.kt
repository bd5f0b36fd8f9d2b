package ru.lanlalix.features.order.model.dto

import tg.b_2

/**
 * Both fields are non-null; the interval text is keyed "name".
 */
data class AvailableIntervalDto(
    @b_2("id")
    val id: String,
    @b_2("name")
    val interval: String
)
