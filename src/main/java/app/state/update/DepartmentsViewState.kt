/*
 * Immutable view state for the departments map, copied by the reducers on each change.
 */
package app.state.update

import mvi.DepartmentsBase
import ru.lanlalix.features.departments.list.DepartmentModel

data class DepartmentsViewState(
    val departments: List<Any?>,
    val departmentInfo: DepartmentModel?,
    val selectedDepartment: DepartmentModel?,
    val showToListButton: Boolean = false,
    val filters: List<Any?>
) : DepartmentsBase {
    /**
     * Written by hand, so the text starts with ViewState rather than the class name.
     */
    override fun toString(): String {
        return "ViewState(departments=$departments, departmentInfo=$departmentInfo, selectedDepartment=$selectedDepartment" +
            ", showToListButton=$showToListButton, filters=$filters)"
    }
}
