/*
 * Wraps ReturnApi for the return flow, turning its replies into domain models and building create
 * requests from the form inputs. Order-info reads stay RxJava Singles, while status and creation
 * are suspend functions that pass the API's failures on to the caller. Because changes is a
 * PublishSubject, it replays nothing, so a subscriber sees only the inputs published after it
 * subscribes.
 */
package returnorder.repository

import app.mapping.ReturnStatusParser
import app.region.model.OrderReturnInputsData
import app.region.model.ReturnOrderInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import jallera.JalleRa
import utils.oFormat
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatusData
import ru.lanlalix.features.returnOrder.data.dto.request.CreateReturnRequest.ReturnFromAddressRequest
import ru.lanlalix.features.returnOrder.data.dto.request.CreateReturnRequest.ReturnFromTerminalRequest

class ReturnRepository (
    val api: ReturnApi,
){

    /**
     * The return form's pages publish their inputs here as the user fills them in; the return
     * screen (ReturnTabViewModel) keeps the latest of each tab and sends the shown one.
     */
    val changes: PublishSubject<OrderReturnInputsData> = PublishSubject.create()

    /**
     * What a return form fills in for the order (GET v1/return/get-order-info): its city, contact,
     * phone, e-mail and declared value, each empty when the server gives none.
     */
    fun getReturn(orderId: String): Single<ReturnOrderInfo> = api.getOrderInfo(orderId).map {
        ReturnOrderInfo(
            cityName = it.cityName.orEmpty(), phone = it.phone.orEmpty(), contact = it.contact.orEmpty(),
            cityId = it.cityId.orEmpty(), email = it.email.orEmpty(), declaredValue = it.declaredValue.orEmpty(),
        )
    }

    /**
     * Both the overall status and each return's status go through ReturnStatusParser.fromCode.
     * Null entries in returnOrders are dropped and a missing list becomes empty. For example,
     * returnOrders [null, {orderId "7"}] yields one ReturnOrder with orderId "7", an empty track
     * and an empty name.
     */
    suspend fun loadReturnStatus(orderId: String): ReturnStatusData {
        val dto = api.getReturnStatus(orderId)

        return dto.let { statusDto ->
            ReturnStatusData(
                status = ReturnStatusParser.fromCode(statusDto.status),
                returnOrders = dto.returnOrders?.filterNotNull()?.map { returnDto ->
                    ReturnOrder(
                        orderId = returnDto.orderId ?: "",
                        track = returnDto.track ?: "",
                        name = returnDto.name ?: "",
                        status = ReturnStatusParser.fromCode(returnDto.status)
                    )
                } ?: emptyList()
            )
        }
    }

    /**
     * Builds an address-pickup request from the form: the interval id, the address id from
     * returnAddress and the order value are converted to numbers, and the date goes through
     * oFormat with the pattern yyyy-MM-dd.
     */
    suspend fun createFromAddress(data: OrderReturnInputsData): JalleRa? {
        val dto = api.createFromAddress(
            ReturnFromAddressRequest(
                pickupIntervalId = data.interval.id.toLong(),
                pickupDate = data.date.oFormat("yyyy-MM-dd"),
                // An order id that is not a number is sent as 0
                orderId = try {
                    data.orderId.toLong()
                } catch (e: NumberFormatException) {
                    0L
                },
                pickupAddressId = data.returnAddress.addressId().toLong(),
                contact = data.contactPerson,
                phone = data.contactPhone,
                email = data.email,
                declaredValue = data.orderValue.toFloat()
            )
        )

        // A null reply, or one lacking url or imageUrl, yields null rather than a partial JalleRa.
        return if (dto?.url != null && dto?.imageUrl != null) {
            JalleRa(
                url = dto.url!!,
                imageUrl = dto.imageUrl!!
            )
        } else {
            null
        }
    }

    /**
     * Has the same shape as createFromAddress, but the chosen place is sent as pickupTerminalId,
     * no interval is sent and the city id is added.
     */
    suspend fun createFromTerminal(data: OrderReturnInputsData): JalleRa? {
        val dto = api.createFromTerminal(
            ReturnFromTerminalRequest(
                pickupTerminalId = data.returnAddress.addressId().toLong(),
                pickupDate = data.date.oFormat("yyyy-MM-dd"),
                // Ids that are not numbers are sent as 0
                orderId = try {
                    data.orderId.toLong()
                } catch (e: NumberFormatException) {
                    0L
                },
                cityId = try {
                    // The city id falls back the same way, so a non-numeric city id such as "abc"
                    // is sent as 0, while "12" is sent as 12.
                    data.city.id.toLong()
                } catch (e: NumberFormatException) {
                    0L
                },
                contact = data.contactPerson,
                phone = data.contactPhone,
                email = data.email,
                declaredValue = data.orderValue.toFloat()
            )
        )

        // As in createFromAddress, a JalleRa is returned only when both links are present.
        return if (dto?.url != null && dto?.imageUrl != null) {
            JalleRa(
                url = dto.url!!,
                imageUrl = dto.imageUrl!!
            )
        } else {
            null
        }
    }
}
