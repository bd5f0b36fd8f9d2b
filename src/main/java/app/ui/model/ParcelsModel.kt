/*
 * Describes the parcels row as a list item, with an optional actual parcel count, weight and
 * parcel list.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem
import order.detail.model.Parcel
import ru.lanlalix.recipient.R

data class ParcelsModel(
    @DrawableRes
    val icon: Int = R.drawable.ic_dpd_box,
    override val id: String = typeId,
    val factParcelCount: Int?,
    val factParcelWeight: Double?,
    val listParcels: List<Parcel>?,
) : NotificationListItem() {

    override val content: Any = this

    companion object {
        /**
         * Every ParcelsModel built without an explicit id gets this same fixed id.
         */
        const val typeId = "Parcels"
    }
}
