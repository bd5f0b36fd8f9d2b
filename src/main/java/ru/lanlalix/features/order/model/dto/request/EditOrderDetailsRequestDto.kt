/*
 * Carries a single nullable name as the JSON body for editing order details.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

class EditOrderDetailsRequestDto(
    @b_2("name")
    private val name: String?
)
