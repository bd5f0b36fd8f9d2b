/*
 * Processes one incoming push in the background through WorkManager. onNewPush copies the push
 * Bundle into worker Data, adds the PNS name and enqueues one unique request per message id.
 * doWorkLite rebuilds the Bundle and updates or removes the server entry for the push's server
 * code. It then checks local preferences, keyed by serverMessageId and session key, to decide
 * whether to show or broadcast the push, schedule MessageReceiverWorker, or ignore a repeat. For
 * non-technical pushes it finishes by reporting receipt to the server and acking through the push
 * client.
 */
package com.elvevan.android.push_lite

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.utils.isEdnaPush
import javax.inject.Inject

/**
 * This is a async worker for handling all push events and sent up analytics if needed
 */
class PushSenderWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : DefaultCoWorker(context, workerParameters) {

    @Inject
    lateinit var pushRepo: PushRepo

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var notificationDispatcher: NotificationDispatcher

    @Inject
    lateinit var waitingPushIdsStorage: IdsStorage

    /**
     * Injection runs in init so every lateinit field is set before doWorkLite reads it; reading
     * one before injection would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerInjector
            .getOrCreatePushComponent(context)
            .inject(this)
    }

    /**
     * A push is technical when it carries a non-empty session key and no alert string: sessionKey
     * "abc" with no alert gives true, while sessionKey "abc" with alert "" gives false.
     */
    private fun isTechnicalPush(pushMessage: Bundle): Boolean {
        val sessionKey = pushMessage.getString(PUSH_SESSION_KEY)
        val alert = pushMessage.getString(PUSH_ALERT)
        return !sessionKey.isNullOrEmpty() && alert == null
    }

    /**
     * Send exception to analytics engine
     */
    private fun sendAnalytics(
        exception: Exception,
        funName: String,
        description: String,
        type: String? = null,
        value: String? = null
    ) {
        // The type/value constructor is used only when both are given; otherwise the event carries
        // just the exception.
        val event = if (type != null && value != null) {
            ExceptionEvent(exception, type, value)
        } else {
            ExceptionEvent(exception)
        }

        // Tags the event with this class and the calling function name so reports can be traced to
        // their source.
        event.mechanism = Mechanism(
            true, funName, description, false,
            mapOf("class" to "PushSenderWorker",
                "function" to funName)
        )
        analyticsEventManager.transferExceptionEvent(event)
    }

    private suspend fun sendReceivedToServer(serverId: String, pushMessage: Bundle, pnsName: String?) {
        val serverMessageId = pushMessage.getString(PUSH_SERVER_MESSAGE_ID)
        // Without a serverMessageId the server call is skipped, but the push-client ack below
        // still runs.
        if (serverMessageId == null) {
            Logger.d("Empty serverMessageId, can`t send received to server")
        } else {
            Logger.d("Sending push received to server")
            // Only Result.Fail is reported to analytics and the log; any other result is ignored,
            // and a missing PNS name is sent as "unknown".
            when (val result = pushRepo.remoteApi
                .markPushAsReceived(serverMessageId, serverId, pnsName ?: "unknown")) {
                is Result.Fail -> {
                    val exception = Exception(result.cause)
                    sendAnalytics(
                        exception,
                        "sendReceivedToServer",
                        "Sending push received to server error",
                        exception::class.java.name,
                        exception.message ?: exception.cause?.message ?: "unknown"
                    )
                    Logger.d("markPushAsReceived exception: $exception")
                }
                else -> {}
            }
        }
        if (pnsName != null) {
            // The ack goes through the client configured for this PNS name; if none is registered,
            // the safe call sends nothing.
            val pushClient = configuration.getPushClient(pnsName)
            pushClient?.sendAck(context, pushMessage.getString(PUSH_MESSAGE_ID))
        } else {
            sendAnalytics(
                NullPointerException("pnsName == null"),
                "sendReceivedToServer",
                "Empty serverMessageId, can`t send received to server",
                null,
                null
            )
            Logger.d("Empty serverMessageId, can`t send received to server")
        }
    }

    @SuppressLint("RestrictedApi")
    override suspend fun doWorkLite(): ListenableWorker.Result {
        Logger.d("Start PushSenderWorker...")
        // Rebuilds the push Bundle from the string map that onNewPush put into Data, including the
        // extra.pns_name entry.
        val pushMessage = bundleOf(*inputData.keyValueMap.toList().toTypedArray())

        if (!isEdnaPush(pushMessage)) {
            Logger.d("Can`t find required params in push/data")
            // Failure ends the work with no further handling and no retry request.
            return ListenableWorker.Result.failure()
        }

        // With altUrl and a server code, the server list entry for that code is updated to the new
        // URL. Without altUrl, the server mapped from the code is removed. A present but null
        // altUrl changes nothing.
        if (pushMessage.containsKey(ALT_URL)) {
            Log.d("doWork", "contains altUrl")
            pushMessage.getString(ALT_URL)?.run {
                val serverCode = pushMessage.getString(PUSH_SERVER_CODE)
                if (serverCode != null) {
                    Log.d("doWork", "updateServerList: $serverCode:$this")
                    networkConfiguration.updateServerList(
                        serverCode,
                        this
                    )
                }
            }
        } else {
            val id = networkConfiguration.getServerId(pushMessage.getString(PUSH_SERVER_CODE))
            Log.d("doWork", "removeServerById: $id")
            networkConfiguration.removeServerById(id)
        }

        // Looked up after the update above so the id reflects the current server list.
        val serverId = networkConfiguration
            .getServerId(pushMessage.getString(PUSH_SERVER_CODE))
        val serverMessageId = pushMessage.getString(PUSH_SERVER_MESSAGE_ID)

        // A serverMessageId seen before is not shown again. A full push skips this whole block but
        // still reaches the server report at the end.
        if (pushRepo.localPreferences.isPushReceived(serverMessageId)) {
            Logger.d("push with same serverMessageId is already handled with id $serverMessageId")
            if (isTechnicalPush(pushMessage)) { // Technical push
                if (pushRepo.localPreferences.isTechnicalPushReceived(serverMessageId)) {
                    // ignore, technical push already were handled
                    Logger.d("Technical push $pushMessage was received.")
                    return ListenableWorker.Result.success()
                } else {
                    Logger.d("Technical push $pushMessage is coming...")
                    // Marked before scheduling so a later copy of the same technical push returns
                    // early above.
                    pushRepo.localPreferences.markTechnicalPushReceived(serverMessageId)

                    // Send to messageReceiver serverMessageId
                    val sessionKey = pushMessage.getString(PUSH_SESSION_KEY)
                    if (!pushRepo.localPreferences.containsSessionKey(sessionKey)) {
                        pushRepo.localPreferences.addSessionKey(sessionKey)
                        Logger.d("Send message received")
                        // Scheduled only for a new session key; the callback stores the id in the
                        // waiting-ids storage.
                        MessageReceiverWorker.sendMessageReceived(
                            context, sessionKey, serverId, serverMessageId) {
                            serverMessageId?.let { waitingPushIdsStorage.addId(it) }
                        }
                    }
                }
            }
        } else {
            val sessionKey = pushMessage.getString(PUSH_SESSION_KEY)

            if (isTechnicalPush(pushMessage)) { // Technical push
                if (pushRepo.localPreferences.isTechnicalPushReceived(serverMessageId)) {
                    // ignore, technical push already were handled
                    Logger.d("Technical push $pushMessage was received.")
                    return ListenableWorker.Result.success()
                } else {
                    Logger.d("Technical push $pushMessage is coming...")

                    // A first-time technical push is marked only when its session key is new, and
                    // markPushReceived is never called for it.
                    if (!pushRepo.localPreferences.containsSessionKey(sessionKey)) {
                        pushRepo.localPreferences.addSessionKey(sessionKey)
                        pushRepo.localPreferences.markTechnicalPushReceived(serverMessageId)

                    }
                }
            } else { // Full push
                // Marked before display so a rerun or repeat delivery with the same id takes the
                // duplicate branch.
                pushRepo.localPreferences.markPushReceived(serverMessageId)

                // A push whose session key was already recorded is not displayed, even with a new
                // serverMessageId.
                if (!pushRepo.localPreferences.containsSessionKey(sessionKey)) {
                    pushRepo.localPreferences.addSessionKey(sessionKey)

                    val alertText = pushMessage.getString(PUSH_ALERT)
                    Logger.d("New edna push message received: alertText = $alertText with data: $pushMessage")

                    // For example serverId "s1" and serverMessageId "42" give the key "s1:42".
                    val pushKey = "$serverId:$serverMessageId"

                    Logger.d("Show push bundle: $pushMessage")
                    // parseBoolean is true only for "true" in any letter case; a missing value
                    // gives false, so the push is broadcast to the app instead of drawn here.
                    val showPushInternal = java.lang.Boolean.parseBoolean(
                        pushMessage.getString(FORCE_DRAW_NOTIFICATION))
                    Logger.d("Show push internal: $showPushInternal")
                    if (showPushInternal) {
                        notificationDispatcher.processRemoteMessage(pushMessage)
                    } else {
                        PushBroadcastReceiver.sendNewPushMessage(
                            context, configuration.permissionsPrefix,
                            pushKey, alertText, pushMessage
                        )
                    }
                }

            }

            // When onlyPush is "true" no full-content fetch is scheduled. Otherwise
            // MessageReceiverWorker runs for both technical and full pushes in this branch,
            // whether or not the session key was new.
            if (pushMessage.containsKey(PUSH_ONLY_SHORT_MESSAGE) &&
                java.lang.Boolean.parseBoolean(pushMessage.getString(PUSH_ONLY_SHORT_MESSAGE))) {
                Logger.d("Message without full content")
            } else {
                Logger.d("Message has full content")
                MessageReceiverWorker.sendMessageReceived(
                    context,
                    sessionKey,
                    serverId,
                    serverMessageId) {
                    serverMessageId?.let { waitingPushIdsStorage.addId(it) }
                }
            }
        }

        // If push is not technical sent received to server (and cloud as a metric) and send analytics
        if (!isTechnicalPush(pushMessage)) {
            Logger.d("Sending push received (to server and cloud)")
            // The PNS name comes from the entry onNewPush added, not from the original push
            // payload.
            val pnsName = inputData.getString(EXTRA_PNS_NAME)
            sendReceivedToServer(serverId, pushMessage, pnsName)
        }

        // Success is returned even if the server report failed; that failure only goes to
        // analytics.
        return ListenableWorker.Result.success()
    }

    companion object {
        /**
         * Payload keys read from the push Bundle; PUSH_SERVER_CODE selects the server entry in
         * NetworkConfiguration.
         */
        private const val PUSH_SERVER_MESSAGE_ID = "serverMessageId"
        private const val PUSH_MESSAGE_ID = "messageId"
        private const val PUSH_SERVER_CODE = "ps"
        private const val PUSH_SESSION_KEY = "sessionKey"
        private const val PUSH_ONLY_SHORT_MESSAGE = "onlyPush"
        private const val FORCE_DRAW_NOTIFICATION = "forceDrawNotification"
        private const val PUSH_ALERT = "alert" // alert == null == push without message
        private const val EXTRA_PNS_NAME = "extra.pns_name"
        private const val ALT_URL = "altUrl"

        private const val WORKER_NAME = "pushSenderWorker"

        /**
         * Call once per received push. Each Bundle key is read with getString, which yields null
         * for values that are not strings. The PNS name is written last, so it replaces any
         * payload key of the same name.
         */
        fun onNewPush(
            context: Context,
            pnsName: String,
            incomeMessage: Bundle
        ) {
            Logger.i("Send new push")
            val inputData = HashMap<String, String?>()

            incomeMessage.keySet().forEach {
                inputData[it] = incomeMessage.getString(it)
            }
            inputData[EXTRA_PNS_NAME] = pnsName

            // Serializing validates the input data size
            val workerInputData = Data(inputData)
            // Serializing here throws if the data exceeds the WorkManager size limit, so an
            // oversized push fails in the caller before anything is enqueued.
            Data.toByteArrayInternal(workerInputData)

            val request = OneTimeWorkRequest.Builder(PushSenderWorker::class.java)
                .setInputData(workerInputData)
                .build()

            // With KEEP, a second push with the same messageId is dropped while the first work is
            // still pending or running. Pushes without a messageId all share the name ending in
            // ":null".
            val workName = "$WORKER_NAME:${incomeMessage.getString(PUSH_MESSAGE_ID)}"
            Logger.i("Start work with name: $workName")

            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
        }

    }
}
