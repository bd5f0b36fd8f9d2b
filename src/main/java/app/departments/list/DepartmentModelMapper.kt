/*
 * Converts a department entity into the list's display model by copying its fields in order and
 * attaching the search query that produced it. The single-argument overload passes an empty query.
 */
package app.departments.list

import departments2.Department
import ru.lanlalix.features.departments.list.DepartmentModel

class DepartmentModelMapper {

    fun toModel(entity: Department, searchQuery: String): DepartmentModel =
        DepartmentModel(
            entity.code,
            entity.name,
            entity.location.lat,
            entity.location.lon,
            entity.addressFull,
            entity.addressShort,
            0.0,
            entity.isOpen,
            entity.workingHours,
            searchQuery
        )

    fun toModel(department: Department): DepartmentModel =
        toModel(entity = department, searchQuery = "")

}
