/*
 * Notification row model holding the texts shown, the type that selects the icon, the read state
 * and the current search query. Its id is the notification id. Equality and hash cover all eight
 * constructor values, so two rows differ even when only the query or the read flag has changed.
 */
package notification.ui

import notificationtypes.NotificationType

/**
 * @param searchQuery Search query (not empty if it is search mode),
 * should colorize this text in views.
 *
 * @property notificationId Notification id.
 * @property date Notification date.
 * @property time Notification time.
 * @property isReaded True if notification is read.
 */
class NotificationItemModel(
    val notificationId: Long,
    val date: String,
    val time: String,
    val title: String?,
    val message: String?,
    val searchQuery: String,
    val type: NotificationType,
    val isReaded: Boolean
) : NotificationListItem() {

    /**
     * Read by the delegate's getValue as the row key.
     */
    override val id: Long = notificationId

    override val content: NotificationItemModel = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationItemModel) return false

        if (notificationId != other.notificationId) return false
        if (date != other.date) return false
        if (time != other.time) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (isReaded != other.isReaded) return false
        if (type != other.type) return false
        // The query is compared as well, so the same notification shown under a different search
        // is not equal.
        if (searchQuery != other.searchQuery) return false

        return true
    }

    /**
     * Combines the same fields as equals with the 31 multiplier; a null title or message adds 0,
     * so objects that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + isReaded.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemModel(" +
                "notificationId=$notificationId, " +
                "date=$date, " +
                "time=$time, " +
                "title=$title, " +
                "message=$message, " +
                "isReaded=$isReaded, " +
                "type=$type, " +
                "searchQuery=$searchQuery)"
    }
}
