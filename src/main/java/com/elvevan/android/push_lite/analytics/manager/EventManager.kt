package com.elvevan.android.push_lite.analytics.manager

import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent

/**
 * The push SDK's own analytics: it learns from the push server whether this device may send
 * events ([manageSettings]), then sends the SDK's events, keeping them on the device until that is
 * known.
 */
interface EventManager {

    /** Asks the server for the device's analytics settings and sends what was kept meanwhile. */
    fun manageSettings(
        providerUid: String,
        deviceUid: String,
        deviceAddress: String,
        packageName: String,
        systemInfo: SystemInfo
    )

    fun transferEvent(event: AnalyticsEvent)

    fun transferMessageEvent(event: MessageEvent)

    fun transferExceptionEvent(event: ExceptionEvent)

    /**
     * Sends an exception met while the device registers, when its settings may not be known yet:
     * they are asked for first with the identifiers at hand.
     */
    fun transferExceptionEventUnderRegistration(
        event: ExceptionEvent,
        providerUid: String,
        deviceUid: String,
        pushPackage: String,
        deviceSystemInfo: SystemInfo
    )
}
