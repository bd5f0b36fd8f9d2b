package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.LocalImageSource;

import gk.i_2;

import uo.a_2;

/**
 * Supplies LocalImageSource, with Context and EventManager fetched at each get(). Nothing is
 * stored besides the module and the two providers.
 */
public final class ImageModule_ProvideLocalImageResourceFactory implements a_2 {
  private final ImageModule module;

  private final a_2<Context> contextProvider;

  private final a_2<EventManager> eventManagerProvider;

  public ImageModule_ProvideLocalImageResourceFactory(ImageModule module,
      a_2<Context> contextProvider, a_2<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static ImageModule_ProvideLocalImageResourceFactory create(ImageModule module,
      a_2<Context> contextProvider, a_2<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideLocalImageResourceFactory(module, contextProvider, eventManagerProvider);
  }

  /**
   * Static form for a caller that passes already-built dependencies. The returned source passes
   * through i_2.d just as on the get() path.
   */
  public static LocalImageSource provideLocalImageResource(ImageModule instance, Context context,
      EventManager eventManager) {
    LocalImageSource source = instance.provideLocalImageResource(context, eventManager);
    i_2.d(source);
    return source;
  }

  @Override
  public LocalImageSource get() {
    return provideLocalImageResource(module, contextProvider.get(), eventManagerProvider.get());
  }
}
