/*
 * Produces a Retrofit by handing a NetworkConfiguration, an OkHttpClient and a Moshi instance to
 * NetworkModule.provideRetrofit. The three providers are stored at construction and queried only
 * inside get, in argument order. The static provideRetrofit is the shared path for both get and
 * direct callers, and it fails with a NullPointerException when the module returns null.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
    private final NetworkModule module;
    /**
     * These are raw Provider fields, so get must cast each value, and a mismatched binding shows
     * up as ClassCastException only when get runs.
     */
    private final Provider networkConfigurationProvider;
    private final Provider clientProvider;
    private final Provider moshiProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule networkModule, Provider networkConfigurationProvider, Provider clientProvider, Provider moshiProvider) {
        this.module = networkModule;
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule networkModule, Provider networkConfigurationProvider, Provider clientProvider, Provider moshiProvider) {
        return new NetworkModule_ProvideRetrofitFactory(networkModule, networkConfigurationProvider, clientProvider, moshiProvider);
    }

    /**
     * Returns the module's own Retrofit reference after passing it to checkNotNullFromProvides.
     */
    public static Retrofit provideRetrofit(NetworkModule networkModule, NetworkConfiguration networkConfiguration, OkHttpClient httpClient, Moshi moshi) {
        Retrofit retrofit = networkModule.provideRetrofit(networkConfiguration, httpClient, moshi);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Nothing is memoised, so every call invokes the module's provideRetrofit again.
        return provideRetrofit(this.module, (NetworkConfiguration) this.networkConfigurationProvider.get(), (OkHttpClient) this.clientProvider.get(), (Moshi) this.moshiProvider.get());
    }
}
