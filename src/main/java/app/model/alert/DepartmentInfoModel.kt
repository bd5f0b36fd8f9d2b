/*
 * List item showing a department address, which also serves as its id.
 */
package app.model.alert

import app.ui.model.ListItem

data class DepartmentInfoModel(
    val departmentAddress: String
) : ListItem {

    override val id = departmentAddress

    override val self = this
}
