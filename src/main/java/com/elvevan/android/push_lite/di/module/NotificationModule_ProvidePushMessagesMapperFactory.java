/*
 * Supplies a PushMessagesToNotificationMapper by passing an EventManager to
 * NotificationModule.providePushMessagesMapper. The EventManager provider is only stored at
 * construction and is read inside get. get casts the provider's value and delegates to the static
 * method shared with direct callers.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidePushMessagesMapperFactory implements Provider {
    private final NotificationModule module;
    private final Provider eventManagerProvider;

    public NotificationModule_ProvidePushMessagesMapperFactory(NotificationModule notificationModule, Provider eventManagerProvider) {
        this.module = notificationModule;
        // No null check is made here, so a null provider only fails with NullPointerException once
        // get calls it.
        this.eventManagerProvider = eventManagerProvider;
    }

    public static NotificationModule_ProvidePushMessagesMapperFactory create(NotificationModule notificationModule, Provider eventManagerProvider) {
        return new NotificationModule_ProvidePushMessagesMapperFactory(notificationModule, eventManagerProvider);
    }

    /**
     * Static form for callers that already hold the module and an EventManager. The returned
     * reference is the module's own, passed to checkNotNullFromProvides first.
     */
    public static PushMessagesToNotificationMapper providePushMessagesMapper(NotificationModule notificationModule, EventManager eventManager) {
        PushMessagesToNotificationMapper mapper = notificationModule.providePushMessagesMapper(eventManager);
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }

    @Override // javax.inject.Provider
    public PushMessagesToNotificationMapper get() {
        // Each call reruns the module method, so whether callers share one mapper depends on what
        // that method returns.
        return providePushMessagesMapper(this.module, (EventManager) this.eventManagerProvider.get());
    }
}
