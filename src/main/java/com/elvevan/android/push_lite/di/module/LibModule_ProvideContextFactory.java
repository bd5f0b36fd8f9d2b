package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Start of the Context chain. It has no inputs, so every get() asks LibModule again and returns
 * its result after checkNotNullFromProvides.
 */
public final class LibModule_ProvideContextFactory implements Provider {
  private final LibModule module;

  public LibModule_ProvideContextFactory(LibModule module) {
    this.module = module;
  }

  public static LibModule_ProvideContextFactory create(LibModule module) {
    return new LibModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
