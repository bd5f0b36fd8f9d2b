/*
 * Converts a department detail DTO, in which any field may be null, into a DepartmentDetail with
 * no nulls. Strings and lists fall back to empty, coordinates go through orZero, and the open flag
 * falls back to false.
 */
package app.departments.mapper

import departments2.DepartmentDetail
import departments2.WorkingHours
import extensions.orDefault
import extensions.orZero
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.departments.model.dto.DepartmentDetailDto

class DepartmentDetailMapper {

    /**
     * A missing code becomes an empty string here, whereas DepartmentMapper uses "-1".
     */
    fun map(dto: DepartmentDetailDto): DepartmentDetail = DepartmentDetail(
        code = dto.code.orEmpty(),
        location = LatLon(lat = dto.lat.orZero(), lon = dto.lon.orZero()),
        addressFull = dto.addressFull.orEmpty(),
        addressShort = dto.addressShort.orEmpty(),
        isOpen = dto.isOpen ?: false,
        name = dto.name.orEmpty(),
        addressDescription = dto.addressDescription.orEmpty(),
        todayWorkingHours = dto.todayWorkingHours.orEmpty(),
        workingHour = dto.workingHourDtos?.filterNotNull().orEmpty().map {
            // Null entries and a null list are both dropped before this runs, so a missing
            // schedule gives an empty list.
            WorkingHours(day = it.day.orEmpty(), isNow = it.isNow.orDefault(), worktime = it.worktime.orEmpty())
        },
        limits = dto.limits?.filterNotNull().orEmpty(),
        departmentPhotosUrl = dto.departmentPhotosUrl?.filterNotNull().orEmpty(),
        phone = dto.phone.orEmpty(),
    )

}
