/*
 * Converts a network OrderDto into the domain Order. Null strings become empty strings, and
 * numeric, boolean, payment, return and order-type fields go through their parser helpers. The
 * courier rating fields are folded into a single CourierRatingStatus value.
 */
package app.mapping

import common.parseBoolean
import common.parseInt
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.list.Order
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.features.order.model.dto.OrderDto

class OrderMapper {
    /**
     * A null total becomes 5. The rating status is matched exactly and case-sensitively:
     * "AVAILABLE" gives Available, "DONE" gives Done with the parsed rating value, and any other
     * text, including null, gives Unavailable.
     */
    fun toOrder(dto: OrderDto): Order {
        return Order(
            id = dto.id.orEmpty(),
            track = dto.track.orEmpty(),
            outerTrack = dto.outerTrack.orEmpty(),
            senderName = dto.senderName.orEmpty(),
            addressTo = dto.addressTo.orEmpty(),
            date = dto.date.orEmpty(),
            time = dto.time.orEmpty(),
            status = dto.status.parseInt(),
            lastViewedStatus = dto.viewed.parseInt(),
            total = dto.total ?: 5,
            type = OrderType.parseOrderType(dto.type),
            isArchived = dto.isArchived.parseBoolean(),
            name = dto.name.orEmpty(),
            paymentStatus = PaymentStatus.parseStatus(dto.paymentStatus),
            courierRatingStatus = when (dto.courierRatingStatus) {
                "AVAILABLE" -> CourierRatingStatus.Available
                "DONE" -> CourierRatingStatus.Done(dto.courierRatingValue.parseInt())
                else -> CourierRatingStatus.Unavailable
            },
            returnStatus = ReturnStatusParser.fromCode(dto.returnStatus),
            pickupReady = dto.pickupReady.parseBoolean(),
            requiredApprovalDateDelivery = dto.requiredApprovalDateDelivery.parseBoolean(),
            deliveryToDoor = dto.deliveryToDoor.parseBoolean(),
            currency = dto.currency.orEmpty(),
            statusName = dto.statusName.orEmpty()
        )
    }
}
