/*
 * Builds the notification side of the SDK over an already built LibComponent: a few bindings come
 * from HandlerModule and NotificationModule, the rest are read through the parent's provision
 * methods wrapped as providers by method references. Only the event handler is memoized here; each
 * request for a notifier, generator, dispatcher or mapper makes a new object, while the parent's
 * parts they take are shared singletons.
 */
package com.elvevan.android.push_lite.di.component;

import com.elvevan.android.push_lite.PushSenderWorker;
import com.elvevan.android.push_lite.di.module.HandlerModule;
import com.elvevan.android.push_lite.di.module.HandlerModule_ProvideEventHandlerFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideBundleMapperFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNewPushMessageNotifierFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNotificationDispatcherFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvideNotificationGeneratorFactory;
import com.elvevan.android.push_lite.di.module.NotificationModule_ProvidePushMessagesMapperFactory;
import com.elvevan.android.push_lite.event.EventHandler;
import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.notification.NotificationGenerator;
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Stands for the component that Dagger's annotation processor generates from {@link PushComponent}
 * (no processor runs in this build), written by hand in the generated form: the notification graph
 * over a {@link LibComponent}, whose provision methods give the context, configuration, event
 * manager, settings manager, image loader and SDK store. The event handler ({@link HandlerModule},
 * a singleton) is made once; the {@link NotificationModule} bindings are unscoped, so each request
 * makes a new one, through the modules' generated {@code *_Factory} classes.
 */
public final class DaggerPushComponent implements PushComponent {
    /**
     * Kept so inject(PushSenderWorker) can read the parent's instances directly.
     */
    private final LibComponent libComponent;
    private final Provider<EventHandler> eventHandlerProvider;
    private final Provider<NotificationGenerator> notificationGeneratorProvider;
    private final Provider<NewPushMessageNotifier> newPushMessageNotifierProvider;
    private final Provider<NotificationDispatcher> notificationDispatcherProvider;

    /**
     * The raw (Provider) casts below give each method reference a target type and pass it
     * unchecked into the factories, the warnings this annotation silences.
     */
    @SuppressWarnings("unchecked")
    private DaggerPushComponent(LibComponent libComponent, HandlerModule handlerModule,
            NotificationModule notificationModule) {
        this.libComponent = libComponent;
        // Not memoized here; each get() calls libComponent.context(), which returns the parent's
        // single instance.
        Provider<android.content.Context> context = libComponent::context;
        // Wrapped in DoubleCheck, so every PushSettingsManager this component injects shares one
        // event handler.
        eventHandlerProvider = DoubleCheck.provider(
                HandlerModule_ProvideEventHandlerFactory.create(handlerModule, context));
        // Unscoped: each get() makes a new generator, and the notifier factory below is handed
        // this provider rather than an instance.
        notificationGeneratorProvider =
                NotificationModule_ProvideNotificationGeneratorFactory.create(notificationModule, context);
        newPushMessageNotifierProvider = NotificationModule_ProvideNewPushMessageNotifierFactory.create(
                notificationModule, context, notificationGeneratorProvider,
                (Provider) libComponent::imageDownloader);
        // The two mapper factories are built inline and not kept; each request makes a new
        // dispatcher with new mappers, while the settings manager, event manager and configuration
        // come from the parent.
        notificationDispatcherProvider = NotificationModule_ProvideNotificationDispatcherFactory.create(
                notificationModule, context, (Provider) libComponent::settingsManager,
                NotificationModule_ProvideBundleMapperFactory.create(notificationModule,
                        (Provider) libComponent::eventManager),
                NotificationModule_ProvidePushMessagesMapperFactory.create(notificationModule,
                        (Provider) libComponent::eventManager),
                (Provider) libComponent::configuration);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a new instance.
     */
    @Override public NewPushMessageNotifier newPushMessageNotifier() { return newPushMessageNotifierProvider.get(); }
    @Override public NotificationGenerator notificationGenerator() { return notificationGeneratorProvider.get(); }
    @Override public NotificationDispatcher notificationDispatcher() { return notificationDispatcherProvider.get(); }

    @Override
    public void inject(PushSettingsManager settingsManager) {
        settingsManager.setEventHandler(eventHandlerProvider.get());
    }

    /**
     * The worker gets the parent's singletons plus a new dispatcher; its waiting-IDs storage is
     * the parent's pending-processing store, the one the parent's sync controller was also given.
     */
    @Override
    public void inject(PushSenderWorker worker) {
        worker.setAnalyticsEventManager(libComponent.eventManager());
        worker.setPushRepo(libComponent.pushRepo());
        worker.setNetworkConfiguration(libComponent.networkConfiguration());
        worker.setConfiguration(libComponent.configuration());
        worker.setNotificationDispatcher(notificationDispatcherProvider.get());
        worker.setWaitingPushIdsStorage(libComponent.pendingProcessingStore());
    }

    /** The parent graph and the modules that {@code DaggerInjector} hands over. */
    public static final class Builder {
        /**
         * Slots filled by the setters or defaulted in build().
         */
        private LibComponent libComponent;
        private HandlerModule handlerModule;
        private NotificationModule notificationModule;

        private Builder() {
        }

        public Builder libComponent(LibComponent libComponent) {
            this.libComponent = libComponent;
            return this;
        }

        public Builder handlerModule(HandlerModule handlerModule) {
            this.handlerModule = handlerModule;
            return this;
        }

        public Builder notificationModule(NotificationModule notificationModule) {
            this.notificationModule = notificationModule;
            return this;
        }

        /** The parent graph has to be set; the modules have defaults. */
        public PushComponent build() {
            // The parent is required because the providers above call it on every get(); the
            // modules have defaults.
            if (libComponent == null) throw new IllegalStateException("LibComponent must be set");
            if (handlerModule == null) handlerModule = new HandlerModule();
            if (notificationModule == null) notificationModule = new NotificationModule();
            // Each build makes a new component with its own event handler, even over the same
            // parent.
            return new DaggerPushComponent(libComponent, handlerModule, notificationModule);
        }
    }
}
