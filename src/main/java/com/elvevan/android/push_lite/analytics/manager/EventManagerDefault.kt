/*
 * Decides whether analytics events are sent remotely, stored on the device, or dropped, based on a
 * settings flag fetched from the repository. Settings calls run on a background IO scope: they
 * record device and system info, request settings once per distinct device info, and set the
 * three-state sendRemoteEvents flag. While the flag is null, events go to the local store. Once it
 * is true, events get device extras and system tags, then are sent; a failed send is stored, and a
 * successful send or a settings reply that turns the flag on flushes the stored backlog.
 * lastDeviceInfo, systemInfo and the flag are shared across coroutines, and the mutex guards only
 * the store's read-and-clear.
 */
package com.elvevan.android.push_lite.analytics.manager

import android.util.Log
import com.elvevan.android.push_lite.analytics.EventRepo
import com.elvevan.android.push_lite.analytics.data.SystemInfo
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.data.events.User
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.local.EventLocalStore
import com.elvevan.android.push_lite.repo.push.remote.model.common.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class EventManagerDefault(
    private val repo: EventRepo,
    private val eventLocalStore: EventLocalStore
) : EventManager {

    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the scope and its other
     * work.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Null means settings are not known yet, so events are buffered. Volatile makes writes from IO
     * coroutines visible to callers of sendEvent on other threads.
     */
    @Volatile
    private var sendRemoteEvents: Boolean? = null
    /**
     * The empty() sentinel is compared in manageSettingsInternal to detect that no device info has
     * been recorded yet.
     */
    private var lastDeviceInfo: PushDeviceInfoModel = PushDeviceInfoModel.empty()
    private var systemInfo: SystemInfo = SystemInfo.empty()
    private val mutex = Mutex()

    override fun manageSettings(
        providerUid: String,
        deviceUid: String,
        deviceAddress: String,
        packageName: String,
        systemInfo: SystemInfo
    ) {
        // Fire-and-forget: the caller returns before settings are fetched, so events sent right
        // after may still find the flag null.
        ioScope.launch {
            manageSettingsInternal(providerUid, deviceUid, deviceAddress, packageName, systemInfo)
        }
    }

    override fun transferEvent(event: AnalyticsEvent) {
        sendEvent(event)
    }

    override fun transferMessageEvent(event: MessageEvent) {
        sendEvent(event)
    }

    override fun transferExceptionEvent(event: ExceptionEvent) {
        sendEvent(event)
    }

    override fun transferExceptionEventUnderRegistration(
        event: ExceptionEvent,
        providerUid: String,
        deviceUid: String,
        packageName: String,
        systemInfo: SystemInfo
    ) {
        ioScope.launch {
            // Passes an empty address, so once device info exists this call skips the refresh
            // entirely and only the current flag decides the event's fate.
            manageSettingsInternal(providerUid, deviceUid, "", packageName, systemInfo)
            if (sendRemoteEvents == null) {
                Log.d("EMD", "Save event: ${event.eventId}. Reason: sendRemoteEvents == null (underReg)")
                saveEventToLocal(event)
                // The flag is checked again after saving: if a settings reply turned it on in the
                // meantime, the flush sends the event instead of leaving it stranded.
                if (sendRemoteEvents == true) {
                    sendSavedEvents()
                }
            } else if (sendRemoteEvents == true) {
                Log.d("EMD", "Sending event: ${event.eventId}. Reason: sendRemoteEvents == null (underReg)")
                addBaseExtra(event, lastDeviceInfo)
                addDefaultTags(event)
                attemptToSend(event)
            }
        }
    }

    private suspend fun manageSettingsInternal(
        providerUid: String,
        deviceUid: String,
        deviceAddress: String,
        packageName: String,
        systemInfo: SystemInfo
    ) {
        // Once device info is known, only a non-empty device address triggers a refresh
        if (lastDeviceInfo == PushDeviceInfoModel.empty() || deviceAddress.isNotEmpty()) {
            this.systemInfo = systemInfo
            val deviceInfo = PushDeviceInfoModel(
                appPackage = packageName,
                providerUid = providerUid,
                deviceUid = deviceUid,
                deviceAddress = deviceAddress,
                platform = Platform.ANDROID.int
            )
            // With identical info, settings are not requested again, so a failed request is not
            // retried until something in the device info changes.
            if (lastDeviceInfo == deviceInfo) {
                return
            }
            // lastDeviceInfo is stored before the request, so later events carry it even if the
            // request fails.
            lastDeviceInfo = deviceInfo
            val settingsResult = repo.manageSettings(deviceInfo)
            // On failure the flag keeps its old value; if it was null, events keep being saved
            // locally.
            if (settingsResult.isSuccess) {
                // A successful result with no settings object counts as false, which disables
                // sending and buffering.
                sendRemoteEvents = settingsResult.getOrNull().let { settings ->
                    if (settings != null) settings.sendRemoteEvents else false
                }
                if (sendRemoteEvents != true) {
                    return
                }
                sendSavedEvents()
            }
        }
    }

    private fun sendEvent(event: AnalyticsEvent) {
        // In the false case the event is dropped, neither sent nor stored.
        when (sendRemoteEvents) {
            true -> {
                ioScope.launch {
                    addBaseExtra(event, lastDeviceInfo)
                    addDefaultTags(event)
                    attemptToSend(event)
                }
            }
            null -> {
                Log.d("EMD", "Save event: ${event.eventId}. Reason: isCanSend == null (reg success)")
                saveEventToLocal(event)
                // Same recheck as in the registration path, covering a settings reply that lands
                // between the null check and the save.
                if (sendRemoteEvents == true) {
                    ioScope.launch { sendSavedEvents() }
                }
            }
            false -> {
            }
        }
    }

    private suspend fun sendSavedEvents() {
        // The lock covers only the take-and-clear, so two flushes cannot both receive the same
        // events; sending happens after the unlock.
        mutex.lock()
        val saved = try {
            eventLocalStore.getAndRemoveSavedEvents()
        } finally {
            mutex.unlock()
        }
        saved?.forEach { event ->
            Log.d("EMD", "Sending event: ${event.eventId}. sendSavedEvents")
            // An empty extra map marks an event buffered before enrichment. Events re-saved after
            // a failed send keep the extras they already had.
            if (event.extra.isEmpty()) {
                addBaseExtra(event, lastDeviceInfo)
                addDefaultTags(event)
            }
            val sendResult = repo.sentEvent(event, lastDeviceInfo)
            if (sendResult.isFailure) {
                Log.d("EMD", "Save event: ${event.eventId}. Reason: result.isFailure (from storage)")
                // A failed event returns to the store and is retried on the next flush, for
                // example after the next successful send.
                saveEventToLocal(event)
            }
        }
    }

    /**
     * Overwrites any existing values under these keys with the current device info.
     */
    private fun addBaseExtra(event: AnalyticsEvent, push: PushDeviceInfoModel) {
        event.extra["deviceUid"] = push.deviceUid
        event.extra["deviceAddress"] = push.deviceAddress
        event.extra["appPackage"] = push.appPackage
        event.user = User(push.deviceUid)
    }

    private fun addDefaultTags(event: AnalyticsEvent) {
        event.tags["osName"] = systemInfo.osName
        event.tags["osVersionMajor"] = systemInfo.osVersionMajor.toString()
        event.tags["osVersionMinor"] = systemInfo.osVersionMinor.toString()
        event.tags["osVersionPatch"] = systemInfo.osVersionPatch.toString()
        event.tags["deviceName"] = systemInfo.deviceName
        event.tags["isDebuggable"] = systemInfo.isDebuggable.toString()
        event.tags["deviceModel"] = systemInfo.deviceModel
        event.tags["launcherBundle"] = systemInfo.launcherName
        event.tags["launcherVersion"] = systemInfo.launcherVersion
        event.tags["libVersion"] = systemInfo.libVersion
        // Optional values are added as tags only when present, so those keys may be missing.
        systemInfo.libRustoreVersion?.let {
            event.tags["libRustoreVersion"] = it
        }
        systemInfo.libHuaweiVersion?.let {
            event.tags["libHuaweiVersion"] = it
        }
        systemInfo.networkType?.let {
            event.tags["networkType"] = it
        }
        systemInfo.signalStrength?.let {
            event.tags["signalStrength"] = it
        }
        // Push-service entries are written last, so a key matching an earlier tag name replaces
        // that tag.
        systemInfo.pushServices.forEach {
            event.tags[it.key] = it.value
        }
    }

    private fun saveEventToLocal(event: AnalyticsEvent) {
        eventLocalStore.saveEvent(event)
    }

    private suspend fun attemptToSend(event: AnalyticsEvent) {
        Log.d("EMD", "Sending event: ${event.eventId}. attemptToSend")
        // A success also flushes the stored backlog, so each working send retries earlier
        // failures.
        when (repo.sentEvent(event, lastDeviceInfo).isFailure) {
            true -> {
                Log.d("EMD", "Save event: ${event.eventId}. Reason: result.isFailure")
                saveEventToLocal(event)
            }
            false -> {
                Log.d("EMD", "Send event: ${event.eventId}. attemptToSend")
                sendSavedEvents()
            }
        }
    }
}
