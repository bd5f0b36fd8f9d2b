/*
 * Describes the detail of one order as a data class that Gson maps to and from JSON. Each
 * constructor property carries SerializedName, imported under the alias JsonField, which names the
 * JSON key that property is read from and written to. Nested values such as the status list, the
 * courier info, the destination address and the optional child order come in as their own types
 * within the same object.
 */
package ru.lanlalix.features.orderDetail.domain.entity

import jallera.JalleRa

import ru.lanlalix.domain.entity.order.DateType
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.features.tracking.courier.CourierInfo

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only the properties typed with ? are declared as possibly absent. Dates, time intervals and
 * currentDeliveryAttempts stay raw strings with no parsing here. The JSON key pincode maps to the
 * property pinCode, so renaming that property leaves the wire format unchanged.
 */
data class OrderDetailOne(
    @JsonField("id") val id: String,
    @JsonField("orderNum") val orderNum: String,
    @JsonField("externalOrderNum") val externalOrderNum: String?,
    @JsonField("currentStatusName") val currentStatusName: String,
    @JsonField("deliveryDate") val deliveryDate: String,
    @JsonField("deliveryDateType") val deliveryDateType: DateType,
    @JsonField("controlDeliveryDate") val controlDeliveryDate: String,
    @JsonField("orderReceiveTimeInterval") val orderReceiveTimeInterval: String,
    @JsonField("endFreeStoreDate") val endFreeStoreDate: String?,
    @JsonField("statuses") val statuses: List<OrderStatus>,
    @JsonField("isChanging") val isChanging: Boolean,
    @JsonField("isCancelling") val isCancelling: Boolean,
    @JsonField("isDeliveryToDoor") val isDeliveryToDoor: Boolean,
    @JsonField("pincode") val pinCode: String,
    @JsonField("type") val type: OrderType,
    @JsonField("isArchived") val isArchived: Boolean,
    @JsonField("name") val name: String?,
    @JsonField("isActive") val isActive: Boolean,
    @JsonField("isOwn") val isOwn: Boolean,
    @JsonField("courierRatingStatus") val courierRatingStatus: CourierRatingStatus,
    @JsonField("courierRatingValue") val courierRatingValue: Int,
    @JsonField("courierInfo") val courierInfo: CourierInfo,
    @JsonField("jalleRa") val jalleRa: JalleRa?,
    @JsonField("requiredApprovalDateDelivery") val requiredApprovalDateDelivery: Boolean,
    @JsonField("childOrder") val childOrder: ChildOrderInfo?,
    @JsonField("currentDeliveryAttempts") val currentDeliveryAttempts: String?,
    @JsonField("planPickupDate") val planPickupDate: String,
    @JsonField("planPickupTimeInterval") val planPickupTimeInterval: String,
    @JsonField("addressTo") val addressTo: OrderAddress,
    @JsonField("isCalendarAvailable") val isCalendarAvailable: Boolean,
    @JsonField("messageClientDebt") val messageClientDebt: String?
)
