/*
 * Marks pushed messages as read in the background. A companion helper enqueues one unique
 * WorkManager job carrying message ids. The worker adds those ids to a stored unread set and sends
 * the whole set to the remote API. Each result is then broadcast either as a read notification or
 * as an error, and failures are also reported to analytics. The stored set works as a queue shared
 * between runs, and dependencies are injected in init so they are ready before doWorkLite runs.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result as PushResult
import javax.inject.Inject

class MessageReadWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : DefaultCoWorker(context, workerParameters) {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var networkConfiguration: NetworkConfiguration

    @Inject
    lateinit var pushRepo: PushRepo

    /**
     * The injected fields are lateinit, so injection has to happen while the worker is being
     * constructed, before any of them is read.
     */
    init {
        DaggerInjector.getOrCreateLibComponent(context)
            .inject(this)
    }

    override suspend fun doWorkLite(): Result {
        Logger.d("Start MessageReceiverWorker...")
        delegateIntent()
        // Returns success whenever delegateIntent completes, even if some results failed; failed
        // ids are retried by a later run reading the stored set, not by WorkManager.
        return Result.success()
    }

    private suspend fun delegateIntent() {
        Logger.d("Handle ACTION_READ_MESSAGE")
        // Ids are prefixed first and then deduplicated; with primaryServerId "s1", input ["7",
        // "7", "s2:9"] becomes {"s1:7", "s2:9"}.
        val messageIdList = getMessageIdList(inputData).toSet()
        pushRepo.localPreferences.addUnreadMessageIds(messageIdList)
        Logger.d("Run mark message as read messageIds = $messageIdList")

        // Reads back the full stored set, so ids left over from an earlier failed run are sent
        // together with the new ones.
        val unreadMessages: Set<String> = pushRepo.localPreferences.getUnreadMessageIds()
        // Each entry is either a Success carrying a list of ids, which is broadcast as read, or a
        // Fail carrying a cause.
        val markAsReadResult: List<PushResult<List<String>>> = pushRepo.remoteApi.markMessagesAsRead(unreadMessages)

        markAsReadResult.forEach {
            when (it) {
                is PushResult.Success -> PushBroadcastReceiver.messagesWereRead(
                    applicationContext,
                    configuration.permissionsPrefix,
                    it.value
                )
                is PushResult.Fail -> {
                    // Wrapping the cause gives one exception whose message is shared by the log
                    // line, the analytics event and the error broadcast.
                    val exception = Exception(it.cause)
                    Logger.e("Message read handling failed ${exception.message}")
                    sendAnalytics(exception,"doWork")
                    PushBroadcastReceiver.sendError(
                        context,
                        configuration.permissionsPrefix,
                        exception.message
                    )
                }
            }
        }
        // Clears stored ids only when no result failed, so failed ids are sent again later.
        if (markAsReadResult.none { it is PushResult.Fail }) {
            pushRepo.localPreferences.removeUnreadMessages()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getMessageIdList(data: Data): List<String> {
        // If the key is missing or does not hold a String array, the list is empty and only ids
        // already stored are sent.
        val messageIdArray = data.keyValueMap[EXTRA_KEY_ID] as? Array<String> ?: return emptyList()
        // Ids without a server prefix are bound to the primary server
        return messageIdArray
            .map { if (it.contains(":")) it else "${networkConfiguration.primaryServerId}:$it" }
    }

    /**
     * The event is marked handled and tagged with the calling function name, both as its type and
     * in its data map.
     */
    private fun sendAnalytics(exception: Exception,funName: String) {
        val event = ExceptionEvent(exception)
        event.mechanism = Mechanism(
            handled = true,
            type = funName,
            description = "Message read handling failed",
            data = mapOf("class" to "MessageReadWorker", "function" to funName)
        )
        analyticsEventManager.transferExceptionEvent(event)
    }

    companion object {

        private const val EXTRA_KEY_ID: String = "key.id"
        private const val MESSAGE_READ_WORKER_NAME: String = "MESSAGE_READ_WORKER_NAME"

        /**
         * Because the policy is KEEP, a request made while another job with this name is still
         * pending or running is dropped along with its ids.
         */
        fun sendMessageRead(
            context: Context,
            messageIdList: List<String>,
            saveToStorage: () -> Unit
        ) {
            val input = HashMap<String, Any>()
            // Stored as a String array to match the cast in getMessageIdList.
            input[EXTRA_KEY_ID] = messageIdList.toTypedArray()
            val oneTimeWorkRequest =
                OneTimeWorkRequestBuilder<MessageReadWorker>()
                    .setInputData(Data.Builder().putAll(input).build())
                    .build()

            val future = WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    MESSAGE_READ_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )

            // The operation state is read right away, without waiting for the enqueue to finish,
            // and saveToStorage runs only while it still reports IN_PROGRESS.
            val workInfo = future.state.value

            if (workInfo is Operation.State.IN_PROGRESS) {
                saveToStorage()
            }
            Logger.d("Current worker state: $workInfo")
        }
    }
}
