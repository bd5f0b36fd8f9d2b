/*
 * Turns the string extras of an Android Bundle into a PushNotification. The map method starts from
 * PushNotification.emptyPush() and fills it in three copy steps: identity and text, then icons,
 * colours, deep link and actions, then sound, vibration, channel and leftover attributes. Colour,
 * action and vibration parsing go to the shared util functions, which also receive the
 * EventManager. Any Exception is caught, reported to the EventManager as a handled ExceptionEvent
 * and logged, and the value built so far is returned instead of the exception propagating. Extras
 * whose keys are not in knownKeySet are copied as strings into attributes.
 */
package com.elvevan.android.push_lite.notification.mapper

import android.os.Bundle
import android.util.Log
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.utils.parseActions
import com.elvevan.android.push_lite.utils.parseColor
import com.elvevan.android.push_lite.utils.parseVibration

/**
 * Keeps no state between calls besides the EventManager and the fixed key set.
 */
class BundleToNotificationMapper(
    private val analyticsEventManager: EventManager
) : Mapper<Bundle, PushNotification> {

    /**
     * Bundle keys read by map; most of them are also listed in knownKeySet, which keeps them out
     * of attributes.
     */
    companion object {
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_MESSAGE = "alert"
        const val EXTRA_SESSION_KEY = "sessionKey"
        const val EXTRA_SERVER_MESSAGE_ID = "serverMessageId"
        const val EXTRA_CHL_SENT_AT = "chlSentAt"
        const val EXTRA_SOUND = "sound"
        const val EXTRA_PS = "ps"
        const val EXTRA_NEW_MESSAGES_AVAILABLE = "newMessagesAvailable"
        const val EXTRA_DEEP_LINK = "deeplink"
        const val EXTRA_VIBRATE = "vibrate"
        const val EXTRA_THUMBNAIL_ICON_URL_KEY = "thumbnailIconUrl"
        const val EXTRA_LOGO_ICON_URL_KEY = "logoURL"
        const val EXTRA_LARGE_ICON_URL_KEY = "bigContentLogoURL"
        const val EXTRA_ONLY_PUSH = "onlyPush"
        const val EXTRA_PUSH_BIG_MESSAGE = "bigContentText"
        const val EXTRA_CHANNEL_NAME = "NotificationChannel"
        const val EXTRA_PUSH_BIG_TITLE = "bigContentTitle"
        const val EXTRA_ACTIONS = "actions"
        const val EXTRA_LIGHTS = "lights"
        const val EXTRA_SET_WHEN = "setWhen"
        const val EXTRA_PUSH_TITLE = "title"
        const val EXTRA_ACTION = "action"
        const val EXTRA_ACTION_PARAMS = "action_params"
        const val EXTRA_THUMBNAIL_ICON_COLOR = "thumbnailIconColor"
    }

    /**
     * Keys left out of attributes in map. EXTRA_SET_WHEN, EXTRA_ACTION and EXTRA_ACTION_PARAMS are
     * not listed, so when they are present they are copied into attributes.
     */
    private val knownKeySet = setOf(
        EXTRA_MESSAGE, EXTRA_SESSION_KEY, EXTRA_MESSAGE_ID, EXTRA_SERVER_MESSAGE_ID, EXTRA_NEW_MESSAGES_AVAILABLE,
        EXTRA_PS, EXTRA_CHL_SENT_AT, EXTRA_SOUND, EXTRA_DEEP_LINK, EXTRA_VIBRATE, EXTRA_THUMBNAIL_ICON_URL_KEY,
        EXTRA_LARGE_ICON_URL_KEY, EXTRA_ONLY_PUSH, EXTRA_LOGO_ICON_URL_KEY, EXTRA_PUSH_BIG_MESSAGE, EXTRA_CHANNEL_NAME,
        EXTRA_PUSH_BIG_TITLE, EXTRA_ACTIONS, EXTRA_LIGHTS, EXTRA_PUSH_TITLE, EXTRA_THUMBNAIL_ICON_COLOR
    )

    /**
     * Wraps the caught exception in a handled ExceptionEvent whose mechanism type and data name
     * the failing function, then hands it to the EventManager.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        val event = ExceptionEvent(e)
        val m = Mechanism(
            handled = true,
            type = funName,
            description = "BundleNotificationMapper parse exception",
            data = mapOf(
                "class" to "BundleToNotificationMapper",
                "function" to funName
            )
        )
        event.mechanism = m
        analyticsEventManager.transferExceptionEvent(event)
    }

    /**
     * Each copy replaces pushNotification, so if a later step throws, the fields set by earlier
     * steps stay in the returned value.
     */
    override suspend fun map(input: Bundle): PushNotification {
        var pushNotification = PushNotification.emptyPush()
        try {
            val title = input.getString(EXTRA_PUSH_TITLE)
            val bigCaption = input.getString(EXTRA_PUSH_BIG_TITLE)
            // A missing server id becomes "0", so mod is built from 0. A non-numeric id such as
            // "x1" makes toLong throw NumberFormatException before the first copy, and the empty
            // push is returned.
            val serverId = input.getString(EXTRA_SERVER_MESSAGE_ID) ?: "0"

            pushNotification = pushNotification.copy(
                mod = serverId.toLong().toModInt(),
                customId = serverId,
                title = title,
                bigTitle = bigCaption,
                message = input.getString(EXTRA_MESSAGE) ?: "",
                bigMessage = input.getString(EXTRA_PUSH_BIG_MESSAGE),
                chlSentAt = input.getString(EXTRA_CHL_SENT_AT)
            )

            val lights = input.getString(EXTRA_LIGHTS)
            // parseActions receives the customId set by the copy above, so this step must come
            // after it.
            val actions = parseActions(pushNotification.customId, input.getString(EXTRA_ACTIONS), analyticsEventManager)

            val deepLink = input.getString(EXTRA_DEEP_LINK)
            val color = input.getString(EXTRA_THUMBNAIL_ICON_COLOR)
            val thumbnailUrl = input.getString(EXTRA_THUMBNAIL_ICON_URL_KEY)
            val thumbnailSquareUrl = input.getString(EXTRA_LOGO_ICON_URL_KEY)
            val thumbnailSquareLargeUrl = input.getString(EXTRA_LARGE_ICON_URL_KEY)
            // The icon colour here and the lights value in the next copy both go through
            // parseColor.
            val thumbnailColor = parseColor(color, analyticsEventManager)
            pushNotification = pushNotification.copy(
                thumbnailUrl = thumbnailUrl,
                thumbnailSquareUrl = thumbnailSquareUrl,
                thumbnailSquareLargeUrl = thumbnailSquareLargeUrl,
                lights = parseColor(lights, analyticsEventManager),
                thumbnailColor = thumbnailColor,
                deepLink = deepLink,
                actions = actions
            )

            // Now we parse sound and vibrate
            val vibrate = input.getString(EXTRA_VIBRATE)
            // An absent or empty vibrate string skips parseVibration and yields an empty list.
            val uVibrate = if (!vibrate.isNullOrEmpty()) {
                parseVibration(vibrate, analyticsEventManager)
            } else emptyList()

            // Drops the last extension: "chime.mp3" gives "chime", "a.b.wav" gives "a.b", and a
            // name without a dot is kept whole.
            val sound = input.getString(EXTRA_SOUND)?.substringBeforeLast(".")
            // A missing channel extra falls back to "Default channel"; the next line reads the
            // same key with the same fallback.
            val channelName = input.getString(EXTRA_CHANNEL_NAME) ?: "Default channel"
            val channelDescription = input.getString(EXTRA_CHANNEL_NAME) ?: "Default channel"

            // Extras that are not known keys are passed on as attributes
            val attributes = mutableMapOf<String, String?>()
            // Set difference of all extras and knownKeySet. Bundle.getString returns null when a
            // value is not a String, so such extras appear in attributes with a null value.
            val keys = input.keySet() - knownKeySet
            keys.forEach {
                attributes[it] = input.getString(it)
            }

            pushNotification = pushNotification.copy(
                sound = sound,
                vibrate = uVibrate,
                channelName = channelName,
                channelDescription = channelDescription,
                attributes = attributes
            )
        } catch (e: Exception) {
            // Reports, then logs; the exception is not rethrown.
            sendAnalytics(e, "BundleToNotificationMapper.map")
            Log.e("BundleNotifMapper", "parse exception" + e.message)
        }
        return pushNotification
    }

}
