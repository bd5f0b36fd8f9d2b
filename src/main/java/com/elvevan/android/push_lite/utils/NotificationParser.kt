/*
 * Parses notification fields (button actions, color and vibration pattern) from strings. On bad
 * input the parsers fall back to an empty list or white instead of throwing, and they report
 * selected failures to analytics as handled exceptions tagged with the parsing function's name.
 */
package com.elvevan.android.push_lite.utils

import android.graphics.Color
import android.text.TextUtils

import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.entity.PushAction

import org.json.JSONArray
import org.json.JSONException

/**
 * Each report uses the caller's function name as the mechanism type and marks the exception
 * handled, since the parsers recover with defaults.
 */
private fun sendAnalytics(
    e: Exception,
    funName: String,
    analyticsEventManager: EventManager
) {
    val exceptionEvent = ExceptionEvent(e)
    exceptionEvent.mechanism = Mechanism(
        handled = true,
        type = funName,
        description = "NotificationParser exception",
        data = mapOf(
            "class" to "class not presented",
            "function" to funName
        )
    )
    analyticsEventManager.transferExceptionEvent(exceptionEvent)
}

internal fun parseActions(messageId: String, actions: String?, analyticsEventManager: EventManager): List<PushAction.ButtonAction> {
    val list = mutableListOf<PushAction.ButtonAction>()
    var jsonArray: JSONArray
    try {
        // A null actions string is not an error and yields an empty list without analytics.
        if (actions != null) {
            jsonArray = JSONArray(actions)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val title: String = jsonObject.getString("title")
                val actionString: String = jsonObject.getString("action")
                list.add(
                    PushAction.ButtonAction(
                        messageId = messageId,
                        action = actionString,
                        title = title
                    )
                )
            }
        }
    } catch (ex: JSONException) {
        sendAnalytics(ex, "parseActions", analyticsEventManager)
        Logger.e("Parsing actions failed: ${ex.message}")
    }
    return list
}

internal fun parseColor(color:String?, analyticsEventManager: EventManager) : Int{
    return if (color?.firstOrNull() == '#') {
        val hex = color.takeLast(color.length - 1)
        // Only 1 to 6 hex digits pass this check, so an 8-digit ARGB value like #80FF0000 returns
        // white without analytics. A short form like #FFF passes here, but Color.parseColor
        // rejects it, and that rejection is reported.
        if (hex.length <= 6 && hex.isNotEmpty() && hex.toIntOrNull(16) != null) {
            try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                sendAnalytics(
                    Exception("parseColor invalid with value $color"),
                    "parseColor",
                    analyticsEventManager
                )
                Color.WHITE
            }
        } else {
            Color.WHITE
        }
    } else {
        Color.WHITE
    }
}

internal fun parseVibration(vibroString: String, analyticsEventManager: EventManager): List<Long> {
    // firstOrNull makes an empty string fail here, and the short-circuit keeps last() from running
    // on it.
    val isCorrectVibrationString = vibroString.firstOrNull() == '['
            && vibroString.last() == ']'
    if (isCorrectVibrationString) {
        val vibrationString = vibroString.substring(1, vibroString.length - 1)
        val vibrationSequence = vibrationString.splitToSequence(",")
            .map { it.trim() }
        val vibrations = vibrationSequence.toList()
        // Every part must be a non-empty sequence of digits
        if (vibrations.isNotEmpty() && vibrations.all { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }) {
            return vibrationSequence.map { it.toLong() }.toList()
        }
    }
    sendAnalytics(
        Exception("vibroString invalid with value $vibroString"),
        "parseVibration",
        analyticsEventManager
    )
    return emptyList()
}
