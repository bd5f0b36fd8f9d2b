package departments4

import app.departments.api.DepartmentApi
import app.departments.mapper.DepartmentDetailMapper
import app.departments.mapper.DepartmentFilterMapper
import app.departments.mapper.DepartmentMapper

class DepartmentRepository(
    val api: DepartmentApi,
    val listMapper: DepartmentMapper,
    val detailMapper: DepartmentDetailMapper,
    val filterMapper: DepartmentFilterMapper,
) {
    /**
     * Requests the detail with the current time from the filter mapper, then maps the response to
     * a Department.
     */
    suspend fun fetchDepartment(id: String): Department {
        val detail = api.getDepartmentSuspend(id, filterMapper.formatNow())
        return detailMapper.map(detail)
    }

}
