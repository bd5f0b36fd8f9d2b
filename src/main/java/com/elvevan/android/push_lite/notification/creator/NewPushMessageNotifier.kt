/*
 * Posts and cancels system notifications for push messages. notify drops the empty push, then on a
 * background coroutine downloads the thumbnail icon, logo and big picture and copies them into the
 * formed notification model. It then switches to the main thread so NotificationGenerator can
 * build the notification, which is posted under message.id. cancel turns a message id string into
 * an int notification id and cancels it.
 */
package com.elvevan.android.push_lite.notification.creator

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.notification.entity.PushNotificationFormed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewPushMessageNotifier(
    private val context: Context,
    private val notifyGenerator: NotificationGenerator,
    private val imageDownloaderRepo: ImageDownloaderRepo
) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancel(messageId: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Ids that are not plain numbers are split on ':' and the last part is used.
        val notificationID = try {
            // Numeric ids such as "123" are parsed as a Long and reduced to an Int by toModInt.
            messageId.toLong().toModInt()
        } catch (e: NumberFormatException) {
            // For "abc:123" the split yields ["abc", "123"] and 123 is used; if the last segment
            // is not numeric either, this NumberFormatException is not caught and reaches the
            // caller.
            messageId.split(":").last().toLong().toModInt()
        }

        notificationManager.cancel(notificationID)
    }

    /**
     * The SupervisorJob keeps one failed notify coroutine from cancelling the scope or later
     * launches.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun notify(message: PushNotification) {
        val notificationBuilder = NotificationCompat.Builder(context, message.channelId)
        // An empty push is detected by equality with the emptyPush() value and posts nothing.
        if (message == PushNotification.emptyPush()) {
            return
        }
        // Image downloads run on the IO dispatcher, so notify returns without waiting for them.
        ioScope.launch {
            val pushIconBitmap = imageDownloaderRepo.loadThumbnailIcon(message.thumbnailIconUrl)
            val titleImage = imageDownloaderRepo.loadBitmap(message.logoUrl)
            val bigImage = imageDownloaderRepo.loadBitmap(message.bigPictureUrl)

            val pushNotificationFormed =
                PushNotificationFormed.mapFromPushNotification(message).copy(
                    source = pushIconBitmap,
                    titleImgRes = titleImage,
                    bigPictureRes = bigImage
                )
            // Posting switches to Main only after all three downloads finish, so the images are
            // already set when the generator builds the notification.
            withContext(Dispatchers.Main) {
                notificationManager.notify(
                    message.id,
                    notifyGenerator.generate(
                        message = pushNotificationFormed,
                        notificationBuilder = notificationBuilder
                    )
                )
            }
        }
    }
}
