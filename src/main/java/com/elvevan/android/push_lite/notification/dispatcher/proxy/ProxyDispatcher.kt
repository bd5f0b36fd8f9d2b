package com.elvevan.android.push_lite.notification.dispatcher.proxy

import android.content.Context
import android.os.Bundle
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * What the SDK's broadcast receiver hands on by default: full messages from a sync, a short push
 * with its id, alert text and extras, and an action that hides a notification.
 */
interface ProxyDispatcher {
    fun onLongPushReceived(pushMessages: List<PushMessage>)

    fun onShortPushReceived(context: Context, messageId: String?, alert: String?, bundle: Bundle)

    fun onHideByAction(pushAction: PushAction)
}
