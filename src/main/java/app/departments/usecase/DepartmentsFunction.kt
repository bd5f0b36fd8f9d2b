/*
 * Acts as an RxJava mapping step whose behaviour is picked by mode. Mode 0 also writes the
 * response codes into the interactor, which loadDepartments later sends with its request.
 */
package app.departments.usecase

import io.reactivex.rxjava3.functions.Function
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.departments.model.dto.DepartmentsCodeAndFiltersResponse

class DepartmentsFunction(
    val interactor: DepartmentsInteractor,
    val mode: Int
) : Function<Any, Any> {

    // Mode 0 stores the codes and maps the filters; any other mode maps departments
    override fun apply(param: Any): Any {
        return when (mode) {
            0 -> {
                // The casts are not checked against the mode, so a parameter of the wrong type
                // throws ClassCastException.
                val response = param as DepartmentsCodeAndFiltersResponse
                interactor.filters = response.codes
                interactor.filterMapper.toFilters(response.filters, true)
            }
            else -> (param as List<DepartmentDto>).map { interactor.departmentMapper.map(it) }
        }
    }

}
