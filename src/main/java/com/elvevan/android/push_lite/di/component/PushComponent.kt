package com.elvevan.android.push_lite.di.component

import com.elvevan.android.push_lite.PushSenderWorker
import com.elvevan.android.push_lite.di.module.HandlerModule
import com.elvevan.android.push_lite.di.module.NotificationModule
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import dagger.Component

/**
 * The push SDK's notification graph: the event handler ([HandlerModule]) and the notification
 * dispatcher, generator and notifier ([NotificationModule]), on top of [LibComponent], whose
 * provision methods it reads. [DaggerInjector][com.elvevan.android.push_lite.di.DaggerInjector]
 * builds one per process.
 */
@Component(
    dependencies = [LibComponent::class],
    modules = [HandlerModule::class, NotificationModule::class],
)
interface PushComponent {
    fun newPushMessageNotifier(): NewPushMessageNotifier
    fun notificationGenerator(): NotificationGenerator
    fun notificationDispatcher(): NotificationDispatcher

    fun inject(settingsManager: PushSettingsManager)
    fun inject(worker: PushSenderWorker)
}
