package com.elvevan.android.push_lite.notification.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Something the user did with a push notification, handed between the notification, the SDK's
 * activity and its broadcast receiver (so it is Parcelable); [messageId] names the message.
 */
sealed class PushAction : Parcelable {
    abstract val messageId: String

    /** A tap on one of the notification's buttons: its [title] and the [action] it carries. */
    @Parcelize
    data class ButtonAction(
        override val messageId: String,
        val action: String,
        val title: String
    ) : PushAction()
}
