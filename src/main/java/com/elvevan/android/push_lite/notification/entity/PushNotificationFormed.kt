package com.elvevan.android.push_lite.notification.entity

import android.graphics.Bitmap
import com.elvevan.android.push_lite.image.entity.ThumbnailImage

/**
 * A push notification with its images loaded, ready to be drawn: the [notification]'s texts and
 * settings, its small icon ([source]; null draws the app's icon), the logo shown as the large icon
 * ([titleImgRes]) and the expanded notification's big picture ([bigPictureRes]); a missing image
 * is left out.
 */
data class PushNotificationFormed(
    val notification: PushNotification,
    val source: ThumbnailImage? = null,
    val titleImgRes: Bitmap? = null,
    val bigPictureRes: Bitmap? = null
) {
    companion object {
        /** [notification] with no image loaded yet. */
        fun mapFromPushNotification(notification: PushNotification): PushNotificationFormed =
            PushNotificationFormed(notification)
    }
}
