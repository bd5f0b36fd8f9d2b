/*
 * Creates a NotificationDispatcher by feeding a Context, a PushSettingsManager, both notification
 * mappers and a Configuration into NotificationModule.provideNotificationDispatcher. Construction
 * only records the module and the five providers, so none of those dependencies are built until
 * get runs. get then queries each provider left to right, casts the raw results to their expected
 * types and delegates to the static provideNotificationDispatcher, which refuses a null
 * dispatcher. Changing the module method's parameters means changing the fields, the constructor,
 * create, the static method and get together.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper;
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper;
import com.elvevan.android.push_lite.repo.config.Configuration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationDispatcherFactory implements Provider {
    private final NotificationModule module;
    private final Provider contextProvider;
    private final Provider pushSettingsManagerProvider;
    /**
     * Two mapper providers are needed because the module method takes a BundleToNotificationMapper
     * and a PushMessagesToNotificationMapper as separate arguments.
     */
    private final Provider bundleMapperProvider;
    private final Provider pushMessagesMapperProvider;
    private final Provider configurationProvider;

    public NotificationModule_ProvideNotificationDispatcherFactory(NotificationModule notificationModule, Provider contextProvider, Provider pushSettingsManagerProvider, Provider bundleMapperProvider, Provider pushMessagesMapperProvider, Provider configurationProvider) {
        this.module = notificationModule;
        this.contextProvider = contextProvider;
        this.pushSettingsManagerProvider = pushSettingsManagerProvider;
        this.bundleMapperProvider = bundleMapperProvider;
        this.pushMessagesMapperProvider = pushMessagesMapperProvider;
        this.configurationProvider = configurationProvider;
    }

    public static NotificationModule_ProvideNotificationDispatcherFactory create(NotificationModule notificationModule, Provider contextProvider, Provider pushSettingsManagerProvider, Provider bundleMapperProvider, Provider pushMessagesMapperProvider, Provider configurationProvider) {
        // Equivalent to calling the constructor, and the arguments must keep the same order. The
        // five Provider parameters share one raw type, so a swap still compiles but fails with
        // ClassCastException in get.
        return new NotificationModule_ProvideNotificationDispatcherFactory(notificationModule, contextProvider, pushSettingsManagerProvider, bundleMapperProvider, pushMessagesMapperProvider, configurationProvider);
    }

    /**
     * Returns exactly the module's dispatcher reference. checkNotNullFromProvides is called on it, and any
     * value that call returns is ignored.
     */
    public static NotificationDispatcher provideNotificationDispatcher(NotificationModule notificationModule, Context context, PushSettingsManager pushSettingsManager, BundleToNotificationMapper bundleToNotificationMapper, PushMessagesToNotificationMapper pushMessagesToNotificationMapper, Configuration configuration) {
        NotificationDispatcher dispatcher = notificationModule.provideNotificationDispatcher(context, pushSettingsManager, bundleToNotificationMapper, pushMessagesToNotificationMapper, configuration);
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    @Override // javax.inject.Provider
    public NotificationDispatcher get() {
        return provideNotificationDispatcher(this.module, (Context) this.contextProvider.get(), (PushSettingsManager) this.pushSettingsManagerProvider.get(), (BundleToNotificationMapper) this.bundleMapperProvider.get(), (PushMessagesToNotificationMapper) this.pushMessagesMapperProvider.get(), (Configuration) this.configurationProvider.get());
    }
}
