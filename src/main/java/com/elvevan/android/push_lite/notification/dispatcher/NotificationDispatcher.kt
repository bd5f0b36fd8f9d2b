package com.elvevan.android.push_lite.notification.dispatcher

import android.os.Bundle
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

/**
 * Turns what the push SDK receives into notifications: a push's extras ([processRemoteMessage]),
 * the full messages a sync brought ([processLongPushMessage]), and the user's action that hides a
 * notification ([hideByAction]).
 */
interface NotificationDispatcher {
    fun hideByAction(pushAction: PushAction)

    fun processLongPushMessage(pushMessages: List<PushMessage>)

    fun processRemoteMessage(bundle: Bundle)
}
