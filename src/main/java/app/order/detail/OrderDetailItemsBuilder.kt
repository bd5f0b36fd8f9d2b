package app.order.detail

import app.consignee.AddressModelWithArrow
import app.consignee.ConsigneePhone
import app.model.alert.AlertModel
import app.model.alert.CopyTrackingEffect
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
     * alert, extra info, parcels, copy-tracking. That gives five items, or six when a department
     * message exists.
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
        val fromAddressLatLng = fromAddress.latLon
        val fromAddressText = fromAddress.text
        list.add(
            AddressModelWithArrow(
                consignorPosition = "Откуда",
                mapCoordinates = fromAddressLatLng,
                address = fromAddressText,
                isSelected = false,
                fullName = order.consignor,
                isShortOrderDetailConfig = isShortOrderDetailConfig,
                isB2b = order.isB2B,
            )
        )

        val toAddress = order.addressTo
        val toAddressLatLng = toAddress.latLon
        val toAddressText = toAddress.text
        // Only the recipient row gets the change permissions, the contact person and the phone
        // model. The sender row gets none of them.
        list.add(
            AddressModelWithArrow(
                consignorPosition = "Куда",
                mapCoordinates = toAddressLatLng,
                address = toAddressText,
                isSelected = false,
                fullName = order.consignee,
                contactPersonName = order.consigneeContact,
                canOperateChangePerson = availableOperations.canChangeConsignee,
                canOperateChangeContactPerson = availableOperations.canChangeConsigneeContact,
                canOperateChangeAddress = availableOperations.canChangeAddress || availableOperations.canChangeExtraData,
                isShortOrderDetailConfig = isShortOrderDetailConfig,
                consigneePhoneModel = ConsigneePhone(
                    consigneePhoneLast = order.consigneePhone,
                    consigneePhoneNew = order.newConsigneePhone,
                    canOperateChangePhone = availableOperations.canChangeConsigneeContactPhone,
                ),
                isB2b = order.isB2B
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

        list.add(
            MoreInfo(
                orderNumber, jnbContent, isDeliveryToDoor
            )
        )

        // Посылки
        val parcels = order.parcels
        val parcelsCount = order.factParcelCount
        val parcelsWeight = order.factParcelWeight

        list.add(ParcelsModel(parcelsCount, parcelsWeight, parcels))

        // The copy-tracking entry is always the last item.
        list.add(CopyTrackingEffect.instance)

        return list
    }
}
