package app.departmentdetail

import departments2.DepartmentDetail

/**
 * The department detail sheet's state: the [department] whose detail is loaded and shown, and the
 * [selection], the department picked on the map or in the list that the sheet was opened for. A
 * newly loaded detail replaces [department] and keeps [selection] (SwitchLambda kind 22).
 */
data class DepartmentState(
    val department: DepartmentDetail? = null,
    val selection: DepartmentDetail? = null,
)
