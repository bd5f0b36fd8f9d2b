package com.elvevan.android.push_lite

import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal

/**
 * Public entry point of the push SDK. The methods cover starting device registration, reporting
 * read messages, asking the server for updates, the message counter, logging, and device
 * information. Setting deviceUid or calling either init starts registration.
 */
interface IPushController {
    /**
     * Init push sdk.
     * Start device registration.
     */
    fun init()

    /**
     * Init push sdk.
     * Init PushSDK with deviceUid from args. New device registration will be created.
     * @param deviceUid device identifier
     */
    fun init(deviceUid: String)

    /**
     * Device identifier. Setting it starts device registration.
     */
    var deviceUid: String

    /**
     * Get device address.
     *
     * @return the device address.
     */
    fun getDeviceAddress(): String?

    /**
     * Notification of message read by a user.
     * Send info to server, set messageId to read.
     * @param messageId id of message.
     */
    fun notifyMessageRead(messageId: String)

    /**
     * Notify messages read by a user.
     * Send info to server, set messageIds to read.
     * @param messageIdList list of messages id.
     */
    fun notifyMessageRead(messageIdList: List<String>)

    /**
     * Notification for server that device needs message update.
     * Send request to server to update message list.
     */
    fun notifyMessageUpdateNeeded()

    /**
     * Set desired logs prefix.
     */
    fun setLogPrefix(logPrefix: String)

    /**
    * Location provider, or null if none is set.
    **/
    var locationProvider: LocationProvider?

    /**
     * Resets the message counter on the server for this device.
     */
    @Throws(PushServerErrorException::class)
    fun resetCounterSync()

    /**
     * Returns device information. It includes the device address stored by registration, if there
     * is one.
     */
    fun getDeviceInfo(): PushDeviceInfoExternal

    /**
     * Get sdk version.
     *
     * @return the SDK version.
     */
    fun getVersion(): String
}
