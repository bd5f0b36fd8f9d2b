/*
 * Describes a delivery-date row as a list item, with optional empty-value text, control moment,
 * free-storage end date and a calendar flag.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem
import ru.lanlalix.recipient.R

data class DeliveryDateModel(
    @DrawableRes
    val icon: Int = R.drawable.ic_date_input,
    val title: String,
    val value: String,
    val emptyValue: String? = null,
    val controlDeliveryMoment: String? = null,
    val endFreeStoreDate: String? = null,
    val isCalendarAvailable: Boolean = false,
) : NotificationListItem() {
    /**
     * Id mirrors the title, so rows with the same title get the same id.
     */
    override val id: String = title
    override val content: Any = this
}
