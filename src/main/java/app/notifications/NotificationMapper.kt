/*
 * Turns one notification DTO into a display item. Missing fields are filled with defaults, and the
 * date is split into a day-and-month text and a time text. The DTO's object type picks the tap
 * action. An action without a usable id or link is then downgraded to `NoAction`.
 */
package app.notifications

import extensions.AddressFields
import notificationmodel.EntityAction
import notificationmodel.IdAction
import notificationmodel.ItemAction
import notificationmodel.LinkAction
import notificationmodel.ListAction
import notificationmodel.NoAction
import notificationmodel.NotificationAction
import notificationmodel.NotificationItem
import notificationmodel.OrderAction
import notificationmodel.ParcelAction
import notificationtype.ObjectType
import ru.lanlalix.features.notifications.data.NotificationDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationMapper {

    fun map(dto: NotificationDto): NotificationItem {
        // A missing date falls back to the current time.
        val date = dto.date ?: Date()
        val id = dto.id ?: 0L
        // Both formatters use the device's default locale, so month names follow the system
        // language.
        val formattedDate = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date.time)
        val formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date.time)
        val title = dto.title ?: ""
        val message = dto.message ?: ""
        val isViewed = AddressFields.orFalse(dto.isViewed)
        val objectType = dto.objectType
        // A missing object id becomes -1, which the check below treats as no target.
        val objectId = dto.objectId ?: -1L
        val url = dto.url ?: ""
        val fields = dto.fieldsForChanges ?: emptyList<Any?>()

        // Matching ignores case, so "order" and "ORDER" both match a constant named `ORDER`; no
        // match gives `UNKNOWN`.
        val objectTypeEnum = ObjectType.values().find { objectType.equals(it.name, ignoreCase = true) } ?: ObjectType.UNKNOWN
        // The branch is chosen by the constant's position in `ObjectType`, so reordering that enum
        // changes which action each type gets.
        var action: NotificationAction = when (objectTypeEnum.ordinal) {
            0 -> OrderAction(objectId)
            1 -> ParcelAction(objectId)
            2 -> LinkAction(url)
            3 -> ListAction(objectId, fields)
            4 -> IdAction(objectId)
            5 -> ItemAction(objectId)
            6 -> NoAction
            else -> throw NoWhenBranchMatchedException()
        }

        // Without a target id or link there is nothing to open
        if (action is EntityAction) {
            val idValue = action.id()
            // Both -1 and 0 count as missing ids; for example, an `OrderAction(0)` becomes
            // `NoAction`.
            if (idValue == -1L || idValue == 0L) {
                action = NoAction
            }
        } else if (action is LinkAction && action.url.length == 0) {
            action = NoAction
        }

        // The item keeps the raw URL string even when the action was downgraded.
        return NotificationItem(id, formattedDate, formattedTime, title, message, dto.url ?: "", action, isViewed)
    }
}
