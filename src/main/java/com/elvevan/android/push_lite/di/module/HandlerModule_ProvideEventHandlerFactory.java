/*
 * Supplies an EventHandler that HandlerModule builds from a Context. get() fetches the Context and
 * defers to the static provideEventHandler, which holds the module call and the null check.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.event.EventHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerModule_ProvideEventHandlerFactory implements Provider {
  private final HandlerModule module;

  /**
   * Queried once per get(); the factory keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public HandlerModule_ProvideEventHandlerFactory(HandlerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HandlerModule_ProvideEventHandlerFactory create(HandlerModule module,
      Provider<Context> contextProvider) {
    return new HandlerModule_ProvideEventHandlerFactory(module, contextProvider);
  }

  /**
   * Shared by get() and direct callers, so both run the module result through checkNotNullFromProvides before
   * returning it.
   */
  public static EventHandler provideEventHandler(HandlerModule instance, Context context) {
    EventHandler handler = instance.provideEventHandler(context);
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }

  @Override
  public EventHandler get() {
    // No caching: repeated get() calls return whatever HandlerModule produces each time.
    return provideEventHandler(module, contextProvider.get());
  }
}
