package departments.bottom

import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ui.text.Provider

/** "More" on the department sheet: open the detail screen of the department with [code], titled [name]. */
data class OpenDepartmentDetail(val code: String, val name: String) : Provider

/**
 * "Choose" on the department sheet: the department with [code] is picked for the flow the sheet
 * was opened from ([openedFrom]), which takes it from the events.
 */
data class DepartmentChosen(val code: String, val openedFrom: OpenedFrom) : Provider
