package app.departments.model

import departments2.Department

/**
 * One page of the departments list (GET v2/departments/box): its [departments], its [number]
 * counted from 0 and the [totalPages] there are.
 */
data class DepartmentsPage(
    val departments: List<Department>,
    val number: Int,
    val totalPages: Int,
)
