/*
 * Supplies a RemoteImageSource that ImageModule builds from a Context, an OkHttpClient, a
 * Configuration and an EventManager. get() resolves all four providers and forwards them to the
 * static provideRemoteImageResource, which calls the module and null-checks the result. Each get()
 * repeats every upstream resolution, so the cost of producing the client or the configuration is
 * paid per call unless those providers reuse instances.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.RemoteImageSource;
import com.elvevan.android.push_lite.repo.config.Configuration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds RemoteImageSource from four providers. The OkHttpClient comes from okHttpClientProvider, so which
 * instance the image source receives depends on how that provider is wired, not on this class.
 */
public final class ImageModule_ProvideRemoteImageResourceFactory implements Provider {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Last in the constructor, in create() and in the module call; keep all three, and get(), in the
   * same order when adding inputs.
   */
  private final Provider<EventManager> eventManagerProvider;

  public ImageModule_ProvideRemoteImageResourceFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configuration> configurationProvider,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Same parameter order as the constructor; it adds no checks of its own.
   */
  public static ImageModule_ProvideRemoteImageResourceFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Configuration> configurationProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideRemoteImageResourceFactory(module, contextProvider, okHttpClientProvider, configurationProvider, eventManagerProvider);
  }

  /**
   * Arguments reach the module in context, OkHttpClient, configuration, event manager order. get()
   * resolves them in that same order.
   */
  public static RemoteImageSource provideRemoteImageResource(ImageModule instance, Context context,
      OkHttpClient okHttpClient, Configuration configuration, EventManager eventManager) {
    RemoteImageSource source = instance.provideRemoteImageResource(context, okHttpClient, configuration, eventManager);
    // Throws NullPointerException instead of returning a null source.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public RemoteImageSource get() {
    return provideRemoteImageResource(module, contextProvider.get(), okHttpClientProvider.get(), configurationProvider.get(), eventManagerProvider.get());
  }
}
