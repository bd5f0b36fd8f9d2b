/*
 * Pulls push messages from a server one page at a time, hands new messages and read notifications
 * to PushBroadcastReceiver, and confirms receipt back to the server. doForceSync and doSync
 * resolve a server id and pick either the plain loop in sync or the loop in syncWithEnrichment,
 * which also sends coordinates. Both loops handle each page the same way: store received messages,
 * store read ids, persist the next sync token, then move id prefixes from the waiting storage into
 * the processed storage. Once a loop ends, an id still left in the waiting storage starts one more
 * full sync.
 */
package com.elvevan.android.push_lite.sync

import android.content.Context
import com.elvevan.android.push_lite.IPushController
import com.elvevan.android.push_lite.PushBroadcastReceiver
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.MetaConfigurationException
import com.elvevan.android.push_lite.exception.PushServerInteractionException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.toPushMessage

/**
 * Ids are removed from waitingPushIdsStorage when their messages arrive in a page, and any id
 * still there after a loop causes another sync; pushProcessedIdsStorage collects every id prefix
 * seen in a page.
 */
open class SyncController(
    private val pushRepo: PushRepo,
    private val configuration: Configuration,
    private val networkConfiguration: NetworkConfiguration,
    private val pushController: IPushController,
    private val waitingPushIdsStorage: IdsStorage,
    private val pushProcessedIdsStorage: IdsStorage,
    private val analyticsEventManager: EventManager,
    private val applicationContext: Context
) : ISyncController {

    /**
     * Wraps the exception in an ExceptionEvent whose Mechanism carries the failing function name,
     * then passes it to the analytics manager; the error is reported only and never rethrown.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        ExceptionEvent(e).apply {
            mechanism =
                Mechanism(
                    true,
                    funName,
                    "Message receive handling failed",
                    false,
                    mapOf("class" to "SyncController", "function" to funName)
                )
        }
            .let {
                analyticsEventManager.transferExceptionEvent(it)
            }
    }

    /**
     * An empty list does nothing; otherwise local unread messages are cleared before the read ids
     * are broadcast as an ArrayList.
     */
    private fun storeReadMessages(readMessageIds: List<String>) {
        if (readMessageIds.isNotEmpty()) {
            pushRepo.localPreferences.removeUnreadMessages()
            Logger.d("Read message ids: $readMessageIds")
            PushBroadcastReceiver.messagesWereRead(
                applicationContext,
                configuration.permissionsPrefix,
                ArrayList(readMessageIds),
            )
        }
    }

    /**
     * Example: a page holds A, B and C, and A is already stored as received, so only B and C are
     * broadcast. Then A, B and C are all added to the stored set, and the whole stored set is sent
     * for confirmation.
     */
    private suspend fun storeReceivedMessages(receivedMessages: List<PushMessage>) {
        if (receivedMessages.isEmpty()) {
            return
        }
        Logger.d("Received message ids count: [${receivedMessages.size}] ")
        val ids = receivedMessages.map { it.messageId }
        // A set, so an id repeated within the page is stored once.
        val idsSet = ids.toHashSet()

        // Read before the new ids are added, so the filter only drops messages already seen in
        // earlier pages or syncs.
        val receivedMessageIds = pushRepo.localPreferences.getReceivedMessageIds()
        val toSend = receivedMessages.toMutableList().apply {
            removeAll {
                receivedMessageIds.contains(it.messageId)
            }
        }

        if (toSend.isNotEmpty()) {
            PushBroadcastReceiver.saveMessages(
                applicationContext,
                configuration.permissionsPrefix,
                ArrayList(toSend),
            )
        }
        // Runs even when nothing was broadcast, so already known ids are also sent for
        // confirmation again.
        pushRepo.localPreferences.addReceivedMessageIds(idsSet)

        // Sends every stored id, not just this page's. Ids left unconfirmed by an earlier failure
        // are retried here, and each Success removes only the ids it returns. A Fail leaves its
        // ids stored for the next attempt.
        val batchResult = pushRepo.remoteApi.markMessagesAsReceived(pushRepo.localPreferences.getReceivedMessageIds())
        for (result in batchResult) {
            when (result) {
                is Result.Success -> {
                    pushRepo.localPreferences.removeReceivedMessages(result.value.toList())
                }
                is Result.Fail -> {
                    sendAnalytics(Exception(result.cause), "markMessagesAsReceived")
                }
            }
        }
    }

    @Throws(PushServerInteractionException::class)
    override suspend fun doForceSync() {
        // Uses the session key saved in local preferences and no geo message id.
        val sessionKey = pushRepo.localPreferences.lastSessionKey
        // Without a primary server id, the sync fails with MetaConfigurationException before any
        // request is made.
        val serverId = networkConfiguration.primaryServerId ?: throw MetaConfigurationException("Primary server not found in com.pushserver.android.serverIdList")

        Logger.d("Run sync with serverId = $serverId, sessionKey = null")
        if (configuration.isEnableMessagesEnrichment) {
            syncWithEnrichment(sessionKey, serverId, null)
        } else {
            sync(sessionKey, serverId)
        }
    }

    @Throws(PushServerInteractionException::class)
    override suspend fun doSync(
        sessionKey: String?,
        serverIdData: String?,
        geoMessageId: String?
    ) {
        // An explicit server id takes precedence over the configured primary one.
        val id = serverIdData ?: networkConfiguration.primaryServerId ?: throw MetaConfigurationException("Primary server not found in com.pushserver.android.serverIdList")

        Logger.d("Run sync with serverId = $id, sessionKey = $sessionKey")
        if (configuration.isEnableMessagesEnrichment) {
            syncWithEnrichment(sessionKey, id, geoMessageId)
        } else {
            sync(sessionKey, id)
        }
    }

    @Throws(PushServerInteractionException::class)
    override suspend fun sync(sessionKey: String?, serverId: String) {
        Logger.d("Sync: sessionKey = $sessionKey serverId = $serverId")

        // Starts from the token persisted for this server, so a new sync resumes where the last
        // one stopped. The token is null if none was saved.
        var syncToken: String? = pushRepo.localPreferences.getSyncToken(serverId)

        var needRepeat = true
        while (needRepeat) {
            Logger.d("Sync one step: sessionKey = $sessionKey syncToken = $syncToken serverId = $serverId")
            val result = pushRepo.remoteApi.getMessages(sessionKey, syncToken, serverId)
            Logger.d("syncOneStep received: $result")

            when (result) {
                is Result.Success -> {
                    storeReceivedMessages(result.value.pushMessages?.map { it.toPushMessage(serverId) } ?: emptyList())
                    result.value.readMessageIds?.let { readMessageIds ->
                        storeReadMessages(readMessageIds)
                    }
                    result.value.nextSyncToken.also {
                        // A missing needYetAnotherRequest counts as false, which ends the loop
                        // after this page.
                        needRepeat = result.value.needYetAnotherRequest ?: false
                        if (needRepeat) {
                            Logger.d("doSync: has more messages")
                        }
                    }.also { nextSyncToken ->
                        if (nextSyncToken != null && nextSyncToken != "null") {
                            // Only a token that is non-null and not the literal string "null"
                            // replaces the current one. Otherwise the next page is requested with
                            // the old token and the stored value stays as it is.
                            syncToken = nextSyncToken
                            pushRepo.localPreferences.setSyncToken(syncToken, serverId)
                        }
                    }
                    // Only the part of each message id before the first ':' is tracked
                    val ids = mutableSetOf<String>()
                    // Example: the id "abc:7" is tracked as "abc".
                    result.value.pushMessages?.forEach { ids.add(it.messageId.split(":").first()) }
                    pushProcessedIdsStorage.addIdsSet(ids)
                    // Ids whose messages arrived are no longer waiting, so they will not trigger
                    // the repeat sync below.
                    waitingPushIdsStorage.removeIds(ids)
                }
                is Result.Fail -> {
                    sendAnalytics(Exception(result.cause), "syncWithEnrichment")
                    Logger.d("doSync: has no more messages")
                    // A failed page ends the loop without throwing. Pages already handled keep
                    // their saved token, so the next sync continues from there.
                    needRepeat = false
                }
            }
            Logger.d("doSync: step finished")
        }

        // An empty result means nothing is waiting.
        val savedPushId = waitingPushIdsStorage.getNextId()
        if (savedPushId.isNotEmpty()) {
            Logger.d("doSync: repeat by waiting in storage (nextId = $savedPushId)")
            // The id is removed before recursing, so each leftover id causes at most one extra
            // sync and the recursion stops once the storage is empty.
            waitingPushIdsStorage.removeId(savedPushId)
            sync(sessionKey, serverId)
        }
    }

    /**
     * Same page loop as sync, but each request also carries geoMessageId and the current
     * coordinates.
     */
    override suspend fun syncWithEnrichment(sessionKey: String?, serverId: String, geoMessageId: String?) {
        Logger.d("SyncWithEnrichment: sessionKey = $sessionKey serverId = $serverId")

        var syncToken: String? = pushRepo.localPreferences.getSyncToken(serverId)

        var needRepeat = true
        while (needRepeat) {
            // Location is read again on every page. A missing provider or location sends null
            // longitude and latitude.
            val location = pushController.locationProvider?.location
            val longitude =
                location?.longitude?.toString()
            val latitude =
                location?.latitude?.toString()

            Logger.d("Sync one step with enrichment: sessionKey = $sessionKey syncToken = $syncToken serverId = $serverId geoMessageId = $geoMessageId longitude = $longitude latitude = $latitude")
            val result = pushRepo.remoteApi.getMessagesWithEnrichment(
                sessionKey,
                syncToken,
                serverId,
                geoMessageId,
                longitude,
                latitude
            )
            Logger.d("syncOneStep received: $result")

            when (result) {
                is Result.Success -> {
                    storeReceivedMessages(result.value.pushMessages?.map { it.toPushMessage(serverId) } ?: emptyList() )
                    result.value.readMessageIds?.let { readMessageIds ->
                        storeReadMessages(readMessageIds)
                    }
                    result.value.nextSyncToken.also {
                        needRepeat = result.value.needYetAnotherRequest ?: false
                        if (needRepeat) {
                            Logger.d("doSync: has more messages")
                        }
                    }.also { nextSyncToken ->
                        if (nextSyncToken != null && nextSyncToken != "null") {
                            syncToken = nextSyncToken
                            pushRepo.localPreferences.setSyncToken(syncToken, serverId)
                        }
                    }
                    // Only the part of each message id before the first ':' is tracked
                    val ids = mutableSetOf<String>()
                    result.value.pushMessages?.forEach { ids.add(it.messageId.split(":").first()) }
                    pushProcessedIdsStorage.addIdsSet(ids)
                    waitingPushIdsStorage.removeIds(ids)
                }
                is Result.Fail -> {
                    Logger.d("doSync: has no more messages")
                    sendAnalytics(Exception(result.cause), "syncWithEnrichment")
                    needRepeat = false
                }
            }
            Logger.d("doSync: step finished")
        }

        val savedPushId = waitingPushIdsStorage.getNextId()
        if (savedPushId.isNotEmpty()) {
            Logger.d("doSyncWithEnv: repeat by waiting in storage (nextId = $savedPushId)")
            waitingPushIdsStorage.removeId(savedPushId)
            // The repeat passes the same geoMessageId again.
            syncWithEnrichment(sessionKey, serverId, geoMessageId)
        }
    }
}
