/*
 * Carries one rendering snapshot of the departments map screen, read by the kind-0 branch of
 * MapStateHandler. toString is overridden so the text starts with "ViewState(" instead of the
 * class name.
 */
package app.dispatch

import java.util.concurrent.ConcurrentHashMap
import departments2.DepartmentFilter
import ru.lanlalix.features.departments.list.DepartmentModel
import ui.text.ViewState
import com.yandex.mapkit.map.MapObject

internal data class DepartmentsMapState(
    val idToDepartmentMap: Map<String, DepartmentModel>,
    val oldPlacemarks: ConcurrentHashMap<String, MapObject>,
    val departmentInfo: DepartmentModel?,
    val selectedDepartment: DepartmentModel?,
    val showToListButton: Boolean,
    val filters: List<DepartmentFilter>
) : ViewState {
    override fun toString(): String =
        "ViewState(idToDepartmentMap=$idToDepartmentMap, oldPlacemarks=$oldPlacemarks" +
            ", departmentInfo=$departmentInfo, selectedDepartment=$selectedDepartment" +
            ", showToListButton=$showToListButton, filters=$filters)"
}
