/*
 * Supplies the notification pipeline to dependency injection. The dispatcher combines push
 * settings, a Bundle mapper, a push-message mapper and configuration. Both mappers share the
 * injected EventManager. The notifier builds notifications through NotificationGenerator and
 * fetches images through ImageDownloaderRepo. None of the providers are scoped, so each injection
 * point gets a fresh instance.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.dispatcher.LiteNotificationDispatcher
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper
import com.elvevan.android.push_lite.repo.config.Configuration
import dagger.Module
import dagger.Provides

@Module
class NotificationModule {

    /**
     * Binds the NotificationDispatcher interface to LiteNotificationDispatcher, built from the
     * mappers and settings below.
     */
    @Provides
    fun provideNotificationDispatcher(
        context: Context,
        pushSettingsManager: PushSettingsManager,
        bundleMapper: BundleToNotificationMapper,
        pushMessagesMapper: PushMessagesToNotificationMapper,
        configuration: Configuration
    ): NotificationDispatcher = LiteNotificationDispatcher(
        context,
        pushSettingsManager,
        bundleMapper,
        pushMessagesMapper,
        configuration
    )

    @Provides
    fun provideNotificationGenerator(context: Context): NotificationGenerator =
        NotificationGenerator(context)

    /**
     * Both mappers receive the same injected EventManager, which they use for reporting events.
     */
    @Provides
    fun provideBundleMapper(eventManager: EventManager): BundleToNotificationMapper =
        BundleToNotificationMapper(eventManager)

    @Provides
    fun providePushMessagesMapper(eventManager: EventManager): PushMessagesToNotificationMapper =
        PushMessagesToNotificationMapper(eventManager)

    /**
     * Wires the notifier that EventHandler resolves to show and cancel notifications.
     */
    @Provides
    fun provideNewPushMessageNotifier(
        context: Context,
        notificationGenerator: NotificationGenerator,
        imageDownloaderRepo: ImageDownloaderRepo
    ): NewPushMessageNotifier = NewPushMessageNotifier(context, notificationGenerator, imageDownloaderRepo)

}
