package com.elvevan.android.push_lite.di.module;

import gk.i_2;

import uo.a_2;

import xs.h0_2;

/**
 * Separate from ImageModule_ProvideOkHttpClientFactory because this one asks NetworkModule, so the
 * two factories need not yield the same h0_2.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements a_2 {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static h0_2 provideOkHttpClient(NetworkModule instance) {
    h0_2 okHttpClient = instance.provideOkHttpClient();
    i_2.d(okHttpClient);
    return okHttpClient;
  }

  @Override
  public h0_2 get() {
    return provideOkHttpClient(module);
  }
}
