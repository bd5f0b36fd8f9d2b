package app.orders

import events.OrderChangeEvent
import app.departments.usecase.DepartmentsInteractor
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.order.model.dto.request.ChangeOrderRequest
import ru.lanlalix.features.order.model.dto.request.EntranceInfoRequest
import utils.oFormat
import java.util.Date
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class ChangeOrderInteractor(private val api: DepartmentsInteractor) {

  val changeSubject = PublishSubject.create<Any>()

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
  ): Single<Unit> {
    // The callback runs once the request succeeds
    return (
      api.repository.changeOrder(
        ChangeOrderRequest(
          orderId = orderId.toLongOrNull(),
          date = date?.oFormat("dd.MM.yyyy"),
          intervalId = sortCode?.toLongOrNull(),
          departmentId = addressId,
          address = addressIdReturn,
          entranceInfo = addressExtra?.run {
            // A floor of -1 is sent as null. Without extra data the whole entrance info is null.
            EntranceInfoRequest(
              entrance = entrance,
              floor = floor.takeIf { it != -1 },
              entryCode = entryCode
            )
          },
          consignee = profileName,
          consigneeContact = profileOrgName,
          newConsigneePhone = profilePhone
        )
      )
    ).doOnSuccess(ChangeOrderCallback(this, 0))
  }

  /**
   * Tells every orders tab, through [changeSubject], to load its orders and tiles again: the tile
   * screens start it when the user opens one of a tile's orders, whose tile may then change.
   */
  val refresh: Completable
    get() = Completable.fromAction { changeSubject.onNext(Unit) }

  fun emitChange(changeOrderResponse: OrderChangeEvent) {
    changeSubject.onNext(changeOrderResponse)
  }
}
