/*
 * Builds a NewPushMessageNotifier from a Context, a NotificationGenerator and an
 * ImageDownloaderRepo by delegating to NotificationModule.provideNewPushMessageNotifier. The
 * constructor and create only keep the module and the three providers. get resolves them in
 * argument order, casts each one from the raw Provider type and routes through the static method.
 * That static method can also be called directly when the dependencies are already in hand. A null
 * notifier from the module causes a NullPointerException instead of being returned.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.notification.NotificationGenerator;
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNewPushMessageNotifierFactory implements Provider {
    private final NotificationModule module;
    private final Provider contextProvider;
    private final Provider notificationGeneratorProvider;
    private final Provider imageDownloaderRepoProvider;

    public NotificationModule_ProvideNewPushMessageNotifierFactory(NotificationModule notificationModule, Provider contextProvider, Provider notificationGeneratorProvider, Provider imageDownloaderRepoProvider) {
        this.module = notificationModule;
        this.contextProvider = contextProvider;
        this.notificationGeneratorProvider = notificationGeneratorProvider;
        this.imageDownloaderRepoProvider = imageDownloaderRepoProvider;
    }

    public static NotificationModule_ProvideNewPushMessageNotifierFactory create(NotificationModule notificationModule, Provider contextProvider, Provider notificationGeneratorProvider, Provider imageDownloaderRepoProvider) {
        return new NotificationModule_ProvideNewPushMessageNotifierFactory(notificationModule, contextProvider, notificationGeneratorProvider, imageDownloaderRepoProvider);
    }

    public static NewPushMessageNotifier provideNewPushMessageNotifier(NotificationModule notificationModule, Context context, NotificationGenerator notificationGenerator, ImageDownloaderRepo imageDownloaderRepo) {
        NewPushMessageNotifier notifier = notificationModule.provideNewPushMessageNotifier(context, notificationGenerator, imageDownloaderRepo);
        // The check's return value is discarded, and the method returns the same reference the
        // module produced.
        Preconditions.checkNotNullFromProvides(notifier);
        return notifier;
    }

    @Override // javax.inject.Provider
    public NewPushMessageNotifier get() {
        // The factory caches nothing, so every call invokes the module again with whatever the
        // three providers return at that moment.
        return provideNewPushMessageNotifier(this.module, (Context) this.contextProvider.get(), (NotificationGenerator) this.notificationGeneratorProvider.get(), (ImageDownloaderRepo) this.imageDownloaderRepoProvider.get());
    }
}
