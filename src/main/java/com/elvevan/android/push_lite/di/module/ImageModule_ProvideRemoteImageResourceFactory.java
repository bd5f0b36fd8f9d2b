package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.RemoteImageSource;
import com.elvevan.android.push_lite.repo.config.Configuration;

import gk.i_2;

import uo.a_2;

import xs.h0_2;

/**
 * Builds RemoteImageSource from four providers. The h0_2 comes from okHttpClientProvider, so which
 * instance the image source receives depends on how that provider is wired, not on this class.
 */
public final class ImageModule_ProvideRemoteImageResourceFactory implements a_2 {
  private final ImageModule module;

  private final a_2<Context> contextProvider;

  private final a_2<h0_2> okHttpClientProvider;

  private final a_2<Configuration> configurationProvider;

  private final a_2<EventManager> eventManagerProvider;

  public ImageModule_ProvideRemoteImageResourceFactory(ImageModule module,
      a_2<Context> contextProvider, a_2<h0_2> okHttpClientProvider,
      a_2<Configuration> configurationProvider,
      a_2<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static ImageModule_ProvideRemoteImageResourceFactory create(ImageModule module,
      a_2<Context> contextProvider, a_2<h0_2> okHttpClientProvider,
      a_2<Configuration> configurationProvider,
      a_2<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideRemoteImageResourceFactory(module, contextProvider, okHttpClientProvider, configurationProvider, eventManagerProvider);
  }

  /**
   * Arguments reach the module in context, h0_2, configuration, event manager order. get()
   * resolves them in that same order.
   */
  public static RemoteImageSource provideRemoteImageResource(ImageModule instance, Context context,
      h0_2 okHttpClient, Configuration configuration, EventManager eventManager) {
    RemoteImageSource source = instance.provideRemoteImageResource(context, okHttpClient, configuration, eventManager);
    i_2.d(source);
    return source;
  }

  @Override
  public RemoteImageSource get() {
    return provideRemoteImageResource(module, contextProvider.get(), okHttpClientProvider.get(), configurationProvider.get(), eventManagerProvider.get());
  }
}
