package departmentsmap

import com.yandex.mapkit.geometry.Point
import ru.lanlalix.features.departments.list.DepartmentModel
import ui.text.Provider
import ui.text.ViewState

/** The departments map's state: the departments inside the region on screen, to be placed. */
data class DepartmentsMapState(val departments: List<DepartmentModel>) : ViewState

/** An event of the departments map: show the user at [point] and move the camera there. */
data class ShowUserLocation(val point: Point) : Provider
