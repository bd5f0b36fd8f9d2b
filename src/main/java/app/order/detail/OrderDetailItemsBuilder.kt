package app.order.detail

import app.consignee.AddressModelWithArrow
import app.consignee.ConsigneePhone
import app.model.alert.AlertModel
import app.ui.model.MoreInfo
import app.ui.model.ParcelsModel
import order.detail.model.OrderDetailExtended2
import ru.lanlalix.domain.entity.order.change.AvailableOperations

/**
 * Builds the mixed list of rows for the order detail screen. The list order is the order shown on
 * screen.
 */
class OrderDetailItemsBuilder {

    /**
     * Items are always added in this order: sender address, recipient address, optional department
     * alert, extra info, parcels. That gives four items, or five when a department message exists.
     * [isShortOrderDetailConfig] is whether the user has signed the agreement that the consignee's
     * changes ask for (the address rows' agreementSigned).
     */
    fun buildItems(
        orderDetailExtended: OrderDetailExtended2,
        availableOperations: AvailableOperations,
        isShortOrderDetailConfig: Boolean,
    ): ArrayList<Any> {
        val list = ArrayList<Any>()
        val order = orderDetailExtended.order
        // Отправитель всегда в 1й точке (Откуда)
        val fromAddress = order.addressFrom
        val fromAddressLatLng = fromAddress.location
        val fromAddressText = fromAddress.address
        list.add(
            AddressModelWithArrow(
                title = "Откуда",
                latLon = fromAddressLatLng,
                value = fromAddressText,
                withArrow = false,
                name = order.consignor,
                agreementSigned = isShortOrderDetailConfig,
                isB2B = order.isB2B,
            )
        )

        val toAddress = order.addressTo
        val toAddressLatLng = toAddress.location
        val toAddressText = toAddress.address
        // Only the recipient row gets the change permissions, the contact person and the phone
        // model. The sender row gets none of them.
        list.add(
            AddressModelWithArrow(
                title = "Куда",
                latLon = toAddressLatLng,
                value = toAddressText,
                withArrow = false,
                name = order.consignee,
                consigneeContact = order.consigneeContact,
                canChangeConsignee = availableOperations.canChangeConsignee,
                canChangeConsigneeContact = availableOperations.canChangeConsigneeContact,
                canChange = availableOperations.canChangeAddress || availableOperations.canChangeExtraData,
                agreementSigned = isShortOrderDetailConfig,
                consigneePhone = ConsigneePhone(
                    consigneePhone = order.consigneePhone,
                    newConsigneePhone = order.newConsigneePhone,
                    canChangeConsigneeContactPhone = availableOperations.canChangeConsigneeContactPhone,
                ),
                isB2B = order.isB2B
            )
        )

        // The alert is added only when a department-change message is present. It goes right after
        // the recipient address.
        availableOperations.messageChangeDepartment?.let {
            list.add(AlertModel(it))
        }

        // Дополнительно
        val orderNumber = order.orderNum
        val jnbContent = order.shipmentContent
        val isDeliveryToDoor = order.isDeliveryToDoor

        // Screen two's data has no goods cost, so the card shows no product line.
        list.add(
            MoreInfo(
                isDeliveryToDoor = isDeliveryToDoor, productCode = null, shipmentContent = jnbContent
            )
        )

        // Посылки
        val parcels = order.parcels
        val parcelsCount = order.factParcelCount
        val parcelsWeight = order.factParcelWeight

        list.add(ParcelsModel(factParcelCount = parcelsCount, factParcelWeight = parcelsWeight, listParcels = parcels))

        return list
    }
}
