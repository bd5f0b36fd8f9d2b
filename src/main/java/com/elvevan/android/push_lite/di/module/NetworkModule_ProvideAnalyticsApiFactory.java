package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.AnalyticsApi;

import gk.i_2;

import tv.r0_2;

import uo.a_2;

/**
 * Supplies AnalyticsApi from NetworkModule, using the r0_2 fetched at each get().
 */
public final class NetworkModule_ProvideAnalyticsApiFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<r0_2> retrofitProvider;

  public NetworkModule_ProvideAnalyticsApiFactory(NetworkModule module,
      a_2<r0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideAnalyticsApiFactory create(NetworkModule module,
      a_2<r0_2> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that supplies r0_2 directly. The result still goes through i_2.d
   * before return.
   */
  public static AnalyticsApi provideAnalyticsApi(NetworkModule instance,
      r0_2 retrofit) {
    AnalyticsApi api = instance.provideAnalyticsApi(retrofit);
    i_2.d(api);
    return api;
  }

  @Override
  public AnalyticsApi get() {
    return provideAnalyticsApi(module, retrofitProvider.get());
  }
}
