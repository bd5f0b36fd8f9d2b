package com.elvevan.android.push_lite.di.module;

import gk.i_2;

import uo.a_2;

import xs.h0_2;

/**
 * Takes no upstream providers. Each get() asks ImageModule directly and returns the h0_2 it
 * produces, with no caching here.
 */
public final class ImageModule_ProvideOkHttpClientFactory implements a_2 {
  private final ImageModule module;

  public ImageModule_ProvideOkHttpClientFactory(ImageModule module) {
    this.module = module;
  }

  public static ImageModule_ProvideOkHttpClientFactory create(ImageModule module) {
    return new ImageModule_ProvideOkHttpClientFactory(module);
  }

  public static h0_2 provideOkHttpClient(ImageModule instance) {
    h0_2 okHttpClient = instance.provideOkHttpClient();
    i_2.d(okHttpClient);
    return okHttpClient;
  }

  @Override
  public h0_2 get() {
    return provideOkHttpClient(module);
  }
}
