/*
 * Gson model of a response with four optional SendingBlockDto sections and a JalleRaDto. Any key
 * missing from the JSON leaves its field null.
 */
package ru.lanlalix.features.send.data.dto

import com.google.gson.annotations.SerializedName

import ru.lanlalix.data.JalleRaDto

data class SendingResponse(
    @SerializedName("person") val person: SendingBlockDto?,
    @SerializedName("business") val business: SendingBlockDto?,
    @SerializedName("transportation") val transportation: SendingBlockDto?,
    @SerializedName("sending") val sending: SendingBlockDto?,
    @SerializedName("jalleRa") val jalleRa: JalleRaDto?
)
