package notification.ui

/**
 * A row of the notifications feed: a date header or a notification. The feed's adapter matches
 * rows by [id] and compares what they show by [content].
 */
abstract class NotificationListItem {
    abstract val id: Any
    abstract val content: Any
}
