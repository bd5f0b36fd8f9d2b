package com.elvevan.android.push_lite.notification.entity

/**
 * A push message read into what its notification shows: [mod] is the notification id and
 * [customId] the message's id; texts, image addresses, colours, deep link and buttons; sound,
 * vibration pattern and channel; and the message's other attributes. The mappers build it step by
 * step from [emptyPush], which also stands for "nothing to show".
 */
data class PushNotification(
    val mod: Int = 0,
    val customId: String = "",
    val title: String? = null,
    val bigTitle: String? = null,
    val message: String? = "",
    val bigMessage: String? = null,
    val chlSentAt: String? = null,
    val thumbnailUrl: String? = null,
    val thumbnailSquareUrl: String? = null,
    val thumbnailSquareLargeUrl: String? = null,
    val lights: Int = 0,
    val thumbnailColor: Int = 0,
    val deepLink: String? = null,
    val actions: List<PushAction.ButtonAction> = emptyList(),
    val sound: String? = null,
    val vibrate: List<Long> = emptyList(),
    val channelName: String = "",
    val channelDescription: String = "",
    val attributes: Map<String, String?> = emptyMap()
) {
    /** The notification's id: [mod]. */
    val id: Int
        get() = mod

    /** The channel the notification goes to: the one named [channelName]. */
    val channelId: String
        get() = channelName

    /** The small icon's address ([thumbnailUrl]). */
    val thumbnailIconUrl: String?
        get() = thumbnailUrl

    /** The logo shown as the large icon ([thumbnailSquareUrl]). */
    val logoUrl: String?
        get() = thumbnailSquareUrl

    /** The big picture of the expanded notification ([thumbnailSquareLargeUrl]). */
    val bigPictureUrl: String?
        get() = thumbnailSquareLargeUrl

    companion object {
        /** A notification with nothing in it. */
        fun emptyPush(): PushNotification = PushNotification()
    }
}
