/*
 * Turns one order's details and the operations allowed on it into a flat, ordered list of view
 * models for the order detail screen. The list holds mixed types (`Any`), so whatever renders it
 * must dispatch on each element's class. Almost every value comes from `orderDetailExtended.order`
 * through the surrounding `with` block, while payment, return and survey data come from the
 * extended wrapper itself. The order in which items are added is the display order: header, alerts
 * and dates, then payment, courier and pickup details, then spacing, a banner and the status
 * timeline.
 */
package app.orderdetail

import ads.yandex.YandexBannerModel
import app.courier.CourierCallModel
import app.courier.CourierInfoModel
import app.device.StringResolver
import app.model.alert.AlertModel
import app.model.alert.CourierRatingModel
import app.model.alert.DepartmentInfoModel
import app.model.alert.DividerModel
import app.model.alert.JalleRaModel
import app.model.alert.OrderNameEditModel
import app.model.alert.OrderPriceModel
import app.model.alert.PassportModel
import app.model.alert.PinCodeModel
import app.model.alert.ReturnStatusModel
import app.model.alert.SeparatorModel
import app.model.alert.SpacerModel
import app.ui.model.BulletModel
import app.ui.model.DeliveryDateModel
import app.ui.model.InfoModelWithButton
import app.ui.model.InfoWithTitleModel
import app.ui.model.TitleModel
import app.ui.model.TitleWithChildModel
import order.detail.model.OrderDetailExtended
import payment.PaymentStatus
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.recipient.R

/**
 * Its only state is the string resolver, so one instance can build lists for any number of orders.
 */
class OrderDetailItemsBuilder(
    private val resourceProvider: StringResolver,
): CourierCallService {
    /**
     * Builds a new list on every call and never mutates its inputs.
     */
    override fun buildOrderDetailItems(
        orderDetailExtended: OrderDetailExtended,
        availableOperations: AvailableOperations
    ) : ArrayList<Any>
    {
        val uiList: ArrayList<Any> = ArrayList()
        with(orderDetailExtended.order) {
            // A child order swaps the plain status title for a fixed "another order" title that
            // carries the child info. The same child info is attached again to the first status
            // bullet further down.
            if (this.childOrder != null) {
                uiList.add(
                    TitleWithChildModel(
                        title = resourceProvider.resolve(R.string.status_another_order),
                        childOrderInfo = this.childOrder
                    )
                )
            }
            else uiList.add(TitleModel(currentStatusName))
            val debtMessage = messageClientDebt
            if (!debtMessage.isNullOrBlank()) uiList.add(AlertModel(debtMessage))
            // A null name becomes an empty string. The model is always built but is only shown for
            // own orders.
            val orderNameEditModel= OrderNameEditModel(name = name.orEmpty())
            if (isOwn) uiList.add(orderNameEditModel)
            // The pickup date and pickup time rows are checked independently, so either one can
            // appear without the other. Neither opens a calendar.
            if (planPickupDate.isBlank().not()) uiList.add(InfoWithTitleModel(
                R.drawable.ic_date_input,
                "Планируемая дата приёма", this.planPickupDate, null, null, false, isCalendarAvailable = false
            )
            )
            if (planPickupTimeInterval.isBlank().not()) uiList.add(InfoWithTitleModel(
                R.drawable.ic_time,
                "Время приёма", this.planPickupTimeInterval, null, null, false, isCalendarAvailable = false
            )
            )

            // `canChangeDate` decides between the editable DeliveryDateModel and a read-only
            // InfoWithTitleModel. Both pick their title from the ordinal of `deliveryDateType`: 0
            // gives arrival_date, 1 gives plan_arrival_date, and any other ordinal throws. Adding
            // a third constant to that enum therefore crashes both branches.
            if (availableOperations.canChangeDate) {
                uiList.add(
                    DeliveryDateModel(R.drawable.ic_date_input,
                        when (this.deliveryDateType.ordinal) {
                            0 -> resourceProvider.resolve(R.string.arrival_date)
                            1 -> resourceProvider.resolve(R.string.plan_arrival_date)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        this.deliveryDate.ifBlank {
                            resourceProvider.resolve(R.string.choose_date_btn_text_own)
                        }, null, this.controlDeliveryDate, this.endFreeStoreDate?.ifBlank { null }, this.isCalendarAvailable
                    )
                )
            } else {
                uiList.add(
                    InfoWithTitleModel(
                        R.drawable.ic_date_input,
                        when (this.deliveryDateType.ordinal) {
                            0 -> resourceProvider.resolve(R.string.arrival_date)
                            1 -> resourceProvider.resolve(R.string.plan_arrival_date)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        this.deliveryDate,
                        if (currentDeliveryAttempts == "0") resourceProvider.resolve(R.string.order_details_attempts_0) else null,
                        endFreeStoreDate = this.endFreeStoreDate,
                        isCalendarAvailable = this.isCalendarAvailable
                    )
                )
            }
            // The label depends on `isDeliveryToDoor`: door delivery shows a plain time label, and
            // pickup shows department working hours.
            if (orderReceiveTimeInterval.isBlank().not()) uiList.add(
                InfoWithTitleModel(
                    R.drawable.ic_time,
                    if (this.isDeliveryToDoor) {
                        resourceProvider.resolve(R.string.time)
                    } else {
                        resourceProvider.resolve(R.string.department_working_hours)
                    },
                    this.orderReceiveTimeInterval,
                    null,
                    canChange = availableOperations.canChangeDate, isCalendarAvailable = false
                )
            )
            val paymentData = orderDetailExtended.paymentData
            // The price row needs an own order and a payment status other than both NONE and
            // REQUEST_DETAIL.
            if (paymentData.status != PaymentStatus.NONE &&
                paymentData.status != PaymentStatus.REQUEST_DETAIL &&
                this.isOwn
            ) {
                uiList.add(
                    OrderPriceModel(
                        status = paymentData.status,
                        price = paymentData.price,
                        paymentCode = paymentData.paymentCode
                    )
                )
            }
            // The external order number row is added only when that number is non-blank, and its
            // button is always hidden.
            if (!externalOrderNum.isNullOrBlank()) {
                uiList.add(
                    InfoModelWithButton(
                        120,
                        resourceProvider.resolve(R.string.outerOrderTrack),
                        this.externalOrderNum, showButton = false
                    )
                )
            }
                // Only the Courier variant adds rows. The survey row can appear only directly
                // after courier info, so without a courier there is never a survey row.
                when(courierInfo) {
                    is CourierInfo.Courier -> {
                       uiList.add(
                           CourierInfoModel(
                               name = courierInfo.name,
                               phone = courierInfo.phone,
                               showTracking = courierInfo.enabled
                           )
                       )
                        if (orderDetailExtended.showCourierCallSurvey) {
                            uiList.add(CourierCallModel())
                        }
                    }
                    else -> {

                    }
                }
            // The department row is shown only when the order is picked up rather than delivered
            // to the door.
            if (!this.isDeliveryToDoor) {
                uiList.add(DepartmentInfoModel(this.addressTo.address))
            }
            this.jalleRa?.let { uiList.add(JalleRaModel(it)) }

            // The passport note is added unconditionally. The pin code row appears only for a
            // non-empty code.
            uiList.add(PassportModel(text = resourceProvider.resolve(R.string.order_passport_text)))
            if (pinCode.isNotEmpty()) uiList.add(
                PinCodeModel(
                    pinCode = this.pinCode
                )
            )
            // Блок с оценкой на курьера
            if (courierRatingStatus !is CourierRatingStatus.Unavailable) {
                // Every rating status except Unavailable is passed through, and the rating model
                // works out how to present it.
                uiList.add(
                    CourierRatingModel(
                        status = courierRatingStatus
                    )
                )
            }
            // Оформить возврат
            if (this.isOwn) {
                // Inside this block, `status` and `returnOrders` resolve against `returnData`
                // before the order's own members. So it is the return status that must be
                // Available, not the order status.
                with(orderDetailExtended.returnData) {
                    if (status is ReturnStatus.Available) {
                        uiList.add(
                            ReturnStatusModel(
                                status = status,
                                items = returnOrders
                            )
                        )
                    }
                }

            }
            // This spacer always ends the content block. The own-order divider and the cancel
            // separator each bring their own trailing spacer.
            uiList.add(
                SpacerModel(18f)
            )
            if (isOwn) {
                uiList.add(DividerModel.instance)
                uiList.add(SpacerModel(18f))
            }

            if (availableOperations.canCancelOrder) {
                uiList.add(SeparatorModel.instance)
                uiList.add(SpacerModel(18f))
            }


            if (uiList.lastOrNull() !is SpacerModel) {
                uiList.add(
                    SpacerModel(18f)
                )
            }


            // An order id of "42" gives the location "order_detail_42".
            val screenId = "order_detail_${this.id}"

            uiList.add(
                YandexBannerModel(
                    location = screenId,
                    adUnitId = if (isOwn) "YANDEX_BLOCK_ID_OWN"
                        else "YANDEX_BLOCK_ID_MULTIPLE"
                )
            )
            // An empty status list gets one extra spacer after the banner, and no bullets follow.
            if (this.statuses.isEmpty()) uiList.add(
                SpacerModel(18f)
            )

            // Each status becomes a bullet with a 1-based number, so three statuses give 1, 2 and
            // 3, with isFirst on the first and isLast on the third.
            statuses.mapIndexed { index, state ->
                uiList.add(
                    BulletModel(
                        title = state.name,
                        date = state.date,
                        number = index + 1,
                        animate = (!state.isViewed && index == statuses.lastIndex),
                        animationDelay = if (state.isViewed || index != statuses.lastIndex) {
                            // Only the last status can animate, and only while it is unviewed;
                            // that same bullet gets the 500 delay. With three statuses where only
                            // the third is unviewed, the third animates after 500 and the others
                            // get 0. If all three are viewed, none animate.
                            0
                        } else 500,
                        isFirst = index == 0,
                        isLast = index == statuses.lastIndex,
                        pointCity = state.pointCity,
                        time = state.time,
                        childOrderInfo = if (index == 0) {
                            this.childOrder
                        } else null
                    )
                )
            }
        }
        // The caller receives the list as built, and it has no other references.
        return uiList
    }

}
