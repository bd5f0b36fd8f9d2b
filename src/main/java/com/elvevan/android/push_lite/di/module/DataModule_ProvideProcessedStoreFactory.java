/*
 * Supplies an IdsStorage that DataModule builds from a Context. get() pulls a Context from
 * contextProvider and hands it to the static provideProcessedStore, which asks the module and
 * rejects a null result before returning it.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProcessedStoreFactory implements Provider {
  private final DataModule module;

  /**
   * Resolved only inside get(), so the Context is fetched on each call, not at construction.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideProcessedStoreFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideProcessedStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideProcessedStoreFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. get() delegates here, so both paths run
   * the module result through checkNotNullFromProvides.
   */
  public static IdsStorage provideProcessedStore(DataModule instance, Context context) {
    IdsStorage storage = instance.provideProcessedStore(context);
    // Throws NullPointerException if the module returned null, so neither entry point hands out a
    // null IdsStorage.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }

  @Override
  public IdsStorage get() {
    return provideProcessedStore(module, contextProvider.get());
  }
}
