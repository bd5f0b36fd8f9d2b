/*
 * Supplies a BundleToNotificationMapper by passing an EventManager from its provider to
 * NotificationModule.provideBundleMapper, deferring that lookup until get and refusing a null
 * mapper.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideBundleMapperFactory implements Provider {
    private final NotificationModule module;
    private final Provider eventManagerProvider;

    public NotificationModule_ProvideBundleMapperFactory(NotificationModule notificationModule, Provider eventManagerProvider) {
        this.module = notificationModule;
        // The provider is stored unresolved, so a null provider is not detected here and only
        // fails with NullPointerException when get calls it.
        this.eventManagerProvider = eventManagerProvider;
    }

    public static NotificationModule_ProvideBundleMapperFactory create(NotificationModule notificationModule, Provider eventManagerProvider) {
        return new NotificationModule_ProvideBundleMapperFactory(notificationModule, eventManagerProvider);
    }

    public static BundleToNotificationMapper provideBundleMapper(NotificationModule notificationModule, EventManager eventManager) {
        BundleToNotificationMapper mapper = notificationModule.provideBundleMapper(eventManager);
        // Throws NullPointerException when the module returns null, which keeps null mappers out
        // of the graph.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }

    @Override // javax.inject.Provider
    public BundleToNotificationMapper get() {
        // Each call asks the provider for an EventManager again and reruns the module method.
        return provideBundleMapper(this.module, (EventManager) this.eventManagerProvider.get());
    }
}
