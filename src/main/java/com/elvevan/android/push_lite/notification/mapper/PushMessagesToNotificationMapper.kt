/*
 * Builds a PushNotification from a PushMessage. Each field is read first from the message's
 * pushAttributes map and, when that map is null or has no value for the key, from the fullMessage
 * JSON string. map fills an empty push in three copy steps, like the Bundle mapper, and hands
 * actions, colours and vibration to the shared parse utilities. A failed lookup in getString
 * yields null without a report. A failure to parse the message text is reported and falls back to
 * shortMessage. Any Exception in map is reported and logged, and the partly built value is
 * returned.
 */
package com.elvevan.android.push_lite.notification.mapper

import android.util.Log
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.extentions.toModInt
import com.elvevan.android.push_lite.notification.entity.PushNotification
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import com.elvevan.android.push_lite.utils.parseActions
import com.elvevan.android.push_lite.utils.parseColor
import com.elvevan.android.push_lite.utils.parseVibration
import org.json.JSONObject

class PushMessagesToNotificationMapper(
    private val analyticsEventManager: EventManager
) : Mapper<PushMessage, PushNotification> {

    companion object {
        const val PUSH_TITLE = "title"
        const val PUSH_MESSAGE = "pushNotificationText"
        const val PUSH_BIG_TITLE = "bigContentTitle"
        const val PUSH_BIG_MESSAGE = "bigContentText"
        const val ACTIONS = "actions"
        const val LIGHTS = "lights"
        const val DEEP_LINK = "deeplink"
        const val SOUND = "sound"
        const val VIBRATE = "vibrate"
        const val CHANNEL_NAME = "NotificationChannel"
        const val THUMBNAIL_ICON_URL = "thumbnailIconURL"
        const val LOGO_ICON_URL = "logoURL"
        const val BIG_CONTENT_LOGO_URL = "bigContentLogoURL"
        const val THUMBNAIL_ICON_COLOR = "thumbnailIconColor"
    }

    /**
     * Keys left out of attributes. PUSH_MESSAGE is not listed, so it is also copied into
     * attributes when pushAttributes contains it.
     */
    private val knownKeySet = setOf(
        SOUND, DEEP_LINK, VIBRATE, THUMBNAIL_ICON_URL, BIG_CONTENT_LOGO_URL, LOGO_ICON_URL, PUSH_BIG_MESSAGE,
        CHANNEL_NAME, PUSH_BIG_TITLE, ACTIONS, LIGHTS, PUSH_TITLE, THUMBNAIL_ICON_COLOR
    )

    /**
     * Uses the same lookup order as getString, but when JSON parsing throws it reports the error
     * and returns shortMessage. A well-formed fullMessage without the key yields null, not
     * shortMessage.
     */
    private fun getMessageString(message: PushMessage): String? = message.pushAttributes?.let {
        it[PUSH_MESSAGE]
    } ?: message.fullMessage?.let {
        try {
            parseFullMessage(PUSH_MESSAGE, it)
        } catch (e: Exception) {
            Log.d(
                "PushMessagesTNMapper",
                "Couldn't find the pushNotificationText parameter for auto-drawing. Using shortMessage instead."
            )
            sendAnalytics(
                Exception(
                    "Couldn't find the pushNotificationText parameter for auto-drawing. Using shortMessage instead.",
                    e
                )
                , "parseFullMessage()")
            message.shortMessage
        }
    }

    /**
     * A null or missing entry in pushAttributes falls through to fullMessage. The return inside
     * the inline let exits getString itself, so malformed JSON gives null and sends no report.
     */
    private fun getString(message: PushMessage, key: String): String? = message.pushAttributes?.let {
        it[key]
    } ?: message.fullMessage?.let { it ->
        try {
            parseFullMessage(key, it)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Parses the whole string on every call, so each field lookup in map builds a new JSONObject.
     * A non-JSON string makes the constructor throw JSONException.
     */
    private fun parseFullMessage(key: String, message: String): String? {
        val json = JSONObject(message)
        return if (json.has(key)) json.getString(key) else null
    }

    /**
     * Reports the exception the same way as the Bundle mapper, tagged with this class name.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        val event = ExceptionEvent(e)
        val m = Mechanism(
            handled = true,
            type = funName,
            description = "PushMessageNotificationMapper parse exception",
            data = mapOf(
                "class" to "PushMessagesToNotificationMapper",
                "function" to funName
            )
        )
        event.mechanism = m
        analyticsEventManager.transferExceptionEvent(event)
    }

    override suspend fun map(input: PushMessage): PushNotification {
        var pushNotification = PushNotification.emptyPush()
        try {
            // mod comes from the part of messageId before the first colon: "4821:ab" gives 4821
            // and "77" gives 77. A non-numeric prefix throws, and the empty push is returned.
            pushNotification = pushNotification.copy(
                title = getString(input, PUSH_TITLE),//PUSH_TITLE
                message = getMessageString(input),//PUSH_MESSAGE
                bigTitle = getString(input, PUSH_BIG_TITLE),//PUSH_BIG_TITLE
                mod = input.messageId.split(":").first().toLong().toModInt(),
                customId = input.messageId,
                bigMessage = getString(input, PUSH_BIG_MESSAGE)
            )
            // Actions are parsed with the customId set above, so this must follow the first copy.
            val lights = getString(input, LIGHTS)
            // Get actions
            val actions = parseActions(pushNotification.customId, getString(input, ACTIONS), analyticsEventManager)
            // Parse deeplink
            val deepLink = getString(input, DEEP_LINK)
            // Thumbnail icon color
            val color = getString(input, THUMBNAIL_ICON_COLOR)
            val thumbnailUrl = getString(input, THUMBNAIL_ICON_URL)
            val thumbnailSquareUrl = getString(input, LOGO_ICON_URL)
            val thumbnailSquareLargeUrl = getString(input, BIG_CONTENT_LOGO_URL)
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
            val vibrate = getString(input, VIBRATE)
            // A missing or empty vibrate value skips parseVibration and gives an empty list.
            val uVibrate = if (!vibrate.isNullOrEmpty()) {
                parseVibration(vibrate, analyticsEventManager)
            } else emptyList()

            // Strips the last extension, so "ping.ogg" becomes "ping".
            val sound = getString(input, SOUND)?.substringBeforeLast(".")

            // Both channel name and description come from CHANNEL_NAME and fall back to "Default
            // channel".
            val channelName = getString(input, CHANNEL_NAME) ?: "Default channel"
            val channelDescription = getString(input, CHANNEL_NAME) ?: "Default channel"
            // transfer attributes - map of string.. not embedded objects

            val params = input.pushAttributes
            val attributes = mutableMapOf<String, String?>()
            // Only pushAttributes keys become attributes; when pushAttributes is null or empty,
            // nothing from fullMessage is copied. Each value goes back through getString, so a
            // null map entry may be filled from fullMessage.
            if (params != null && params.isNotEmpty()) {
                val keys = params.keys - knownKeySet
                keys.forEach {
                    attributes[it] = getString(input, it)
                }
            }
            // transfer attributes
            pushNotification = pushNotification.copy(
                sound = sound,
                vibrate = uVibrate,
                channelName = channelName,
                channelDescription = channelDescription,
                attributes = attributes
            )
        } catch (e: java.lang.Exception) {

            // Reported and logged without rethrow; the caller gets whatever copies had completed.
            sendAnalytics(e, "PushMessagesToNotificationMapper.map")
            Log.e("PushMsgNotifMapper", "parse exception " + e.message)
        }
        return pushNotification
    }
}
