/*
 * List item wrapping passport text; its id defaults to that text.
 */
package app.model.alert

import app.ui.model.ListItem

data class PassportModel(val text: String, override val id: String = text) : ListItem {
    override val self = this
}
