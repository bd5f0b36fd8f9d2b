/*
 * Implements the push controller by reading and writing device state in pushRepo.localPreferences
 * and handing network work to WorkManager workers for registration, message reads and forced
 * receive, while resetCounterSync calls the remote API directly. Most entry points run inside
 * crashPreventer blocks, with an empty string passed alongside for the String getters. Both init
 * overloads act only in the app's main process, found by comparing process names, and switch
 * logging on from a manifest meta-data flag.
 */
package com.elvevan.android.push_lite

import android.app.ActivityManager
import android.content.Context
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal
import com.elvevan.android.push_lite.repo.push.remote.model.external.toExternal
import com.elvevan.android.push_lite.utils.getMetaData
import provider.DeviceInfoProvider

open class InnerPushControllerImpl(
    context: Context,
    private val pushRepo: PushRepo,
    private val crashPreventer: CrashPreventer,
    private val deviceInfo: DeviceInfoProvider<PushDeviceInfo>
) : IPushController {
    /**
     * The application context is kept so that workers and system services are not tied to a
     * caller's Activity.
     */
    private val appContext = context.applicationContext
    override var locationProvider: LocationProvider? = null

    init {
        Logger.d("Push controller created")
    }

    /**
     * Finds the running process whose pid matches this one; when runningAppProcesses is null or
     * has no match it yields an empty string, so the init comparisons fail and init stops.
     */
    private val currentProcessName: String
        get() =
            crashPreventer.wrap("") {
                val pid = android.os.Process.myPid()
                val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.find { it.pid == pid }?.processName ?: ""
            }

    override fun getDeviceAddress(): String? {
        Logger.d("Call getDeviceAddress")
        return crashPreventer.wrap("") {
            // Can be null when no address is stored; notifyMessageUpdateNeeded treats null as
            // meaning no address yet.
            pushRepo.localPreferences.deviceAddress
        }
    }

    /**
     * Combines the provider's device info with the stored address, which may be null.
     */
    override fun getDeviceInfo(): PushDeviceInfoExternal =
        deviceInfo.get().toExternal(getDeviceAddress())

    override var deviceUid: String
        get() =
            crashPreventer.wrap("") {
                Logger.d("Call getDeviceUid")
                pushRepo.localPreferences.deviceUuid
            }
        set(value) {
            // Every assignment, even of the same value, stores the uid and enqueues registration
            // again.
            crashPreventer.wrap {
                Logger.d("Call setDeviceUid: %s", value)
                pushRepo.localPreferences.deviceUuid = value
                Logger.d("start RegistrationWorker.register")
                RegistrationWorker.register(
                    appContext
                )
            }
        }

    override fun init() {
        crashPreventer.wrap {
            // Skips secondary processes, for example a ":push" service process whose name differs
            // from applicationInfo.processName.
            if (currentProcessName != appContext.applicationInfo.processName) {
                Logger.d("Stop init. Another process is coming.")
                return@wrap
            }
            Logger.d("Call init")
            // Logging is on only when the manifest meta-data key com.pushserver.android.logs is
            // true; a missing key gives false.
            Logger.setLoggable(appContext.getMetaData().getBoolean("com.pushserver.android.logs", false))
            // True only for a non-null, non-empty uid: null makes the safe call yield null, and
            // null == false is false; "" gives true == false, also false.
            if (deviceInfo.get().deviceUid?.isNullOrEmpty() == false) {
                Logger.d("start RegistrationWorker.register")
                RegistrationWorker.register(appContext)
            } else {
                Logger.d("deviceUid = null, can't start registration")
            }
        }
    }

    /**
     * Unlike init(), this stores the given uid unconditionally, even an empty one, before
     * enqueueing registration.
     */
    override fun init(deviceUid: String) {
        crashPreventer.wrap {
            if (currentProcessName != appContext.applicationInfo.processName) {
                Logger.d("Stop init. Another process is coming.")
                return@wrap
            }
            Logger.d("Call init")
            Logger.setLoggable(appContext.getMetaData().getBoolean("com.pushserver.android.logs", false))

            Logger.d("SetDeviceUid: %s", deviceUid)
            pushRepo.localPreferences.deviceUuid = deviceUid
            Logger.d("start RegistrationWorker.register")
            RegistrationWorker.register(
                appContext
            )
        }
    }

    override fun notifyMessageRead(messageId: String) {
        Logger.d("Call notifyMessageRead: %s", messageId)
        crashPreventer.wrap {
            // The lambda passed to sendMessageRead stores the same id through addUnreadMessageIds;
            // when it runs is up to MessageReadWorker.
            MessageReadWorker.sendMessageRead(appContext, listOf(messageId)) {
                pushRepo.localPreferences.addUnreadMessageIds(
                    setOf(
                        messageId
                    )
                )
            }
        }
    }

    override fun notifyMessageRead(messageIdList: List<String>) {
        Logger.d("Call notifyMessageRead: %s", messageIdList)
        crashPreventer.wrap {
            // The full list, duplicates included, goes to the worker, while toSet collapses
            // duplicates for the stored ids.
            MessageReadWorker.sendMessageRead(appContext, messageIdList) {
                pushRepo.localPreferences.addUnreadMessageIds(
                    messageIdList.toSet()
                )
            }
        }
    }

    override fun notifyMessageUpdateNeeded() {
        Logger.d("Call notifyMessageUpdateNeeded")
        crashPreventer.wrap {
            // With a null address no forced sync is enqueued; only a log line records the skip.
            if (pushRepo.localPreferences.deviceAddress == null) {
                Logger.d("Can`t perform notifyMessageUpdateNeeded due empty deviceAddress")
            } else {
                Logger.d("Send message received force = true, serverId = null ")
                MessageReceiverWorker.sendForceSync(
                    appContext
                )
            }
        }
    }

    override fun setLogPrefix(logPrefix: String) {
        // Not wrapped in crashPreventer; the prefix is set on the shared Logger, so it applies to
        // all later log lines.
        Logger.TAG_PREFIX = logPrefix
    }

    @Throws(PushServerErrorException::class)
    override fun resetCounterSync() {
        Logger.d("Call resetCounterSync")
        crashPreventer.wrapCoBlockingThrow(PushServerErrorException::class) {
            // The stored address is passed even when it is null.
            val deviceAddress = pushRepo.localPreferences.deviceAddress
            when (val result = pushRepo.remoteApi.resetCounterSync(deviceAddress)) {
                is Result.Fail -> {
                    // A Fail becomes a PushServerErrorException carrying the cause's message, or
                    // its stack trace when the message is null; Success returns without doing
                    // anything.
                    throw PushServerErrorException(
                        result.cause.message ?: result.cause.stackTraceToString()
                    )
                }
                is Result.Success -> {}
            }
        }
    }

    /**
     * The version is a fixed literal and must be changed by hand with each release.
     */
    override fun getVersion(): String = "3.12.1"
}
