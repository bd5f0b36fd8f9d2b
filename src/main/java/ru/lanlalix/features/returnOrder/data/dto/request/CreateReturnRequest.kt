/*
 * Defines the two Gson request bodies for creating a return. One asks for the parcel to be picked
 * up at a terminal and the other at an address. Both extend ApiRequest and keep their fields
 * private, so values leave only through serialization under the JsonField names. Only the terminal
 * id or interval id is required, and every other field may be null.
 */
package ru.lanlalix.features.returnOrder.data.dto.request

import com.google.gson.annotations.SerializedName as JsonField
import request.ApiRequest

/**
 * Has no state of its own and only groups the two request classes under one name.
 */
class CreateReturnRequest {
    /**
     * Запрос для создания возврата с просьбой забрать посылку из подразделения
     */
    class ReturnFromTerminalRequest(
        @JsonField("pickupTerminalId") private val pickupTerminalId: Long,
        @JsonField("pickupDate") private val pickupDate: String?,
        @JsonField("cityId") private val cityId: Long?,
        @JsonField("orderId") private val orderId: Long?,
        @JsonField("contact") private val contact: String?,
        @JsonField("phone") private val phone: String?,
        @JsonField("email") private val email: String?,
        @JsonField("declaredValue") private val declaredValue: Float?
    ) : ApiRequest()

    /**
     * Запрос для создания возврата с просьбой забрать посылку из адреса
     */
    class ReturnFromAddressRequest(
        @JsonField("pickupIntervalId") private val pickupIntervalId: Long,
        @JsonField("pickupDate") private val pickupDate: String?,
        @JsonField("pickupAddressId") private val pickupAddressId: Long?,
        @JsonField("orderId") private val orderId: Long?,
        @JsonField("contact") private val contact: String?,
        @JsonField("phone") private val phone: String?,
        @JsonField("email") private val email: String?,
        @JsonField("declaredValue") private val declaredValue: Float?
    ) : ApiRequest()
}
