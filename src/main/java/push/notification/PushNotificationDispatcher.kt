/*
 * Handles incoming push messages and requests to hide notifications. A remote message either asks
 * to hide a notification by id, which is posted to the main thread, or is mapped to a notification
 * that is shown or updated on the IO scope. Hiding after a user action first sends a hide event,
 * reports any failure without stopping, and then hides on the main dispatcher. Failures are passed
 * to the EventManager as handled exception events through reportException.
 */
package push.notification

import analytics.RuntimeExceptionEvent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.entity.ActionType
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.repo.push.arch.Result
import events.EventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.Store

class PushNotificationDispatcher(
    val context: Context,
    val store: Store,
    val eventSender: EventSender,
    val bundleMapper: BundleToNotificationMapper,
    val eventManager: EventManager
) : NotificationDispatcher {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and its other jobs, and
     * Dispatchers.IO runs the sending and mapping work off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Marks the exception as handled and uses the mechanism string both as its type and as the
     * function name in the data map.
     */
    fun reportException(e: RuntimeException, mechanism: String) {
        val exceptionEvent: ExceptionEvent = RuntimeExceptionEvent(e)
        exceptionEvent.mechanism =
            Mechanism(
                handled = true,
                type = mechanism,
                data = mapOf("class" to "NotificationXDispatcher", "function" to mechanism)
            )
        eventManager.transferExceptionEvent(exceptionEvent)
    }

    override fun hideByAction(pushAction: PushAction) {
        val actionType = when (pushAction) {
            is PushAction.ButtonAction -> ActionType.Button
            is PushAction.DeepLinkAction -> ActionType.DeepLink
        }
        // The hide happens whether or not sending succeeded; a Result.Fail is only reported and
        // logged first.
        scope.launch {
            val sendResult = eventSender.sendHideEvent(
                pushAction.messageId,
                actionType.name,
                pushAction.title
            )
            if (sendResult is Result.Fail) {
                val ex = IllegalStateException(sendResult.cause)
                reportException(ex, "hideByAction")
                Logger.e(ex, "error sending event")
            }
            // This child launch on Main runs the suspend hide on the main thread after
            // sendHideEvent has returned.
            launch(Dispatchers.Main) { store.hideNotificationSuspend(pushAction.notificationId) }
        }
    }

    override fun processLongPushMessage(pushMessages: List<Bundle>) {
        // The list is ignored; only a debug line is logged.
        Logger.d("Push X does not support long push messages")
    }

    override fun processRemoteMessage(bundle: Bundle) {
        // toBoolean is true only for the text true in any letter case, and a missing key gives
        // null and therefore false.
        val needToCancel = bundle.getString("shutdownNotification").toBoolean()
        Logger.d("needHide: $needToCancel")
        if (needToCancel) {
            try {
                // A missing id throws IllegalArgumentException here, before any hide is posted.
                val idToShutdown = bundle.getString("idToShutdown") ?: throw IllegalArgumentException("Should pass hidden notification id with shutdownNotification flag")
                Logger.d("idToShutdown: $idToShutdown")
                // Hiding runs on the main looper through a Handler and uses the non-suspend
                // hideNotification.
                Handler(context.mainLooper).post {
                    store.hideNotification(idToShutdown)
                }
            } catch (e: NumberFormatException) {
                reportException(e, "processRemoteMessage")
                Logger.e("Not valid shutdown id: ${bundle.getString("idToShutdown")}")
            }
        } else {
            // Mapping and showing run in order inside one IO coroutine, and because of the
            // SupervisorJob, an exception here ends only this job.
            scope.launch {
                val notification = bundleMapper.mapBundleToNotification(bundle)
                store.showOrUpdateNotification(notification)
            }
        }
    }
}
