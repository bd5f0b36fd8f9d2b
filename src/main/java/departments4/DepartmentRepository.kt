package departments4

import app.departments.api.DepartmentApi
import app.departments.mapper.DepartmentDetailMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper
import departments2.Department
import departments2.DepartmentDetail
import ru.lanlalix.features.departments.model.dto.DepartmentDto

class DepartmentRepository(
    val api: DepartmentApi,
    val listMapper: DepartmentMapper,
    val detailMapper: DepartmentDetailMapper,
    val filterMapper: DepartmentFilterMapper,
) {
    /**
     * Requests the detail with the current time from the filter mapper, then maps the response to
     * a DepartmentDetail.
     */
    suspend fun fetchDepartment(id: String): DepartmentDetail {
        val detail = api.getDepartmentSuspend(id, filterMapper.formatNow())
        return detailMapper.map(detail)
    }

    /** Maps the departments of an answer of [DepartmentApi.fetch]. */
    fun toDepartments(response: List<DepartmentDto>): List<Department> = response.map(listMapper::map)

}
