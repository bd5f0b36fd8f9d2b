/*
 * Copies a chosen department into the current state by kind. Kind 0 sets selectedDepartment on a
 * DepartmentsViewState, which DepartmentsMapCallback then shows as the selected marker. Any other
 * kind replaces the departments of a DepartmentMapViewState with what StringUtils.toModel builds
 * from the model.
 */
package app.state.update

import departmentmap.DepartmentMapViewState
import ru.lanlalix.features.departments.list.DepartmentModel
import utils.StringUtils

class SelectedDepartmentReducer(private val model: DepartmentModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as DepartmentsViewState
                state.copy(
                    departmentInfo = state.departmentInfo,
                    departments = state.departments,
                    selectedDepartment = model,
                    showToListButton = state.showToListButton,
                    filters = state.filters,
                )
            }
            else -> {
                val state = p1 as DepartmentMapViewState
                val withSelection = StringUtils.toModel(model)
                state.copy(departments = withSelection)
            }
        }
    }
}
