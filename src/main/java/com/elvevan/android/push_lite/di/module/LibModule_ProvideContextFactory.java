package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import gk.i_2;

import uo.a_2;

/**
 * Start of the Context chain. It has no inputs, so every get() asks LibModule again and returns
 * its result after i_2.d.
 */
public final class LibModule_ProvideContextFactory implements a_2 {
  private final LibModule module;

  public LibModule_ProvideContextFactory(LibModule module) {
    this.module = module;
  }

  public static LibModule_ProvideContextFactory create(LibModule module) {
    return new LibModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibModule instance) {
    Context context = instance.provideContext();
    i_2.d(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
