/*
 * Publishes a chosen filter state, then reloads departments for its selected filters and routes
 * the outcome into departmentsSubject through OrdersFilterHandler callbacks.
 */
package app.orders

import departments2.DepartmentFilterState
import app.departments.usecase.DepartmentsInteractor

class OrderFiltersController(val api: DepartmentsInteractor) {

  var departmentsSubject = ro.b_2()
  var filtersSubject = ro.b_2()
  /**
   * Starts as EMPTY; only OrdersFilterHandler kind 2 replaces it, and its error branch publishes
   * it again.
   */
  var currentFilters = DepartmentFilterState.EMPTY

  fun applyFilters(filtersListData: DepartmentFilterState): co.c_2 {
    filtersSubject.onNext(filtersListData)
    val departments = api.loadDepartments(filtersListData.selectedFilters)
    // Mode 2 handles the loaded list, mode 0 handles a failure
    val withResult = ho.b_2(departments, OrdersFilterHandler(this, 0), 2)
    val withError = ho.b_2(withResult, OrdersFilterHandler(this, 1), 0)
    return co.c_2(co.c_2(withError, 0), 1)
  }
}
