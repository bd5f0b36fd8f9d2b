/*
 * One order's card in the list, a CardItem holding display strings and status objects taken from
 * the domain order. animationShown is the only var; as a constructor property it takes part in the
 * generated equals, hashCode and copy, so changing it changes equality.
 */
package orders

import location.util.DeliveryStatus
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.OrderType
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus

data class OrderCard(
    override val id: String,
    val track: String,
    val outerTrack: String,
    val name: String,
    val from: String,
    val date: String,
    val address: String?,
    val deliveryStatus: DeliveryStatus,
    val isClosed: Boolean,
    val searchQuery: String = "",
    var animationShown: Boolean,
    val inActionMode: Boolean,
    val isSelectedToArchive: Boolean = false,
    val type: OrderType,
    val paymentStatus: PaymentStatus,
    val ratingStatus: CourierRatingStatus,
    val returnStatus: ReturnStatus,
    val pickupReady: Boolean,
    val requiredApprovalDateDelivery: Boolean,
    val isDeliveryToDoor: Boolean,
    val currency: String,
    val statusName: String,
) : CardItem()
