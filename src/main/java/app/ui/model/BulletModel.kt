/*
 * Describes one timeline bullet as a list item, with a status icon, title, date, city, time,
 * position flags and animation delay.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem
import ru.lanlalix.features.orderDetail.domain.entity.ChildOrderInfo
import ru.lanlalix.recipient.R

data class BulletModel(
    @DrawableRes
    val icon: Int = R.drawable.ic_status_active,
    val title: String,
    val date: String,
    val number: Int,
    val animate: Boolean,
    val animationDelay: Long,
    val isFirst: Boolean,
    val isLast: Boolean,
    val pointCity: String,
    val time: String,
    val childOrderInfo: ChildOrderInfo?
): NotificationListItem() {
    /**
     * Id is the title, so bullets with equal titles share an id; content is the whole model.
     */
    override val id: String = title
    override val content: Any = this
}
