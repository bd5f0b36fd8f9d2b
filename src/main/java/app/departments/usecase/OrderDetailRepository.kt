/*
 * Implements CourierSource by calling one OrderApi endpoint per fetch and turning each response
 * into domain objects. Operation flags and the parcel-delivering flag are read straight from their
 * responses. Both order-detail lookups, by id and by number, pass their OrderDetailOneDto through
 * the shared toOrderDetailOne extension, so a change there affects both. That extension gives
 * every missing field a default and hands the delivery address to rateMapper.
 */
package app.departments.usecase

import app.di2.EnvironmentStore
import app.departments.mapper.DepartmentMapper
import app.mapping.AvailabilityMapper
import app.mapping.OrderAddressMapper
import app.mapping.OrderMapper
import app.mapping.Placeholder
import extensions.orFalse
import extensions.orTrue
import extensions.orZero
import jallera.JalleRa
import order.api.OrderApi
import repository.CourierSource
import ru.lanlalix.domain.entity.order.DateType
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.order.model.dto.detail.OrderDetailOneDto
import ru.lanlalix.features.orderDetail.domain.entity.ChildOrderInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne
import ru.lanlalix.features.orderDetail.domain.entity.OrderStatus

class OrderDetailRepository(
    val apiService: OrderApi,
    val parcelMapper: OrderMapper,
    private val availabilityMapper: AvailabilityMapper,
    placeholder: Placeholder,
    val dispatcher: DepartmentMapper,
    val rateMapper: OrderAddressMapper,
    environmentStore: EnvironmentStore
) : CourierSource {

    /**
     * Each flag and the message are taken over under the same name.
     */
    override suspend fun fetchAvailableOperations(orderId: String): AvailableOperations = apiService
        .getAvailableOperations(id = orderId)
        .let {
            AvailableOperations(
                canCancelOrder = it.canCancelOrder,
                canChangeDate = it.canChangeDate,
                canChangeDepartment = it.canChangeDepartment,
                canChangeAddress = it.canChangeAddress,
                canChangeExtraData = it.canChangeExtraData,
                canChangeConsignee = it.canChangeConsignee,
                canChangeConsigneeContact = it.canChangeConsigneeContact,
                canChangeConsigneeContactPhone = it.canChangeConsigneeContactPhone,
                messageChangeDepartment = it.messageChangeDepartment
            )
        }

    /**
     * A response whose isParcelDelivering is null counts as not delivering.
     */
    override suspend fun fetchParcelDelivering(orderId: String): Boolean = apiService
        .isParcelDelivering(orderId = orderId)
        .isParcelDelivering
        .orFalse()

    override suspend fun fetchOrderDetail(orderId: String) = apiService
        .getScreenOne(orderId)
        .toOrderDetailOne()

    /**
     * Works like the id lookup but is keyed by order number, so both results share the mapping
     * below and differ only in which endpoint answered.
     */
    override suspend fun fetchOrderDetailByNumber(orderNumber: String) = apiService
        .getScreenOneByNumber(orderNumber)
        .toOrderDetailOne()

    /**
     * Text fields fall back to "" and flags to false, except isChanging and each status's
     * isViewed, which default to true.
     */
    fun OrderDetailOneDto.toOrderDetailOne() = OrderDetailOne(
        id = id ?: "",
        orderNum = orderNum ?: "",
        externalOrderNum = externalOrderNum,
        currentStatusName = currentStatusName ?: "",
        deliveryDate = deliveryDate.orEmpty(),
        deliveryDateType = if (deliveryDateType == "DELIVERY_DATE") DateType.DELIVERY_DATE else DateType.PLAN_DELIVERY_DATE,
        controlDeliveryDate = controlDeliveryDate.orEmpty(),
        orderReceiveTimeInterval = orderReceiveTimeInterval.orEmpty(),
        endFreeStoreDate = endFreeStoreDate.orEmpty(),
        statuses = statuses?.map {
            // Above, deliveryDateType turns only the exact string "DELIVERY_DATE" into
            // DateType.DELIVERY_DATE, and null or any other value becomes PLAN_DELIVERY_DATE. A
            // null statuses list becomes an empty list. Each status keeps its id, date and name as
            // received.
            OrderStatus(
                id = it.id,
                date = it.date,
                name = it.name,
                isViewed = it.isViewed.orTrue(),
                time = it.time.orEmpty(),
                pointCity = it.pointCity.orEmpty()
            )
        }.orEmpty(),
        isChanging = isChanging.orTrue(),
        isCancelling = isCancelling.orFalse(),
        isDeliveryToDoor = isDeliveryToDoor.orFalse(),
        pinCode = pinCode.orEmpty(),
        type = OrderType.parseOrderType(type),
        isArchived = isArchived.orFalse(),
        name = name.orEmpty(),
        isActive = isActive.orFalse(),
        isOwn = isOwn.orFalse(),
        courierInfo = courierInfo?.let {
            // A missing courier block yields CourierInfo.None.instance. Otherwise a null courier
            // id becomes 0, and trackingAvailable sets enabled. Below, the rating status
            // "AVAILABLE" gives Available and "DONE" gives Done, carrying the same defaulted value
            // as courierRatingValue; anything else, including null, gives Unavailable. jalleRa is
            // kept only when both its url and imageUrl are present, and is null otherwise.
            CourierInfo.Courier(
                courierId = it.id ?: 0,
                phone = it.phone.orEmpty(),
                name = it.name.orEmpty(),
                enabled = it.trackingAvailable.orFalse()
            )
        } ?: CourierInfo.None.instance,
        courierRatingValue = courierRatingValue.orZero(),
        courierRatingStatus = when (courierRatingStatus){
            "AVAILABLE" -> CourierRatingStatus.Available
            "DONE" -> CourierRatingStatus.Done((courierRatingValue.orZero()))
            else -> CourierRatingStatus.Unavailable
        },
        jalleRa = jalleRa?.let { if (it.url != null && it.imageUrl != null) JalleRa(url = it.url, imageUrl = it.imageUrl) else null },
        requiredApprovalDateDelivery = requiredApprovalDateDelivery.orFalse(),
        currentDeliveryAttempts = currentDeliveryAttempts,
        childOrder = childOrder?.let {
            // childOrder stays null when absent; a present one defaults its text to empty and its
            // orderId to 0. addressTo goes to rateMapper with the raw, nullable isDeliveryToDoor,
            // not the false-defaulted value used above. externalOrderNum, currentDeliveryAttempts
            // and messageClientDebt pass through without defaults.
            ChildOrderInfo(
                orderStatusName = it.orderStatusName ?: "",
                orderId = it.orderId ?: 0,
                orderNum = it.orderNum ?: ""
            )
        },
        addressTo = rateMapper.toOrderAddress(addressTo, isDeliveryToDoor),
        planPickupDate = planPickupDate ?: "",
        planPickupTimeInterval = planPickupTimeInterval ?: "",
        isCalendarAvailable = isCalendarAvailable.orFalse(),
        messageClientDebt = messageClientDebt
    )
}
