package app.orders

import events.OrderChangeEvent
import app.departments.usecase.DepartmentsInteractor
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.order.model.dto.request.ChangeOrderRequest
import ru.lanlalix.features.order.model.dto.request.EntranceInfoRequest
import utils.oFormat
import java.util.Date

class ChangeOrderInteractor(private val api: DepartmentsInteractor) {

  val changeSubject = ro.d_2()

  /**
   * Ids that don't parse as a Long are sent as null rather than failing, and the date goes out as
   * two-digit day, two-digit month and four-digit year, dot-separated.
   */
  fun changeOrder(
    orderId: String,
    date: Date?,
    sortCode: String?,
    addressId: String?,
    addressIdReturn: String?,
    addressExtra: AddressExtraData?,
    profileName: String?,
    profileOrgName: String?,
    profilePhone: String?
  ): ho.b_2 {
    // Mode 2 runs the callback once the request succeeds
    return ho.b_2(
      api.repository.changeOrder(
        ChangeOrderRequest(
          deliveryOrderId = orderId.toLongOrNull(),
          date = date?.oFormat("dd.MM.yyyy"),
          intakeId = sortCode?.toLongOrNull(),
          senderAddressId = addressId,
          reciverAddressId = addressIdReturn,
          entranceInfo = addressExtra?.run {
            // A floor of -1 is sent as null. Without extra data the whole entrance info is null.
            EntranceInfoRequest(
              entranceName = entrance,
              floorNumber = floor.takeIf { it != -1 },
              entranceCode = entryCode
            )
          },
          senderName = profileName,
          senderOrganisation = profileOrgName,
          senderPhone = profilePhone
        )
      ),
      ChangeOrderCallback(this, 0),
      2
    )
  }

  fun emitChange(changeOrderResponse: OrderChangeEvent) {
    changeSubject.onNext(changeOrderResponse)
  }
}
