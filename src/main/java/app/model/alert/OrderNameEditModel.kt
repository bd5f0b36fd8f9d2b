/*
 * List item holding an order name, which also serves as its id.
 */
package app.model.alert

import app.ui.model.ListItem

data class OrderNameEditModel(val name: String) : ListItem {
    override val id = name
    override val self = this
}
