package departmentsmap

import departments4.DepartmentRepository

/**
 * The departments map's background refresh: all departments through [repository] (its API's
 * fetch and toDepartments), kept in [storage]. The map screen runs it on each resume.
 */
class DepartmentsRefreshUseCase(
    val repository: DepartmentRepository,
    val storage: DepartmentsStorage,
)
