/*
 * Converts a department list DTO into a Department, replacing null strings with empty ones and
 * null coordinates through orZero.
 */
package app.departments.mapper

import departments2.Department
import extensions.orDefault
import extensions.orZero
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.departments.model.dto.DepartmentDto

class DepartmentMapper {

    /**
     * A missing code becomes "-1" rather than empty, unlike the detail mapper.
     */
    fun map(dto: DepartmentDto): Department = Department(
        code = dto.code ?: "-1",
        name = dto.name.orEmpty(),
        location = LatLon(lat = dto.lat.orZero(), lon = dto.lon.orZero()),
        addressFull = dto.addressFull.orEmpty(),
        addressShort = dto.addressShort.orEmpty(),
        isOpen = dto.isOpen.orDefault(),
        workingHours = dto.workingHours.orEmpty()
    )

}
