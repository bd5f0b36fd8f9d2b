/*
 * Sends one Boolean, under the key successCall, as feedback on a call.
 */
package ru.lanlalix.features.order.model.dto.request

import com.google.gson.annotations.SerializedName as b_2

data class SaveCallFeedbackDto(
    @b_2("successCall")
    private val successCall: Boolean
)
