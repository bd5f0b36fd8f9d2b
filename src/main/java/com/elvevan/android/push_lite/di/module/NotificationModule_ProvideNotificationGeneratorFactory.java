/*
 * Supplies a NotificationGenerator by passing a Context from its provider to
 * NotificationModule.provideNotificationGenerator, resolving the Context only when get is called.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.notification.NotificationGenerator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationGeneratorFactory implements Provider {
    private final NotificationModule module;
    private final Provider contextProvider;

    public NotificationModule_ProvideNotificationGeneratorFactory(NotificationModule notificationModule, Provider contextProvider) {
        this.module = notificationModule;
        this.contextProvider = contextProvider;
    }

    public static NotificationModule_ProvideNotificationGeneratorFactory create(NotificationModule notificationModule, Provider contextProvider) {
        return new NotificationModule_ProvideNotificationGeneratorFactory(notificationModule, contextProvider);
    }

    public static NotificationGenerator provideNotificationGenerator(NotificationModule notificationModule, Context context) {
        NotificationGenerator generator = notificationModule.provideNotificationGenerator(context);
        // Throws NullPointerException if the module returns null; otherwise the module's reference
        // is returned unchanged.
        Preconditions.checkNotNullFromProvides(generator);
        return generator;
    }

    @Override // javax.inject.Provider
    public NotificationGenerator get() {
        // No result is held, so each call asks the context provider again and invokes the module
        // method again. A non-Context value fails the cast with ClassCastException.
        return provideNotificationGenerator(this.module, (Context) this.contextProvider.get());
    }
}
