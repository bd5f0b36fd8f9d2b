package app.model.alert

import app.ui.model.ListItem

/**
 * A row of the order-detail list: a notice on the accent card with an alarm icon, showing
 * [title] ([app.delivery.ui.DeliveryScreens.AlarmNotice] draws it).
 */
data class AlarmNotice(val title: String) : ListItem {
    /**
     * The title is the id; notices with equal titles share an id.
     */
    override val id = title
    override val self = this
}
