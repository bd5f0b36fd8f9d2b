/*
 * Describes a titled info row as a list item, with optional alert text, a change flag and delivery
 * date details.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem

data class InfoWithTitleModel(
    @DrawableRes
    val icon: Int,
    val title: String,
    val value: String,
    val emptyValue: String? = null,
    val alertText: String? = null,
    val canChange: Boolean = false,
    val controlDeliveryMoment: String? = null,
    val endFreeStoreDate: String? = null,
    val isCalendarAvailable: Boolean,
) : NotificationListItem() {
    /**
     * Id is the title, so rows with the same title get the same id.
     */
    override val id: String = title
    override val content: Any = this
}
