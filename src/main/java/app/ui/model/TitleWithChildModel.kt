/*
 * A heading list item that carries a child order's info.
 */
package app.ui.model

import notification.ui.NotificationListItem
import ru.lanlalix.features.orderDetail.domain.entity.ChildOrderInfo

data class TitleWithChildModel(
    val title: String,
    val childOrderInfo: ChildOrderInfo,
    override val id: String = title,
) : NotificationListItem() {
    /**
     * Content is only the title and leaves out the child order info.
     */
    override val content: Any = title
}
