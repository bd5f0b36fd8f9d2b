/*
 * Map screen state: terminals drawn, terminal to center on, selected terminal, and list-button
 * visibility.
 */
package app.returnorder.map

import ru.lanlalix.features.departments.list.DepartmentModel
import ui.text.UiState

data class ViewState(
    val departments: List<DepartmentModel>,
    val departmentInfo: DepartmentModel?,
    val selectedDepartment: DepartmentModel?,
    val showToListButton: Boolean
) : UiState
