package app.notifications.presentation

/**
 * What the notifications feed shows (NotificationsCallback kind 3 draws it): the rows of a loaded
 * feed, which may be empty (the empty-list state), or a search that found nothing.
 */
sealed class NotificationsState

/** The feed's [items] (date headers, notifications, the loading row); none draws the empty state. */
class Loaded(val items: List<Any>) : NotificationsState()

/** A search that found no notification: the "nothing found" text instead of the list. */
data object NothingFound : NotificationsState()

/** One-off orders of the notifications view model to its screen (NotificationsCallback's last kind). */
sealed class NotificationsEvent

/** Opens what a tapped notification names; [target] is a key of app.keys that picks the screen. */
class Navigate(val target: Any) : NotificationsEvent()

/** Resets the list's endless scrolling, so that paging starts again from the feed's first page. */
data object ResetScroll : NotificationsEvent()
