/*
 * Supplies a LocalImageSource that ImageModule builds from a Context and an EventManager. get()
 * resolves the Context and then the EventManager, and the static provideLocalImageResource passes
 * them to the module and rejects a null result. Its result type matches the
 * localImageSourceProvider input of ImageModule_ProvideImageDownloaderFactory.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.LocalImageSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideLocalImageResourceFactory implements Provider {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved after contextProvider on each get(), matching the module method's parameter order.
   */
  private final Provider<EventManager> eventManagerProvider;

  public ImageModule_ProvideLocalImageResourceFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static ImageModule_ProvideLocalImageResourceFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideLocalImageResourceFactory(module, contextProvider, eventManagerProvider);
  }

  /**
   * Static form for a caller that passes already-built dependencies. The returned source passes
   * through checkNotNullFromProvides just as on the get() path.
   */
  public static LocalImageSource provideLocalImageResource(ImageModule instance, Context context,
      EventManager eventManager) {
    LocalImageSource source = instance.provideLocalImageResource(context, eventManager);
    // A null from the module becomes a NullPointerException here rather than a null handed to
    // callers.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public LocalImageSource get() {
    return provideLocalImageResource(module, contextProvider.get(), eventManagerProvider.get());
  }
}
