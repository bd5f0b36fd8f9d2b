/*
 * Maps domain Order entities to OrderCard items for the list. toCards narrows the orders with
 * filterOrders by the query, then builds one card per remaining order, keeping the order
 * filterOrders returns. An empty query reuses toCard, while a non-empty one stores the query on
 * the card and marks its animation as shown. Both paths derive the remaining fields the same way.
 */
package orders

import ru.lanlalix.domain.entity.order.list.Order
import location.util.DeliveryStatus
import search.filterOrders

class OrderCardMapper {

    companion object {
        /**
         * Cards built here keep the default empty searchQuery and start with animationShown false.
         * isClosed is true only when status equals total.
         */
        fun toCard(orderEntity: Order, inActionMode: Boolean) = with(orderEntity) {
            // date joins the two parts with a spaced slash, so a date D and a time T give "D / T";
            // deliveryStatus gets status, lastViewedStatus and total in that order.
            OrderCard(
                id = id,
                track = track,
                outerTrack = outerTrack,
                name = name,
                address = addressTo,
                date = "$date / $time",
                from = senderName,
                deliveryStatus = DeliveryStatus(status, lastViewedStatus, total),
                isClosed = status == total,
                animationShown = false,
                inActionMode = inActionMode,
                type = type,
                paymentStatus = paymentStatus,
                ratingStatus = courierRatingStatus,
                returnStatus = returnStatus,
                pickupReady = pickupReady,
                requiredApprovalDateDelivery = requiredApprovalDateDelivery,
                isDeliveryToDoor = deliveryToDoor,
                currency = currency,
                statusName = statusName,
            )
        }
    }

    fun toCards(
        query: String,
        orders: List<Order>,
        inActionMode: Boolean,
    ): ArrayList<CardItem> {
        // The query is used twice: once to filter the orders and once to choose which form of card
        // to build.
        return filterOrders(query, orders).map { orderEntity ->
            if (query.isEmpty()) return@map toCard(orderEntity, inActionMode)
            // Example: query "abc" gives cards with searchQuery "abc" and animationShown true;
            // every other field repeats toCard's mapping and has to be kept in step with it by
            // hand.
            return@map with(orderEntity) {
                OrderCard(
                    id = id,
                    track = track,
                    outerTrack = outerTrack,
                    name = name,
                    address = addressTo,
                    date = "$date / $time",
                    from = senderName,
                    deliveryStatus = DeliveryStatus(status, lastViewedStatus, total),
                    isClosed = status == total,
                    searchQuery = query,
                    animationShown = true,
                    inActionMode = inActionMode,
                    type = type,
                    paymentStatus = paymentStatus,
                    ratingStatus = courierRatingStatus,
                    returnStatus = returnStatus,
                    pickupReady = pickupReady,
                    requiredApprovalDateDelivery = requiredApprovalDateDelivery,
                    isDeliveryToDoor = deliveryToDoor,
                    currency = currency,
                    statusName = statusName,
                )
            }
        } as ArrayList<CardItem>
    }
}
