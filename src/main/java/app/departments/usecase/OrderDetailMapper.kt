/*
 * Converts an order detail DTO into OrderDetailTwo as an RxJava Function. Most null strings become
 * empty, counts go through orZero and flags through orDefault. Both addresses are handed to the
 * rateMapper of the owning OrderDetailRepository, so that mapper must be ready before apply runs.
 */
package app.departments.usecase

import io.reactivex.rxjava3.functions.Function
import extensions.orDefault
import extensions.orTrue
import extensions.orZero
import order.detail.model.Parcel
import ru.lanlalix.features.order.model.dto.detail.OrderDetailTwoDto
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailTwo

class OrderDetailMapper(
    val owner: OrderDetailRepository
) : Function<OrderDetailTwoDto, OrderDetailTwo> {

    override fun apply(param: OrderDetailTwoDto): OrderDetailTwo {
        // externalOrderNum and isArchived pass through unchanged, and isChanging uses orTrue where
        // the other flags use orDefault. The destination address gets the raw door-delivery flag,
        // while the origin address always gets false.
        return OrderDetailTwo(
            id = param.id.orEmpty(),
            orderNum = param.orderNum.orEmpty(),
            externalOrderNum = param.externalOrderNum,
            consignor = param.consignor.orEmpty(),
            consignee = param.consignee.orEmpty(),
            consigneeContact = param.consigneeContact.orEmpty(),
            addressTo = owner.rateMapper.toOrderAddress(param.addressTo, param.isDeliveryToDoor),
            addressFrom = owner.rateMapper.toOrderAddress(param.addressFrom, false),
            factParcelCount = param.factParcelCount.orZero(),
            factParcelWeight = param.factParcelWeight.orZero(),
            parcels = param.parcels?.map {
                // A null parcel list becomes empty. Each parcel's dimensions stay strings, with
                // empty fallbacks.
                Parcel(
                    parcelId = it.parcelId.orEmpty(),
                    length = it.length.orEmpty(),
                    width = it.width.orEmpty(),
                    height = it.height.orEmpty(),
                    weight = it.weight.orEmpty()
                )
            }.orEmpty(),
            serviceCode = param.serviceCode.orEmpty(),
            isDeliveryToDoor = param.isDeliveryToDoor.orDefault(),
            shipmentContent = param.shipmentContent.orEmpty(),
            isChanging = param.isChanging.orTrue(),
            isArchived = param.isArchived,
            isChangeAddressMessage = param.isChangeAddressMessage.orDefault(),
            consigneePhone = param.consigneePhone.orEmpty(),
            newConsigneePhone = param.newConsigneePhone.orEmpty(),
            isB2B = param.isB2B.orDefault()
        )
    }

}
