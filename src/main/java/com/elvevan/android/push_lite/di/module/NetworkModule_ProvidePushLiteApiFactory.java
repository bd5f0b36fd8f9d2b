/*
 * Supplies a PushLiteApi by passing a Retrofit instance from its provider to
 * NetworkModule.providePushLiteApi, resolving the Retrofit only when get is called and rejecting a
 * null result.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushLiteApiFactory implements Provider {
    private final NetworkModule module;
    private final Provider retrofitProvider;

    public NetworkModule_ProvidePushLiteApiFactory(NetworkModule networkModule, Provider retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvidePushLiteApiFactory create(NetworkModule networkModule, Provider retrofitProvider) {
        return new NetworkModule_ProvidePushLiteApiFactory(networkModule, retrofitProvider);
    }

    public static PushLiteApi providePushLiteApi(NetworkModule networkModule, Retrofit retrofit) {
        PushLiteApi api = networkModule.providePushLiteApi(retrofit);
        // Throws NullPointerException if the module yields null, so callers of get can rely on a
        // non-null API.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override // javax.inject.Provider
    public PushLiteApi get() {
        // Each call fetches a Retrofit and runs the module method again, because no API is cached
        // here.
        return providePushLiteApi(this.module, (Retrofit) this.retrofitProvider.get());
    }
}
