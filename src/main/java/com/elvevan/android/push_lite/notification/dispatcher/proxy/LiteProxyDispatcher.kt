package com.elvevan.android.push_lite.notification.dispatcher.proxy

import android.content.Context
import android.os.Bundle
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * The SDK's default handling of what its broadcast receiver gets: each call goes to the push
 * graph's [NotificationDispatcher], which shows the short push or the synced messages as
 * notifications and hides one on the user's action.
 */
class LiteProxyDispatcher(context: Context) : ProxyDispatcher {

    private val dispatcher: NotificationDispatcher =
        DaggerInjector.getOrCreatePushComponent(context).notificationDispatcher()

    override fun onLongPushReceived(pushMessages: List<PushMessage>) {
        dispatcher.processLongPushMessage(pushMessages)
    }

    override fun onShortPushReceived(context: Context, messageId: String?, alert: String?, bundle: Bundle) {
        dispatcher.processRemoteMessage(bundle)
    }

    override fun onHideByAction(pushAction: PushAction) {
        dispatcher.hideByAction(pushAction)
    }
}
