package departments

import ui.text.Provider

/**
 * An event of the return form's terminal list (returnorder.departments.DepartmentsListViewModel),
 * which its screen handles in DepartmentsListActions kind 2.
 */
sealed interface DepartmentsEvent : Provider

/**
 * Asks the terminal list's screen to go where [event] says: departmentevents.NavigateBack (back to
 * the return form, a terminal picked) or departments.bottom.OpenDepartmentDetail (a terminal's
 * detail).
 */
class NavigateEvent(val event: Any) : DepartmentsEvent
