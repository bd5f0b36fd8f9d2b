/*
 * Feeds values into an OrderFiltersController's subjects. As a Consumer, kind 0 publishes a
 * departments list, kind 1 publishes an empty list and logs the error, kind 2 stores and publishes
 * a new filter state, and any other kind restores the stored one. As a Function, kind 3 passes a
 * list through while publishing it, and other kinds reload departments for a filter set.
 */
package app.orders

import departments2.DepartmentFilterState
import departments2.FilterOrigin

/**
 * Callback for [OrderFiltersController]; [kind] selects what it does with the value it gets.
 */
class OrdersFilterHandler(private val owner: OrderFiltersController, private val kind: Int) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {

  override fun accept(value: Any) {
    when (kind) {
      0 -> {
        val departments = value as List<*>
        owner.departmentsSubject.onNext(departments)
      }
      1 -> {
        val throwable = value as Throwable
        owner.departmentsSubject.onNext(emptyList<Any>())
        timber.log.Timber.e(throwable)
      }
      2 -> {
        val filters = value as Set<*>
        val state = DepartmentFilterState(filters, FilterOrigin.NONE)
        owner.currentFilters = state
        owner.filtersSubject.onNext(state)
      }
      else -> {
        // On an error, no departments are published and currentFilters is sent again, so listeners
        // fall back to the last stored state.
        value as Throwable
        owner.departmentsSubject.onNext(emptyList<Any>())
        owner.filtersSubject.onNext(owner.currentFilters)
      }
    }
  }

  override fun apply(value: Any): Any {
    return when (kind) {
      3 -> {
        val departments = value as List<*>
        owner.departmentsSubject.onNext(departments)
        departments
      }
      else -> {
        val filters = value as Set<*>
        // Each reload attaches a kind-3 handler so the loaded list also reaches
        // departmentsSubject.
        co.c_2(owner.api.loadDepartments(filters).a(OrdersFilterHandler(owner, 3)), 0)
      }
    }
  }
}
