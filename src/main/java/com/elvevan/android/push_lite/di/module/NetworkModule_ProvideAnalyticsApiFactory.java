package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.AnalyticsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies AnalyticsApi from NetworkModule, using the Retrofit fetched at each get().
 */
public final class NetworkModule_ProvideAnalyticsApiFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnalyticsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideAnalyticsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that supplies Retrofit directly. The result still goes through checkNotNullFromProvides
   * before return.
   */
  public static AnalyticsApi provideAnalyticsApi(NetworkModule instance,
      Retrofit retrofit) {
    AnalyticsApi api = instance.provideAnalyticsApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  @Override
  public AnalyticsApi get() {
    return provideAnalyticsApi(module, retrofitProvider.get());
  }
}
