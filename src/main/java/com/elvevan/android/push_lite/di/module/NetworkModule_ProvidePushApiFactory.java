/*
 * Builds a LitePushRemoteDataSource by handing five dependencies from injected providers to
 * NetworkModule.providePushApi. The constructor and create only store the module and the
 * providers, so nothing is resolved until get runs. get then pulls each dependency, casts it from
 * the raw Provider type and passes them all to the static providePushApi, which rejects a null
 * result before returning it. The factory keeps no result, so each get call runs the module method
 * again.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushApiFactory implements Provider {
    /**
     * The module whose providePushApi method does the actual construction; every get call shares
     * this one instance.
     */
    private final NetworkModule module;
    private final Provider contextProvider;
    private final Provider preferenceStoreProvider;
    private final Provider configurationProvider;
    private final Provider networkConfigurationProvider;
    private final Provider pushLiteApiProvider;

    public NetworkModule_ProvidePushApiFactory(NetworkModule networkModule, Provider contextProvider, Provider preferenceStoreProvider, Provider configurationProvider, Provider networkConfigurationProvider, Provider pushLiteApiProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.configurationProvider = configurationProvider;
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.pushLiteApiProvider = pushLiteApiProvider;
    }

    public static NetworkModule_ProvidePushApiFactory create(NetworkModule networkModule, Provider contextProvider, Provider preferenceStoreProvider, Provider configurationProvider, Provider networkConfigurationProvider, Provider pushLiteApiProvider) {
        return new NetworkModule_ProvidePushApiFactory(networkModule, contextProvider, preferenceStoreProvider, configurationProvider, networkConfigurationProvider, pushLiteApiProvider);
    }

    /**
     * Static entry point for callers that already hold every dependency. The module's result is
     * passed to checkNotNullFromProvides, but the reference returned is always the one the module produced.
     */
    public static LitePushRemoteDataSource providePushApi(NetworkModule networkModule, Context context, PreferenceStore preferenceStore, Configuration configuration, NetworkConfiguration networkConfiguration, PushLiteApi pushLiteApi) {
        LitePushRemoteDataSource source = networkModule.providePushApi(context, preferenceStore, configuration, networkConfiguration, pushLiteApi);
        // Dagger's check throws NullPointerException if the module returned null, so a null source
        // is never handed out.
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    @Override // javax.inject.Provider
    public LitePushRemoteDataSource get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // context, preference store, configuration, network configuration, API. A provider bound
        // to the wrong type fails here with ClassCastException.
        return providePushApi(this.module, (Context) this.contextProvider.get(), (PreferenceStore) this.preferenceStoreProvider.get(), (Configuration) this.configurationProvider.get(), (NetworkConfiguration) this.networkConfigurationProvider.get(), (PushLiteApi) this.pushLiteApiProvider.get());
    }
}
