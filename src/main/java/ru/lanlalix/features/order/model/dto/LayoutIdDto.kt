/*
 * Wraps a single nullable layoutId string read from the JSON key of the same name.
 */
package ru.lanlalix.features.order.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class LayoutIdDto(
    @b_2("layoutId")
    val layoutId: String?
)
