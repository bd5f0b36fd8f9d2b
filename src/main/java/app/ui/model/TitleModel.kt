/*
 * Describes a heading list item with optional padding and text color, clickable by default.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import notification.ui.NotificationListItem

data class TitleModel(
    val title: String,
    val verticalPadding: Dp? = null,
    val textColor: Color? = null,
    override val id: String = title,
    val isClickable: Boolean = true,
) : NotificationListItem() {
    /**
     * Content is only the title, so items that differ only in style have equal content.
     */
    override val content: Any = title
}
