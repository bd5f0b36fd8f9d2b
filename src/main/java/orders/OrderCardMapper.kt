package orders

import ru.lanlalix.domain.entity.order.list.Order
import location.util.DeliveryStatus
import search.filterOrders

internal class OrderCardMapper {

    companion object {
        /**
         * Cards built here keep the default empty searchQuery and start with animationShown false.
         * isClosed is true only when currentStatus equals lastPhase.
         */
        fun toCard(orderEntity: Order, inActionMode: Boolean) = with(orderEntity) {
            OrderCard(
                id = orderId,
                track = track,
                outerTrack = outerTrack,
                name = name,
                address = destinationAddress,
                date = "$deliveryDate / $deliveryTime",
                from = startAddress,
                deliveryStatus = DeliveryStatus(currentStatus, phase, lastPhase),
                isClosed = currentStatus == lastPhase,
                animationShown = false,
                inActionMode = inActionMode,
                type = type,
                paymentStatus = paymentStatus,
                ratingStatus = ratingStatus,
                returnStatus = returnStatus,
                pickupReady = pickupReady,
                requiredApprovalDateDelivery = requiredApprovalDateDelivery,
                isDeliveryToDoor = isDeliveryToDoor,
                currency = currency,
                statusName = statusName,
            )
        }
    }

    /**
     * Orders are filtered by query before mapping, so only matching orders become cards.
     */
    fun toCards(
        query: String,
        orders: List<Order>,
        inActionMode: Boolean,
    ): ArrayList<Card> {
        // The map result is cast to ArrayList, which the standard map implementation returns.
        // Without a query, each order goes through toCard.
        return filterOrders(query, orders).map { orderEntity ->
            if (query.isEmpty()) return@map toCard(orderEntity, inActionMode)
            return@map with(orderEntity) {
                // This repeats toCard field by field, but carries the query and sets
                // animationShown true. A field added to Card must be set in both places.
                OrderCard(
                    id = orderId,
                    track = track,
                    outerTrack = outerTrack,
                    name = name,
                    address = destinationAddress,
                    date = "$deliveryDate / $deliveryTime",
                    from = startAddress,
                    deliveryStatus = DeliveryStatus(currentStatus, phase, lastPhase),
                    isClosed = currentStatus == lastPhase,
                    searchQuery = query,
                    animationShown = true,
                    inActionMode = inActionMode,
                    type = type,
                    paymentStatus = paymentStatus,
                    ratingStatus = ratingStatus,
                    returnStatus = returnStatus,
                    pickupReady = pickupReady,
                    requiredApprovalDateDelivery = requiredApprovalDateDelivery,
                    isDeliveryToDoor = isDeliveryToDoor,
                    currency = currency,
                    statusName = statusName,
                )
            }
        } as ArrayList<Card>
    }
}
