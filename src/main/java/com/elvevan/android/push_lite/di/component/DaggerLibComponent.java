/*
 * Builds the push SDK's object graph on demand from five modules: the builder collects the
 * modules, the constructor only wires one memoized provider per binding, and the first get() on a
 * provider builds that object and, recursively, whatever it needs. Every binding is one instance
 * per component, so the provision methods and the inject methods hand out the same objects;
 * configuration() and inject(MessageReadWorker) give the same Configuration. Providers are set up
 * after the ones they read, because a factory keeps the provider it is handed and a lambda may
 * only read a final field already assigned.
 */
package com.elvevan.android.push_lite.di.component;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.MessageReadWorker;
import com.elvevan.android.push_lite.MessageReceiverWorker;
import com.elvevan.android.push_lite.NotificationHandlingActivity;
import com.elvevan.android.push_lite.PushController;
import com.elvevan.android.push_lite.RegistrationWorker;
import com.elvevan.android.push_lite.analytics.AnalyticsApi;
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource;
import com.elvevan.android.push_lite.analytics.EventRepo;
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper;
import com.elvevan.android.push_lite.analytics.local.EventLocalStore;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.di.module.ConfigModule;
import com.elvevan.android.push_lite.di.module.DataModule;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideProcessedStoreFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvidePushRepoFactory;
import com.elvevan.android.push_lite.di.module.DataModule_ProvideTokenControllerFactory;
import com.elvevan.android.push_lite.di.module.ImageModule;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideImageDownloaderFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideLocalImageResourceFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideOkHttpClientFactory;
import com.elvevan.android.push_lite.di.module.ImageModule_ProvideRemoteImageResourceFactory;
import com.elvevan.android.push_lite.di.module.LibModule;
import com.elvevan.android.push_lite.di.module.LibModule_ProvideContextFactory;
import com.elvevan.android.push_lite.di.module.LibModule_ProvideCrashPreventerFactory;
import com.elvevan.android.push_lite.di.module.LibModule_ProvidePushControllerFactory;
import com.elvevan.android.push_lite.di.module.LibModule_ProvideSyncControllerFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideDeviceInfoFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideMoshiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvidePushApiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvidePushLiteApiFactory;
import com.elvevan.android.push_lite.di.module.NetworkModule_ProvideRetrofitFactory;
import com.elvevan.android.push_lite.event.PushSettingsManager;
import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.image.LocalImageSource;
import com.elvevan.android.push_lite.image.RemoteImageSource;
import com.elvevan.android.push_lite.preventer.CrashPreventer;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration;
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore;
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;
import com.elvevan.android.push_lite.sync.ISyncController;
import com.elvevan.android.push_lite.tokens.TokenController;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Stands for the component that Dagger's annotation processor generates from {@link LibComponent}
 * (no processor runs in this build): the push SDK's singleton graph, written by hand in the
 * generated form. Each binding of {@link LibModule}, {@link ConfigModule}, {@link DataModule},
 * {@link NetworkModule} and {@link ImageModule} is made once, on first use
 * ({@link DoubleCheck}), through the module's generated {@code *_Factory} where the first commit
 * has one and through the module method otherwise. The {@code @Named(RETROFIT_LITE)} Retrofit that
 * {@code providePushLiteApi} asks for has no binding in any module, so the unqualified one is used;
 * its calls carry full URLs. The push controller gets the provider of the device info
 * ({@code device.DeviceInfo}), not the device info.
 */
public final class DaggerLibComponent implements LibComponent {
    private final Provider<Context> contextProvider;
    private final Provider<EventManager> eventManagerProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<PreferenceConfiguration> preferenceConfigurationProvider;
    private final Provider<IEncryptedStore> encryptedStoreProvider;
    private final Provider<NetworkConfiguration> networkConfigurationProvider;
    private final Provider<PushSettingsManager> settingsManagerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Two separate stores of one type: the processing one goes to the sync controller and, through
     * pendingProcessingStore(), to the push component's sender worker; the processed one goes to
     * the sync controller and the receiver worker.
     */
    private final Provider<IdsStorage> pendingProcessingStoreProvider;
    private final Provider<IdsStorage> pendingProcessedStoreProvider;
    /**
     * The client behind Retrofit; it is a different instance from imageClientProvider, which is
     * what okHttpClient() returns.
     */
    private final Provider<OkHttpClient> networkClientProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<PushLiteApi> pushLiteApiProvider;
    private final Provider<AnalyticsApi> analyticsApiProvider;
    private final Provider<AnalyticsEventDataSource> analyticsEventDataSourceProvider;
    private final Provider<EventRepo> eventRepoProvider;
    private final Provider<EventLocalMapper> eventLocalMapperProvider;
    private final Provider<EventLocalStore> eventLocalStoreProvider;
    private final Provider<LitePushRemoteDataSource> remoteDataSourceProvider;
    private final Provider<PushRepo> pushRepoProvider;
    private final Provider<PushDeviceInfo> pushDeviceInfoProvider;
    private final Provider<CrashPreventer> crashPreventerProvider;
    private final Provider<IPushController> pushControllerProvider;
    private final Provider<ISyncController> syncControllerProvider;
    private final Provider<TokenController> tokenControllerProvider;
    private final Provider<OkHttpClient> imageClientProvider;
    private final Provider<LocalImageSource> localImageSourceProvider;
    private final Provider<RemoteImageSource> remoteImageSourceProvider;
    private final Provider<ImageDownloaderRepo> imageDownloaderProvider;

    /**
     * Only provider wrappers are made here, so no binding is built while the component is
     * constructed; each lambda or factory runs on the first get() of its provider.
     */
    @SuppressWarnings("unchecked")
    private DaggerLibComponent(LibModule libModule, ConfigModule configModule, DataModule dataModule,
            NetworkModule networkModule, ImageModule imageModule) {
        // Context is wired first because almost every later provider reads it, and the factories
        // below keep contextProvider itself, which must already be set.
        contextProvider = single(LibModule_ProvideContextFactory.create(libModule));
        // Provider has a single method, so a module method reference serves directly as the
        // provider.
        eventLocalMapperProvider = single(dataModule::provideAnalyticsEventLocalMapper);
        eventLocalStoreProvider = single(() -> dataModule.provideAnalyticsLocalStore(
                contextProvider.get(), eventLocalMapperProvider.get()));
        preferenceConfigurationProvider = single(() ->
                configModule.providePreferencesConfiguration(contextProvider.get()));
        // The encrypted store is set up before the network configuration, the only binding here
        // that reads it.
        encryptedStoreProvider = single(() -> configModule.provideEncryptedStore(contextProvider.get()));
        networkConfigurationProvider = single(() -> configModule.provideNetworkConfiguration(
                contextProvider.get(), encryptedStoreProvider.get()));
        // Retrofit's client; the image sources get their own client from ImageModule further down.
        networkClientProvider = single(networkModule::provideOkHttpClient);
        moshiProvider = single(NetworkModule_ProvideMoshiFactory.create(networkModule));
        // One Retrofit for the whole graph, made from the network configuration, this client and
        // Moshi; the push-lite API and the analytics API are both created from it.
        retrofitProvider = single(NetworkModule_ProvideRetrofitFactory.create(networkModule,
                networkConfigurationProvider, networkClientProvider, moshiProvider));
        pushLiteApiProvider = single(NetworkModule_ProvidePushLiteApiFactory.create(networkModule,
                retrofitProvider));
        analyticsApiProvider = single(() -> networkModule.provideAnalyticsApi(retrofitProvider.get()));
        // dataModule.provideAnalyticsApi returns the event data source, built from the analytics
        // API and the network configuration.
        analyticsEventDataSourceProvider = single(() -> dataModule.provideAnalyticsApi(
                analyticsApiProvider.get(), networkConfigurationProvider.get()));
        eventRepoProvider = single(() -> dataModule.provideAnalyticsRepo(
                analyticsEventDataSourceProvider.get()));
        // The event manager joins the remote event repo and the local store; configuration, crash
        // preventer, sync and token controllers and both image sources all read it.
        eventManagerProvider = single(() -> dataModule.provideAnalytics(
                eventRepoProvider.get(), eventLocalStoreProvider.get()));
        // Configuration reads the event manager, so its first get() builds a chain: event manager,
        // event repo, event data source, analytics API, Retrofit, network configuration, encrypted
        // store and context, each once; later gets of any of them return those same objects.
        configurationProvider = single(() -> configModule.provideConfiguration(
                contextProvider.get(), eventManagerProvider.get()));
        settingsManagerProvider = single(() -> configModule.provideSettingsManager(contextProvider.get()));
        preferenceStoreProvider = single(() -> dataModule.providePreferenceStore(
                contextProvider.get(), preferenceConfigurationProvider.get()));
        // Each ID store is made by its own module method from the context alone, so the two are
        // distinct objects even though they share a type.
        pendingProcessingStoreProvider = single(() ->
                dataModule.providePendingProcessingStore(contextProvider.get()));
        pendingProcessedStoreProvider = single(DataModule_ProvideProcessedStoreFactory.create(
                dataModule, contextProvider));
        // The remote push source reads the preference store, both configurations and the push-lite
        // API, so its first use also builds the Retrofit chain if nothing has yet.
        remoteDataSourceProvider = single(NetworkModule_ProvidePushApiFactory.create(networkModule,
                contextProvider, preferenceStoreProvider, configurationProvider,
                networkConfigurationProvider, pushLiteApiProvider));
        // One push repo over that remote source and the preference store, shared by the
        // controllers and workers that take it.
        pushRepoProvider = single(DataModule_ProvidePushRepoFactory.create(dataModule,
                remoteDataSourceProvider, preferenceStoreProvider));
        pushDeviceInfoProvider = single(NetworkModule_ProvideDeviceInfoFactory.create(networkModule,
                contextProvider, preferenceStoreProvider, configurationProvider));
        crashPreventerProvider = single(LibModule_ProvideCrashPreventerFactory.create(libModule,
                eventManagerProvider));
        // The push controller takes the crash preventer and therefore, on first use, the event
        // manager chain as well.
        pushControllerProvider = single(LibModule_ProvidePushControllerFactory.create(libModule,
                contextProvider, pushRepoProvider, crashPreventerProvider, pushDeviceInfoProvider));
        // Nine providers go in; since the sync controller reads the push controller and both ID
        // stores, resolving it for the receiver worker builds most of the graph.
        syncControllerProvider = single(LibModule_ProvideSyncControllerFactory.create(libModule,
                pushRepoProvider, configurationProvider, networkConfigurationProvider,
                pushControllerProvider, pendingProcessingStoreProvider, pendingProcessedStoreProvider,
                eventManagerProvider, contextProvider));
        tokenControllerProvider = single(DataModule_ProvideTokenControllerFactory.create(dataModule,
                contextProvider, configurationProvider, pushRepoProvider, eventManagerProvider));
        // A second OkHttpClient, given to the remote image source and returned by okHttpClient().
        imageClientProvider = single(ImageModule_ProvideOkHttpClientFactory.create(imageModule));
        localImageSourceProvider = single(ImageModule_ProvideLocalImageResourceFactory.create(
                imageModule, contextProvider, eventManagerProvider));
        remoteImageSourceProvider = single(ImageModule_ProvideRemoteImageResourceFactory.create(
                imageModule, contextProvider, imageClientProvider, configurationProvider,
                eventManagerProvider));
        // The image downloader joins the local and remote image sources, both of which report to
        // the event manager.
        imageDownloaderProvider = single(ImageModule_ProvideImageDownloaderFactory.create(
                imageModule, contextProvider, localImageSourceProvider, remoteImageSourceProvider));
    }

    /** Makes the binding once, on its first use, and hands out that instance from then on. */
    private static <T> Provider<T> single(Provider<T> provider) {
        // DoubleCheck guards the first build with a lock, so workers on different threads asking
        // at the same time still get one instance.
        return DoubleCheck.provider(provider);
    }

    /**
     * The constructor is private, so the builder is the only way to make a component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provision method returns the memoized instance, building it and its dependencies on the
     * first call.
     */
    @Override public Context context() { return contextProvider.get(); }
    /**
     * Returns the image client, not the client Retrofit was built with.
     */
    @Override public OkHttpClient okHttpClient() { return imageClientProvider.get(); }
    @Override public Configuration configuration() { return configurationProvider.get(); }
    @Override public NetworkConfiguration networkConfiguration() { return networkConfigurationProvider.get(); }
    @Override public PreferenceConfiguration preferenceConfiguration() { return preferenceConfigurationProvider.get(); }
    @Override public PreferenceStore preferenceStore() { return preferenceStoreProvider.get(); }
    @Override public IdsStorage pendingProcessedStore() { return pendingProcessedStoreProvider.get(); }
    @Override public IdsStorage pendingProcessingStore() { return pendingProcessingStoreProvider.get(); }
    @Override public PushRepo pushRepo() { return pushRepoProvider.get(); }
    @Override public PushSettingsManager settingsManager() { return settingsManagerProvider.get(); }
    @Override public PushDeviceInfo pushDeviceInfo() { return pushDeviceInfoProvider.get(); }
    @Override public EventManager eventManager() { return eventManagerProvider.get(); }
    @Override public ImageDownloaderRepo imageDownloader() { return imageDownloaderProvider.get(); }
    @Override public Moshi moshi() { return moshiProvider.get(); }
    /**
     * The same Retrofit that the push-lite and analytics APIs were created from.
     */
    @Override public Retrofit provideRetrofit() { return retrofitProvider.get(); }

    /**
     * The inject methods fill an object made elsewhere through its setters; they pass shared
     * instances, so injecting two objects gives both the same configuration and crash preventer.
     */
    @Override
    public void inject(NotificationHandlingActivity activity) {
        activity.setConfiguration(configurationProvider.get());
        activity.setCrashPreventer(crashPreventerProvider.get());
    }

    @Override
    public void inject(LiteProxyConfiguration proxyConfiguration) {
        proxyConfiguration.setConfiguration(configurationProvider.get());
    }

    /**
     * Resolving the push repo here also builds its remote source and, through it, the Retrofit
     * chain.
     */
    @Override
    public void inject(MessageReadWorker worker) {
        worker.setAnalyticsEventManager(eventManagerProvider.get());
        worker.setConfiguration(configurationProvider.get());
        worker.setNetworkConfiguration(networkConfigurationProvider.get());
        worker.setPushRepo(pushRepoProvider.get());
    }

    /**
     * The processed-ID storage set here is the same instance behind the provider the sync
     * controller was given.
     */
    @Override
    public void inject(MessageReceiverWorker worker) {
        worker.setAnalyticsEventManager(eventManagerProvider.get());
        worker.setConfiguration(configurationProvider.get());
        worker.setSyncController(syncControllerProvider.get());
        worker.setPushProcessedIdsStorage(pendingProcessedStoreProvider.get());
    }

    /**
     * The token controller handed over shares the push repo, configuration and event manager the
     * worker also receives.
     */
    @Override
    public void inject(RegistrationWorker worker) {
        worker.setAnalyticsEventManager(eventManagerProvider.get());
        worker.setPushRepo(pushRepoProvider.get());
        worker.setConfiguration(configurationProvider.get());
        worker.setTokenController(tokenControllerProvider.get());
    }

    /**
     * The passed PushController gets the IPushController built by LibModule through
     * setPushController, plus the crash preventer shared with NotificationHandlingActivity.
     */
    @Override
    public void inject(PushController pushController) {
        pushController.setPushController(pushControllerProvider.get());
        pushController.setCrashPreventer(crashPreventerProvider.get());
    }

    /** The modules that {@code DaggerInjector} hands over; a module not set is made here. */
    public static final class Builder {
        /**
         * Module slots start null and are filled by a setter or by build().
         */
        private LibModule libModule;
        private ConfigModule configModule;
        private DataModule dataModule;
        private NetworkModule networkModule;
        /**
         * This builder has no setter for ImageModule, so build() always makes a new one.
         */
        private ImageModule imageModule;

        private Builder() {
        }

        /**
         * Setters return the builder for chaining; calling one again replaces the module set
         * before.
         */
        public Builder libModule(LibModule libModule) {
            this.libModule = libModule;
            return this;
        }

        public Builder configModule(ConfigModule configModule) {
            this.configModule = configModule;
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = dataModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        /** {@link LibModule} holds the context, so it has to be set; the others have defaults. */
        public LibComponent build() {
            // LibModule has no default; without it build() throws IllegalStateException instead of
            // making a graph with no context.
            if (libModule == null) throw new IllegalStateException("LibModule must be set");
            // The default ConfigModule is made with a null argument.
            if (configModule == null) configModule = new ConfigModule(null);
            if (dataModule == null) dataModule = new DataModule();
            if (networkModule == null) networkModule = new NetworkModule();
            if (imageModule == null) imageModule = new ImageModule();
            // Each build() gives a new component with its own singletons, so two builds give two
            // graphs with separate instances.
            return new DaggerLibComponent(libModule, configModule, dataModule, networkModule, imageModule);
        }
    }
}
