/*
 * Courier name, phone and tracking flag, shown as a list item keyed by name.
 */
package app.courier

import app.ui.model.ListItem

data class CourierInfoModel(
    val name: String,
    val phone: String,
    val showTracking: Boolean
) : ListItem {

    override val id = name
    override val self = this

}
