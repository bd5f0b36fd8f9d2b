/*
 * Routes incoming push content to the library's event handler, which receives each mapped
 * notification or hide request on the main thread. Bundles and remote PushMessage lists are mapped
 * on an IO scope backed by a SupervisorJob, and each result is delivered through a child coroutine
 * on Dispatchers.Main. The isUseFullContentForAutoDraw flag selects which path draws. When it is
 * on, long pushes are drawn and short pushes only when marked onlyPush. When it is off, long
 * pushes are skipped and every short push is drawn.
 */
package com.elvevan.android.push_lite.notification.dispatcher

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.elvevan.android.push_lite.event.SettingsManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LiteNotificationDispatcher(
    private val context: Context,
    private val pushSettingsManager: SettingsManager,
    private val bundleMapper: BundleToNotificationMapper,
    private val pushMessagesMapper: PushMessagesToNotificationMapper,
    private val configuration: Configuration,
) : NotificationDispatcher {

    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    override fun hideByAction(pushAction: PushAction) {
        // A Handler on the main looper makes the hide callback run on the main thread whatever
        // thread calls this.
        val mainHandler = Handler(context.mainLooper)

        fun hideByActionLambda(pushAction: PushAction) {
            pushSettingsManager.libEventHandler.onHidePushMessageByAction(pushAction.messageId)
        }

        mainHandler.post { hideByActionLambda(pushAction) }
    }

    override fun processLongPushMessage(pushMessages: List<PushMessage>) {
        if (configuration.isUseFullContentForAutoDraw.not()) {
            Logger.d("UseFullContentForAutodraw is disabled. Long push don't draw.")
            return
        }
        ioScope.launch {
            pushMessages.forEach { pushMessage ->
                val notification = pushMessagesMapper.map(pushMessage)
                // Each message gets its own Main launch as soon as it is mapped, and because
                // launch does not suspend, the remaining messages keep mapping on IO meanwhile.
                launch(Dispatchers.Main) {
                    pushSettingsManager.libEventHandler.onNewPushMessage(notification)
                }
            }
        }
    }

    override fun processRemoteMessage(bundle: Bundle) {
        ioScope.launch {
            val notification = bundleMapper.map(bundle)
            // A missing key gives null, and null or any text other than "true" (ignoring case)
            // reads as false.
            val onlyPush = bundle.getString("onlyPush").toBoolean()
            if (configuration.isUseFullContentForAutoDraw && !onlyPush) {
                Logger.d("UseFullContentForAutodraw is enabled. Short push don't draw.")
            } else {
                launch(Dispatchers.Main) {
                    pushSettingsManager.libEventHandler.onNewPushMessage(notification)
                }
            }
        }
    }
}
