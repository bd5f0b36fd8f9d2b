/*
 * Holds the departments screen state. The view model changes it only through copy, and toString
 * labels it ViewState rather than by the class name.
 */
package departments3

import com.yandex.mapkit.geometry.Point
import ui.text.UiState
import ru.lanlalix.features.departments.list.DepartmentModel

data class DepartmentsViewState(
    val departments: List<DepartmentModel>,
    val homeAddress: Point?,
    val departmentInfo: DepartmentModel?,
    val selectedDepartment: DepartmentModel?
) : UiState {

    override fun toString(): String =
        "ViewState(departments=$departments, homeAddress=$homeAddress, departmentInfo=$departmentInfo, selectedDepartment=$selectedDepartment)"
}
