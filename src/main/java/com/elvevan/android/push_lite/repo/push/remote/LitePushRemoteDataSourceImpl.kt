/*
 * Implements the remote data source by building a request object for each call and passing it,
 * with a full endpoint URL, to PushLiteApi, whose Result is returned either as is or reshaped.
 * Sync, read, received and push-received calls take their base URL from a server code via
 * NetworkConfiguration, while registration, counter reset and inbox send use the primary server
 * URL. Most requests need the device address from PreferenceStore, read through
 * checkGetDeviceAddress, so one must be stored before they can succeed. Register sends the stored
 * address if there is one, and sends none otherwise.
 */
package com.elvevan.android.push_lite.repo.push.remote

import android.content.Context
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.arch.map
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi
import com.elvevan.android.push_lite.repo.push.remote.model.MarkMessageAsReadRequest
import com.elvevan.android.push_lite.repo.push.remote.model.PushReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.ReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.toDto
import com.elvevan.android.push_lite.repo.push.remote.model.domain.buildPushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.RegisterPushDeviceRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.ResetCounterSyncRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations

internal class LitePushRemoteDataSourceImpl(
    context: Context,
    private val preferenceStore: PreferenceStore,
    private val pushApiLite: PushLiteApi,
    private val networkConfiguration: NetworkConfiguration,
    private val configuration: Configuration,
) : LitePushRemoteDataSource {

    /**
     * Only the application context is kept, so a passed Activity context is not retained; register
     * uses its own context parameter, not this field.
     */
    val context: Context = context.applicationContext

    @Throws(PushServerErrorException::class)
    fun checkGetDeviceAddress(): String {
        return preferenceStore.deviceAddress
            ?: throw PushServerErrorException("DEVICE_ADDRESS_INVALID").also {
                Logger.e("Empty deviceAddress")
            }
    }

    @Throws(PushServerErrorException::class)
    override suspend fun getMessages(sessionKey: String?, syncToken: String?, serverId: String): Result<SyncMessagesResponse> {
        Logger.d("Call getMessages sessionKey = $sessionKey, syncToken = $syncToken, serverId = $serverId")

        val request = SyncMessagesRequest(
            batchSize = BATCH_SIZE,
            deviceAddress = DeviceAddressWrapper(checkGetDeviceAddress()),
            sessionKey = sessionKey,
            syncToken = syncToken,
        )

        return pushApiLite.getMessages(
            url = networkConfiguration.getServerUrlByCode(serverId) + "/service/messages/sync",
            syncMessagesRequest = request,
        )
    }

    override suspend fun getMessagesWithEnrichment(
        sessionKey: String?,
        syncToken: String?,
        serverId: String,
        geoMessageId: String?,
        latitude: String?,
        longitude: String?,
    ): Result<SyncMessagesWithEnrichmentResponse> {
        Logger.d("Call getMessagesWithEnrichment sessionKey = $sessionKey, syncToken = $syncToken, serverId = $serverId, geoMessageId = $geoMessageId, latitude = $latitude, longitude = $longitude")

        val request = SyncMessagesWithEnrichmentRequest(
            batchSize = BATCH_SIZE,
            deviceAddress = DeviceAddressWrapper(checkGetDeviceAddress()),
            sessionKey = sessionKey,
            syncToken = syncToken,
            latitude = latitude,
            longitude = longitude
        )
        // Same flow as getMessages, but posts to the enrichment endpoint and adds latitude and
        // longitude to the request.
        return pushApiLite.getMessagesWithEnrichment(
            url = networkConfiguration.getServerUrlByCode(serverId) + "/service/messages/syncWithEnrichment",
            syncMessagesWithEnrichmentRequest = request,
        )
    }

    /**
     * Groups the prefixed ids by server, sends one read request per group, and returns one Result
     * per group in HashMap key order, which is not defined. An empty set gives an empty list when
     * a server list exists.
     */
    override suspend fun markMessagesAsRead(readMessages: Set<String>): List<Result<List<String>>> {
        Logger.d("Call markMessagesAsRead readSet: %s", readMessages)

        val serverIdMessagesMap = HashMap<String, MutableList<String>>()
        // With no server list, no splitting happens: every id goes unmodified into a single group
        // keyed by the literal string "null", which is then passed to getServerUrlByCode.
        if (networkConfiguration.getServerList() != null) {
            for (message in readMessages) {
                // Splits on the colon and drops trailing empty pieces; for "s2:abc" the key is
                // "s2". Ids whose prefix isServerIdValid rejects are left out of every request.
                val splitMessages = message.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (networkConfiguration.isServerIdValid(splitMessages[0])) {
                    val serverIdReadMessageSet: MutableList<String> =
                        if (serverIdMessagesMap.containsKey(splitMessages[0])) {
                            serverIdMessagesMap[splitMessages[0]]!!
                        } else {
                            ArrayList()
                        }
                    // Removes the "prefix:" text to get the id sent to the server, e.g. "s2:abc"
                    // becomes "abc".
                    val serverDeviceAddress = message.replace(splitMessages[0] + ":", "")
                    serverIdReadMessageSet.add(serverDeviceAddress)
                    serverIdMessagesMap[splitMessages[0]] = serverIdReadMessageSet
                }
            }
        } else {
            serverIdMessagesMap["null"] = ArrayList(readMessages)
        }

        val results = mutableListOf<Result<List<String>>>()
        for (serverId in serverIdMessagesMap.keys) {
            val url = networkConfiguration.getServerUrlByCode(serverId) + "/service/messages/read"
            val readMessageSet = serverIdMessagesMap[serverId]
            if (readMessageSet != null) {
                // checkGetDeviceAddress runs once per group; if it throws, the exception leaves
                // the method and no list is returned.
                val request = MarkMessageAsReadRequest(
                    DeviceAddressWrapper(checkGetDeviceAddress()),
                    readMessageSet
                )
                // On success the Result carries the ids without their server prefix, e.g. "abc",
                // unlike markMessagesAsReceived, which restores the prefix.
                pushApiLite.markMessagesAsRead(url, request)
                    .map { readMessageSet }
                    .also { results.add(it) }
            } else {
                results.add(Result.Fail(Exception("readMessages is null")))
            }
        }
        Logger.d("Finish markMessagesAsRead")
        return results
    }

    @Throws(PushServerErrorException::class)
    override suspend fun markMessagesAsReceived(receivedMessages: Set<String>): List<Result<List<String>>> {
        Logger.d("Call markMessagesAsReceived receivedSet: %s", receivedMessages)

        // Разделяем сообщения в зависимости от их serverId
        val serverIdMessageIdMap = HashMap<String, MutableList<String>>()
        if (networkConfiguration.getServerList() != null) {
            for (message in receivedMessages) {
                val splitMessages = message.split(":").toTypedArray()
                if (networkConfiguration.isServerIdValid(splitMessages[0])) {
                    val serverIdReceivedMessageSet: MutableList<String> =
                        if (serverIdMessageIdMap.containsKey(splitMessages[0])) {
                            serverIdMessageIdMap[splitMessages[0]]!!
                        } else {
                            ArrayList()
                        }
                    val serverDeviceAddress = message.replace(splitMessages[0] + ":", "")
                    serverIdReceivedMessageSet.add(serverDeviceAddress)
                    serverIdMessageIdMap[splitMessages[0]] = serverIdReceivedMessageSet
                }
            }
        } else {
            serverIdMessageIdMap["null"] = ArrayList(receivedMessages)
        }

        val results = arrayListOf<Result<List<String>>>()
        for ((serverId, messageIds) in serverIdMessageIdMap) {
            val request = ReceivedRequest(DeviceAddressWrapper(checkGetDeviceAddress()), messageIds)
            val url = networkConfiguration.getServerUrlByCode(serverId) + "/service/messages/received"
            val response = pushApiLite.markMessagesAsReceived(url, request)

            when (response) {
                is Result.Success -> {
                    // Rebuilds the prefixed ids so the caller can match them to its input, e.g.
                    // group "s2" with "abc" gives "s2:abc"; in the "null" fallback group every
                    // original id gains a "null:" prefix.
                    results.add(Result.Success(messageIds.map { "$serverId:$it" }))
                }
                is Result.Fail -> {
                    results.add(Result.Fail(response.cause))
                }
            }
        }
        Logger.d("Finish markMessagesAsReceived")
        return results
    }

    /**
     * Acknowledges one push by wrapping its id in a list and sending it with pnsName to that
     * server's pushReceived endpoint; a missing device address throws rather than returning Fail.
     */
    override suspend fun markPushAsReceived(
        serverMessageId: String,
        serverId: String,
        pnsName: String,
    ): Result<Unit> {
        Logger.d("Call markPushAsReceived for serverMessageId: $serverMessageId serverId: $serverId pns: $pnsName")
        val messageIds = arrayListOf(serverMessageId)
        val request = PushReceivedRequest(
            DeviceAddressWrapper(checkGetDeviceAddress()),
            pnsName,
            messageIds,
        )
        return pushApiLite.markPushAsReceived(
            networkConfiguration.getServerUrlByCode(serverId) + "/service/messages/pushReceived",
            request,
        )
    }

    @Throws(PushServerErrorException::class)
    override suspend fun register(context: Context, pushToken: String): Result<DeviceAddressResponse> {
        Logger.d("Call register")

        val deviceAddress = preferenceStore.deviceAddress
        val installationId = getInstallationId()

        // The installation id is saved before the request is sent, so it stays stored even if
        // registration then fails.
        preferenceStore.setInstallationUid(installationId)
        val url = networkConfiguration.primaryServerUrl + "/service/device/registerPushDevice"
        // With no stored address the request carries null instead of a wrapper, so registration,
        // unlike the other calls, works without an address.
        val deviceAddressWrapper = deviceAddress?.let { DeviceAddressWrapper(deviceAddress) }
        val request = RegisterPushDeviceRequest(
            deviceAddress = deviceAddressWrapper,
            pushDeviceAnalyticsInfoDto = buildPushDeviceInfo(
                context = context,
                appPackagePostfix = configuration.appPackagePostfix,
                pushToken = pushToken,
                deviceUid = preferenceStore.deviceUuid,
                installationUid = installationId,
                providerUid = configuration.providerUid,
            ).toDto()
        )
        return pushApiLite.register(url, request)
    }

    override suspend fun resetCounterSync(deviceAddress: String?): Result<Unit> {
        Logger.d("Call resetCounterSync")

        // The address comes from the caller, and a null one gives a Fail holding a
        // NullPointerException instead of a throw.
        return if (deviceAddress != null) {
            val url = networkConfiguration.primaryServerUrl + "/service/messages/resetNewMessageCounter"
            val request = ResetCounterSyncRequest(deviceAddress = DeviceAddressWrapper(deviceAddress))
            pushApiLite.resetCounterSync(url, request)
        } else {
            Logger.e("resetCounterSync", "deviceAddress == null")
            Result.Fail(NullPointerException("deviceAddress == null"))
        }
    }

    @Throws(PushServerErrorException::class)
    override suspend fun sendMessage(content: String, isSystem: Boolean): Result<SendMessageResponse> {
        Logger.d("Call sendMessage content = $content isSystem = $isSystem")

        val url = networkConfiguration.primaryServerUrl + "/service/inbox/send"
        val request = SendMessageRequest(
            deviceAddress = DeviceAddressWrapper(checkGetDeviceAddress()),
            content = content,
            isSystemMessage = isSystem,
        )
        return pushApiLite.sendMessage(url, request)
    }

    companion object {
        // сколько сообщений за запрос
        private const val BATCH_SIZE = 100

        /**
         * Tasks.await blocks until the Firebase installation id task finishes, throws
         * IllegalStateException on the main thread and wraps a task failure in ExecutionException.
         */
        fun getInstallationId(): String {
            return Tasks.await(FirebaseInstallations.getInstance().id)
        }
    }
}
