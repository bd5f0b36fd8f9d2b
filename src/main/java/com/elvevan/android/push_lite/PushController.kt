/*
 * Public facade that, when constructed, asks the library's Dagger component for an IPushController
 * and a CrashPreventer. It then forwards every call and property to that injected controller. Both
 * init overloads first enable the crash preventer's uncaught-exception handler and only then
 * delegate, so the handler is in place before initialization runs.
 */
package com.elvevan.android.push_lite

import android.content.Context
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal
import javax.inject.Inject

class PushController private constructor(context: Context) : IPushController {

    companion object {

        /**
         * Builds a new wrapper on every call with no caching here, so each call repeats the
         * injection.
         */
        @JvmStatic
        fun getInstance(context: Context): PushController {
            return PushController(context = context)
        }
    }

    /**
     * Filled by the inject call in the init block. Reading it earlier would throw
     * UninitializedPropertyAccessException, but the constructor always injects first.
     */
    @Inject
    lateinit var pushController: IPushController

    @Inject
    lateinit var crashPreventer: CrashPreventer

    init {
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    override var locationProvider: LocationProvider?
        get() = pushController.locationProvider
        set(locationProvider) { pushController.locationProvider = locationProvider }

    override fun init(deviceUid: String) {
        crashPreventer.enablePushLiteUncaughtExceptionHandler()
        pushController.init(deviceUid)
    }

    override fun init() {
        crashPreventer.enablePushLiteUncaughtExceptionHandler()
        pushController.init()
    }

    override fun setLogPrefix(logPrefix: String) {
        pushController.setLogPrefix(logPrefix)
    }

    override fun notifyMessageUpdateNeeded() {
        pushController.notifyMessageUpdateNeeded()
    }

    @Throws(PushServerErrorException::class)
    override fun resetCounterSync() {
        pushController.resetCounterSync()
    }

    override var deviceUid: String
        get() = pushController.deviceUid
        set(deviceUuid) { pushController.deviceUid = deviceUuid }

    override fun notifyMessageRead(messageId: String) {
        pushController.notifyMessageRead(messageId)
    }

    override fun notifyMessageRead(messageIdList: List<String>) {
        pushController.notifyMessageRead(messageIdList)
    }

    override fun getDeviceInfo(): PushDeviceInfoExternal {
        return pushController.getDeviceInfo()
    }

    override fun getDeviceAddress(): String? {
        return pushController.getDeviceAddress()
    }

    override fun getVersion(): String {
        return pushController.getVersion()
    }
}
