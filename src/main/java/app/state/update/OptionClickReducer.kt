/*
 * Reduces state for a clicked map option. It takes the value of the pair's second element, a
 * DepartmentOption, and copies it into one field of the current state, chosen by kind. Kind 0 sets
 * departmentInfo on a DepartmentsViewState, and 1 sets department on a DepartmentInfoState. Kinds
 * 2 and 3 set department or previewDepartment on a DepartmentMapViewState, and any other kind sets
 * selectedDepartment on a DepartmentsMapViewState. The pair's first element is never read.
 */
package app.state.update

import departmentinfo.DepartmentInfoState
import departmentmap.DepartmentMapViewState
import kotlin.Pair
import options.DepartmentOption
import outlets.DepartmentsMapViewState
import ru.lanlalix.features.departments.list.DepartmentModel

class OptionClickReducer(private val pair: Pair<*, *>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as DepartmentsViewState
                val department = (pair.second as DepartmentOption).value as DepartmentModel
                department.let {
                    // Only departmentInfo changes, since every other argument passes its current
                    // value. The new departmentInfo then makes DepartmentsMapCallback move the
                    // camera to it.
                    state.copy(
                        departmentInfo = it,
                        departments = state.departments,
                        selectedDepartment = state.selectedDepartment,
                        showToListButton = state.showToListButton,
                        filters = state.filters,
                    )
                }
            }
            1 -> {
                val state = p1 as DepartmentInfoState
                val value = (pair.second as DepartmentOption).value
                // The value is passed here without a cast to DepartmentModel.
                state.copy(department = value)
            }
            2 -> {
                val state = p1 as DepartmentMapViewState
                val value = (pair.second as DepartmentOption).value as DepartmentModel
                state.copy(department = value)
            }
            3 -> {
                val state = p1 as DepartmentMapViewState
                val value = (pair.second as DepartmentOption).value as DepartmentModel
                state.copy(previewDepartment = value)
            }
            else -> {
                val state = p1 as DepartmentsMapViewState
                val department = (pair.second as DepartmentOption).value as DepartmentModel
                state.copy(selectedDepartment = department)
            }
        }
    }
}
