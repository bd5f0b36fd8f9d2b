/*
 * Builds a department request from the selected filters, the current time and the stored codes,
 * sends it through DeliveryApi, and maps the reply with DepartmentsFunction in mode 1 into a list
 * of Department.
 */
package app.departments.usecase

import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import departments2.DepartmentFilter
import order.api.DeliveryApi
import ru.lanlalix.features.departments.model.dto.DepartmentRequest
import io.reactivex.rxjava3.core.Single

class DepartmentsInteractor(
    val repository: DeliveryApi,
    val departmentMapper: DepartmentMapper,
    val filterMapper: DepartmentFilterMapper
) {

    /**
     * Holds codes, not filters. It stays empty until a mode 0 DepartmentsFunction stores them, so
     * a request made before then sends an empty code list.
     */
    var filters: List<String> = emptyList()

    /**
     * The Single is typed Any but carries the List<Department> produced by mode 1.
     */
    fun loadDepartments(filters: Set<DepartmentFilter>): Single<Any> {
        // With no selected filters, filter is sent as null instead of an empty string.
        val ids = filterMapper.joinIds(filters).let { if (it.isBlank()) null else it }
        val date = filterMapper.formatNow()

        return repository.getDeliveryDepartmentsByCodes(
            departmentRequestDto = DepartmentRequest(
                time = date,
                filter = ids,
                codes = this.filters
            )
        ).map(
            DepartmentsFunction(
                interactor = this,
                mode = 1
            )
        )
    }

}
