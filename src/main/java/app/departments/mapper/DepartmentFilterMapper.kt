/*
 * Turns filter DTOs into a set of DepartmentFilter values, and turns that set back into the
 * comma-joined id string and timestamp that DepartmentsInteractor sends with each department
 * request.
 */
package app.departments.mapper

import departments2.DepartmentFilter
import extensions.orDefault
import ru.lanlalix.features.departments.model.dto.DepartmentFilterDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DepartmentFilterMapper {

    fun formatNow(): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads. The Z letters print the offset as in +0300, without a colon.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH).format(Date())
    }

    fun toFilters(
        dto: List<DepartmentFilterDto?>,
        clearSelection: Boolean
    ): Set<DepartmentFilter> {
        // Null entries are dropped, an id that is null or not a number becomes 0, and
        // clearSelection true leaves every filter unselected.
        return dto.filterNotNull().map {
            DepartmentFilter(
                id = it.id?.toLongOrNull() ?: 0L,
                code = it.code.orEmpty(),
                name = it.name.orEmpty(),
                isSelected = if (clearSelection) false else it.selected.orDefault()
            )
        }.toSet()
    }

    fun joinIds(filters: Set<DepartmentFilter>): String {
        // Joins only the selected ids, in the set's iteration order: selected ids 3 and 7 give
        // "3,7", and no selection gives an empty string.
        return filters.filter { it.isSelected }.map { it.id }.joinToString(",")
    }

}
