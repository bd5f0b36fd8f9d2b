/*
 * Describes the extra-information row as a list item, with a door-delivery flag, product code and
 * shipment content.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem
import ru.lanlalix.recipient.R

data class MoreInfo(
    @DrawableRes
    val icon: Int = R.drawable.ic_file,
    override val id: String = typeId,
    val isDeliveryToDoor: Boolean,
    val productCode: String?,
    val shipmentContent: String?,
) : NotificationListItem() {

    override val content: Any = this

    companion object {
        /**
         * Every MoreInfo built without an explicit id gets this same fixed id.
         */
        const val typeId = "MoreInfo"
    }
}
