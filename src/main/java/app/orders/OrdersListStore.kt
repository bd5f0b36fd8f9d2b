package app.orders

import archive.MoveToArchiveEvent
import archive.OrdersArchiveEvent
import archive.RestoreFromArchiveEvent
import callbacks.OrdersListStoreHandler
import domain.CourierSource
import java.util.ArrayList
import repository.OrdersMapper
import repository.OrdersRepository
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.features.order.model.dto.OrdersResponseDto

class OrdersListStore(private val api: CourierSource) {

  val ordersSubject = ro.d_2()
  val pendingOrders = arrayListOf<Any>()
  val deliveredOrders = arrayListOf<Any>()
  val archivedOrders = arrayListOf<Any>()

  /**
   * Returns the store's own list, so changes by the caller show up in the store.
   */
  fun getOrdersByTab(type: OrdersTab): ArrayList<Any> {
    return when (type) {
      OrdersTab.UNDELIVERED -> pendingOrders
      OrdersTab.DELIVERED -> deliveredOrders
      OrdersTab.ARCHIVED -> archivedOrders
    }
  }

  fun loadOrders(pageIndex: Int, type: OrdersTab): ho.a_2 {
    val handler = OrdersListStoreLoader(
      this,
      pageIndex,
      0,
      type
    )
    // Throws ClassCastException if api is not an OrdersRepository.
    val repository = api as OrdersRepository
    val orders: io.reactivex.rxjava3.core.Single<OrdersResponseDto> = when (type) {
      // Page size 15 matches the per-page count used to compute page totals in BackgroundTask.
      OrdersTab.UNDELIVERED -> repository.apiService.getDeliveringOrders(pageIndex, 15)
      OrdersTab.DELIVERED -> repository.apiService.getSendingOrders(pageIndex, 15)
      OrdersTab.ARCHIVED -> repository.apiService.getArchivedOrders(pageIndex, 15)
    }
    val mapped = orders.map(OrdersMapper(repository, 2))
    return ho.a_2(4, ho.b_2(mapped, handler, 2), OrdersListStoreHandler(this, type))
  }

  fun handleEvent(event: OrdersArchiveEvent, orderIds: List<Long>): io.reactivex.rxjava3.core.Completable {
    // An empty id list is logged and returns a completed Completable without calling the api.
    if (orderIds.isEmpty()) {
      m70.d_2.a.f("orderIds for archiving is empty")
      return io.reactivex.rxjava3.core.Completable.complete()
    }
    return when (event) {
      MoveToArchiveEvent -> {
        (api as OrdersRepository).apiService.moveToArchive(orderIds)
      }
      RestoreFromArchiveEvent -> {
        (api as OrdersRepository).apiService.restoreFromArchive(orderIds)
      }
    }
  }
}
