/*
 * Rx mapping step that converts department DTOs into models with the repository's mappers. The
 * kind given at construction selects the conversion, and an input of another type makes the cast
 * throw ClassCastException.
 */
package departments4

import app.departments.model.DepartmentsPage
import app.extensions.toIntSafe
import io.reactivex.rxjava3.functions.Function
import ru.lanlalix.features.departments.model.dto.DepartmentDetailDto
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.departments.model.dto.DepartmentFilterDto
import ru.lanlalix.features.departments.model.dto.DepartmentsResponseDto

class DepartmentMappingFunction(
    private val repository: DepartmentRepository,
    private val kind: Int,
) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        when (kind) {
            0 -> {
                val list = input as List<DepartmentDto>
                return list.map { repository.listMapper.map(it) }
            }
            1 -> {
                val dto = input as DepartmentDetailDto
                return repository.detailMapper.map(dto)
            }
            2 -> {
                val dto = input as DepartmentsResponseDto
                // A null content becomes an empty department list. number and totalPages go
                // through toIntSafe rather than being read directly.
                val items = dto.content?.map { repository.listMapper.map(it) } ?: emptyList()
                return DepartmentsPage(
                    departments = items,
                    number = toIntSafe(dto.number),
                    totalPages = toIntSafe(dto.totalPages)
                )
            }
            3 -> {
                val filters = input as List<DepartmentFilterDto?>
                return repository.filterMapper.toFilters(filters, false)
            }
            else -> {
                // Kinds other than 0 to 3 repeat the list mapping of kind 0.
                val list = input as List<DepartmentDto>
                return list.map { repository.listMapper.map(it) }
            }
        }
    }
}
