package com.elvevan.android.push_lite.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Takes no upstream providers. Each get() asks ImageModule directly and returns the OkHttpClient it
 * produces, with no caching here.
 */
public final class ImageModule_ProvideOkHttpClientFactory implements Provider {
  private final ImageModule module;

  public ImageModule_ProvideOkHttpClientFactory(ImageModule module) {
    this.module = module;
  }

  public static ImageModule_ProvideOkHttpClientFactory create(ImageModule module) {
    return new ImageModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ImageModule instance) {
    OkHttpClient okHttpClient = instance.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
