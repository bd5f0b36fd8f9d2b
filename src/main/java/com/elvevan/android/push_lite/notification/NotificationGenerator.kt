package com.elvevan.android.push_lite.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.image.entity.ThumbnailImage
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.entity.PushNotificationFormed

/**
 * Draws a push as an Android notification: makes its channel (named after the push's channel, on
 * Android 8 and later, with the push's sound and vibration, which those versions take from the
 * channel alone), sets the small icon (the loaded one, else the app's), title and text (the long
 * text when expanded), the logo as large icon, the big picture, colour, sound (the app's raw
 * resource of that name) and vibration, a tap that opens the app (its launcher, handed the push's
 * deep link as its "action" extra, which the app's start keeps as its deep link) and one button
 * per action, each handed to [NotificationHandlingActivity] with the action so the notification
 * is hidden.
 */
class NotificationGenerator(private val context: Context) {

    fun generate(message: PushNotificationFormed, notificationBuilder: NotificationCompat.Builder): Notification {
        val push = message.notification
        val sound = push.sound?.let { Uri.parse("android.resource://${context.packageName}/raw/$it") }
        createChannel(push.channelId, push.channelName, push.channelDescription, sound, push.vibrate)

        when (val icon = message.source) {
            is ThumbnailImage.ThumbnailIconId -> notificationBuilder.setSmallIcon(icon.id)
            is ThumbnailImage.ThumbnailIconCompat -> notificationBuilder.setSmallIcon(icon.icon)
            null -> notificationBuilder.setSmallIcon(context.applicationInfo.icon)
        }
        notificationBuilder
            .setContentTitle(push.title)
            .setContentText(push.message)
            .setAutoCancel(true)
            .setContentIntent(contentIntent(push.id, push.customId, push.deepLink))
        if (push.thumbnailColor != 0) notificationBuilder.setColor(push.thumbnailColor)
        message.titleImgRes?.let { notificationBuilder.setLargeIcon(it) }
        val bigPicture = message.bigPictureRes
        if (bigPicture != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bigPicture)
                    .setBigContentTitle(push.bigTitle ?: push.title)
            )
        } else if (push.bigMessage != null || push.bigTitle != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle().bigText(push.bigMessage ?: push.message)
                    .setBigContentTitle(push.bigTitle ?: push.title)
            )
        }
        sound?.let { notificationBuilder.setSound(it) }
        if (push.vibrate.isNotEmpty()) notificationBuilder.setVibrate(push.vibrate.toLongArray())
        push.actions.forEachIndexed { index, action ->
            notificationBuilder.addAction(0, action.title, actionIntent(push.id * 10 + index + 1, action))
        }
        return notificationBuilder.build()
    }

    private fun createChannel(id: String, name: String, description: String, sound: Uri?, vibrate: List<Long>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(id) != null) return
        manager.createNotificationChannel(
            NotificationChannel(id, name.ifEmpty { id }, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    this.description = description
                    sound?.let { setSound(it, Notification.AUDIO_ATTRIBUTES_DEFAULT) }
                    if (vibrate.isNotEmpty()) vibrationPattern = vibrate.toLongArray()
                }
        )
    }

    private fun contentIntent(requestCode: Int, messageId: String, deepLink: String?): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        deepLink?.let { intent.putExtra("action", PushAction.DeepLinkAction(messageId, it)) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun actionIntent(requestCode: Int, action: PushAction): PendingIntent {
        val intent = Intent(context, NotificationHandlingActivity::class.java)
            .putExtra("action", action)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
