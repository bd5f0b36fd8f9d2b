package com.elvevan.android.push_lite.notification.entity

import android.os.Parcelable
import com.elvevan.android.push_lite.extentions.toModInt
import kotlinx.parcelize.Parcelize

/**
 * Something the user did with a push notification, handed between the notification, the SDK's
 * activity and its broadcast receiver (so it is Parcelable); [messageId] names the message and
 * [title] the button or link the user chose.
 */
sealed class PushAction : Parcelable {
    abstract val messageId: String
    abstract val title: String?

    /**
     * The id of the message's notification: the message id folded into an Int, or for an id made
     * of parts ("serverId:id"), its last part.
     */
    val notificationId: Int
        get() = messageId.toLongOrNull()?.toModInt()
            ?: messageId.split(":").last().toLong().toModInt()

    /** A tap on one of the notification's buttons: its [title] and the [action] it carries. */
    @Parcelize
    data class ButtonAction(
        override val messageId: String,
        val action: String,
        override val title: String
    ) : PushAction()

    /** A tap on the notification that opens its [deepLink]. */
    @Parcelize
    data class DeepLinkAction(
        override val messageId: String,
        val deepLink: String,
        override val title: String? = null
    ) : PushAction()
}
