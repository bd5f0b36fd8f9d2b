/*
 * Runs message sync in the background when a push arrives or when a forced sync is requested. Both
 * companion helpers enqueue under the same unique name with KEEP, so a received-message request
 * and a force-sync request share one slot, and a new request is discarded while another is
 * pending. The worker first skips ids already in processed-ids storage. It then either forces a
 * sync or syncs using the session, server and geo values from its input data. Dependencies are
 * injected in init.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.sync.ISyncController
import javax.inject.Inject

class MessageReceiverWorker(
    context: Context,
    workerParameters: WorkerParameters
) : DefaultCoWorker(context, workerParameters) {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var syncController: ISyncController

    @Inject
    lateinit var pushProcessedIdsStorage: IdsStorage

    init {
        DaggerInjector.getOrCreateLibComponent(context)
            .inject(this)
    }

    override suspend fun doWorkLite(): Result {
        Logger.d("Start MessageReceiverWorker...")
        // Only sendForceSync sets this flag; when the flag is missing, or is not a Boolean, the
        // worker does a normal sync.
        val isSync = inputData.keyValueMap[EXTRA_KEY_FORCE_SYNC] as? Boolean ?: false
        val messageId = inputData.getString(EXTRA_KEY_ID)
        // This check runs before the force flag is consulted, so it also applies to force-sync
        // runs, where no id is set and getString returns null.
        if (pushProcessedIdsStorage.getAllIds().contains(messageId)) {
            Logger.d("message was already processed (id = $messageId)")
        } else {
            if (isSync) syncController.doForceSync() else delegateIntent()
        }
        // Success is returned on every branch, including the already-processed case.
        return Result.success()
    }

    private suspend fun delegateIntent() {
        Logger.d("Handle ACTION_RECEIVED_MESSAGE")
        doSync(inputData)
    }

    private suspend fun doSync(data: Data) {
        val sessionKey = data.getString(EXTRA_KEY_SESSION)
        val serverId = data.getString(EXTRA_KEY_SERVER_ID)
        Logger.d("Run sync with serverId = $serverId, sessionKey = $sessionKey")
        // Neither companion helper puts a geo id, so for their requests this argument is null.
        syncController.doSync(
            sessionKey,
            serverId,
            data.getString(EXTRA_KEY_GEO_ID)
        )
    }

    companion object {

        private const val EXTRA_KEY_ID: String = "key.id"
        private const val EXTRA_KEY_SERVER_ID: String = "key.serverId"
        private const val EXTRA_KEY_GEO_ID: String = "key.geo.id"
        private const val EXTRA_KEY_SESSION: String = "key.session"
        private const val EXTRA_KEY_FORCE_SYNC: String = "key.force.sync"
        private const val MESSAGE_RECEIVER_WORKER_NAME: String = "MessageReceiverWorkerName"

        fun sendMessageReceived(
            context: Context,
            sessionKey: String?,
            serverId: String?,
            msgId: String?,
            saveToStorage: (() -> Unit)?
        ) {
            // Values may be null; getString in doSync then reads them back as null.
            val input: MutableMap<String, Any?> = HashMap()
            input[EXTRA_KEY_SESSION] = sessionKey
            input[EXTRA_KEY_SERVER_ID] = serverId
            input[EXTRA_KEY_ID] = msgId
            val oneTimeWorkRequest =
                OneTimeWorkRequestBuilder<MessageReceiverWorker>()
                    .setInputData(Data.Builder().putAll(input).build())
                    .build()

            val future = WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    MESSAGE_RECEIVER_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )

            val workInfo = future.state.value
            // saveToStorage is optional and is called only when it is given and the enqueue
            // operation still reports IN_PROGRESS at this moment.
            if (workInfo is Operation.State.IN_PROGRESS && saveToStorage != null) {
                saveToStorage.invoke()
            }

            Logger.d("Current worker state: $workInfo")
        }

        /**
         * Takes no storage callback, so a force-sync request dropped by KEEP is not saved
         * anywhere.
         */
        fun sendForceSync(context: Context) {
            val input: MutableMap<String, Any> = HashMap()
            val oneTimeWorkRequest =
                OneTimeWorkRequestBuilder<MessageReceiverWorker>()
                    .setInputData(
                        Data.Builder().putAll(input.apply {
                            put(EXTRA_KEY_FORCE_SYNC, true)
                        }).build()
                    )
                    .build()

            val future = WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    MESSAGE_RECEIVER_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )

            // Logs the Operation object itself rather than its current state.
            Logger.d("Current worker state: $future")
        }
    }
}
