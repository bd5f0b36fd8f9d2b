package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.event.EventHandler;

import gk.i_2;

import uo.a_2;

/**
 * Supplies EventHandler from HandlerModule, fetching Context on each call.
 */
public final class HandlerModule_ProvideEventHandlerFactory implements a_2 {
  private final HandlerModule module;

  private final a_2<Context> contextProvider;

  public HandlerModule_ProvideEventHandlerFactory(HandlerModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static HandlerModule_ProvideEventHandlerFactory create(HandlerModule module,
      a_2<Context> contextProvider) {
    return new HandlerModule_ProvideEventHandlerFactory(module, contextProvider);
  }

  /**
   * Shared by get() and direct callers, so both run the module result through i_2.d before
   * returning it.
   */
  public static EventHandler provideEventHandler(HandlerModule instance, Context context) {
    EventHandler handler = instance.provideEventHandler(context);
    i_2.d(handler);
    return handler;
  }

  @Override
  public EventHandler get() {
    return provideEventHandler(module, contextProvider.get());
  }
}
