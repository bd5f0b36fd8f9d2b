/*
 * Keeps one in-memory order list per OrdersTab and loads pages of 15 orders for a tab from the api
 * service. Each response is mapped, then passed through OrdersListStoreLoader and
 * OrdersListStoreHandler, whose code decides how the lists change. Archive moves and restores go
 * straight to the api service.
 */
package app.orders

import archive.MoveToArchiveEvent
import archive.OrdersArchiveEvent
import archive.RestoreFromArchiveEvent
import callbacks.OrdersListStoreHandler
import repository.CourierSource
import java.util.ArrayList
import app.departments.usecase.OrderListMapper as OrdersMapper
import app.departments.usecase.OrderDetailRepository as OrdersRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.lanlalix.domain.entity.order.list.Order
import timber.log.Timber
import ru.lanlalix.domain.entity.order.list.OrdersTab
import ru.lanlalix.features.order.model.dto.OrdersResponseDto

/**
 * api is typed CourierSource, but loadOrders and handleEvent cast it to OrdersRepository, so any
 * other implementation throws ClassCastException there.
 */
class OrdersListStore(private val api: CourierSource) {

  val ordersSubject = PublishSubject.create<Any>()
  val pendingOrders = arrayListOf<Any>()
  val deliveredOrders = arrayListOf<Any>()
  val archivedOrders = arrayListOf<Any>()

  /**
   * Returns the store's own list, not a copy, so callers see later changes and can change it.
   * SENDING maps to deliveredOrders.
   */
  fun getOrdersByTab(type: OrdersTab): ArrayList<Any> {
    return when (type) {
      OrdersTab.DELIVERY -> pendingOrders
      OrdersTab.SENDING -> deliveredOrders
      OrdersTab.ARCHIVE -> archivedOrders
    }
  }

  /**
   * The orders kept from earlier loads, of every tab, read when subscribed; empty before the first
   * load.
   */
  val cachedOrders: Single<List<Order>>
    get() = Single.fromCallable {
      // Each list is copied under the lock that the page loader writes it under.
      listOf(pendingOrders, deliveredOrders, archivedOrders).flatMap { synchronized(it) { it.toList() } }.filterIsInstance<Order>()
    }

  /**
   * pageIndex goes to the api with a page size of 15, the same size BackgroundTask kind 0 uses to
   * count pages.
   */
  fun loadOrders(pageIndex: Int, type: OrdersTab): Single<List<Order>> {
    val handler = OrdersListStoreLoader(
      this,
      pageIndex,
      0,
      type
    )
    val repository = api as OrdersRepository
    val orders: io.reactivex.rxjava3.core.Single<OrdersResponseDto> = when (type) {
      OrdersTab.DELIVERY -> repository.apiService.getDeliveringOrders(pageIndex, 15)
      OrdersTab.SENDING -> repository.apiService.getSendingOrders(pageIndex, 15)
      OrdersTab.ARCHIVE -> repository.apiService.getArchivedOrders(pageIndex, 15)
    }
    val mapped = orders.map(OrdersMapper(repository, 2))
    // The loader sees the mapped orders before OrdersListStoreHandler maps them again for the
    // caller.
    return mapped.doOnSuccess(handler).map(OrdersListStoreHandler(this, type))
  }

  fun handleEvent(event: OrdersArchiveEvent, orderIds: List<Long>): io.reactivex.rxjava3.core.Completable {
    // An empty id list is logged and returns a completed Completable without calling the api.
    if (orderIds.isEmpty()) {
      Timber.i("orderIds for archiving is empty")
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
