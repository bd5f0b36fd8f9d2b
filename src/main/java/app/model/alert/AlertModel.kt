/*
 * List item wrapping alert text; its id defaults to that text.
 */
package app.model.alert

import app.ui.model.ListItem

data class AlertModel(val text: String, override val id: String = text) : ListItem {
    override val self = this
}
