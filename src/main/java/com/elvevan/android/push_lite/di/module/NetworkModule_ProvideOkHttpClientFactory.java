/*
 * Supplies an OkHttpClient from NetworkModule with no upstream inputs. get() defers to the static
 * provideOkHttpClient each time, so whether clients are reused is decided by NetworkModule or by
 * how this factory is wrapped.
 */
package com.elvevan.android.push_lite.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Separate from ImageModule_ProvideOkHttpClientFactory because this one asks NetworkModule, so the
 * two factories need not yield the same OkHttpClient.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * Shared by get() and direct callers; the module call and the null check run on every
   * invocation.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    OkHttpClient okHttpClient = instance.provideOkHttpClient();
    // Throws NullPointerException if NetworkModule returns null.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
