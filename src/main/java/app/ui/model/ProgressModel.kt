/*
 * A progress list item whose id and content both default to "-1".
 */
package app.ui.model

import notification.ui.NotificationListItem

data class ProgressModel(
    override val id: String = (-1).toString()
) : NotificationListItem() {
    override val content: Any = id
}
