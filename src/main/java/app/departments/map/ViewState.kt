/*
 * Immutable state of the departments map screen: visibility flags, the shown department detail and
 * where the screen was opened from, changed through copy.
 */
package app.departments.map

import departments2.DepartmentDetail
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ui.text.ViewState as TextProvider

data class ViewState(
    val showDepartmentView: Boolean,
    val department: DepartmentDetail?,
    val openedFrom: OpenedFrom,
    val showDepartmentChooseButton: Boolean,
    val hideableBottomNavigation: Boolean
) : TextProvider
