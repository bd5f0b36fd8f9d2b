/*
 * Forwards push events to the notifier from the push component: new messages are shown, and hides
 * triggered by an action cancel by message id.
 */
package com.elvevan.android.push_lite.event

import android.content.Context
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.entity.PushNotification

open class EventHandler(context: Context) {

    /**
     * Resolved at construction, which creates the push component if none exists yet.
     */
    private var messageNotifier: NewPushMessageNotifier =
        DaggerInjector.getOrCreatePushComponent(context).newPushMessageNotifier()

    open fun onNewPushMessage(message: PushNotification) {
        messageNotifier.notify(message)
    }

    open fun onHidePushMessageByAction(messageId: String) {
        messageNotifier.cancel(messageId)
    }
}
