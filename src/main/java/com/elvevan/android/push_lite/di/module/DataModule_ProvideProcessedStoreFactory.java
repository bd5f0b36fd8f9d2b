package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;

import gk.i_2;

import uo.a_2;

/**
 * Builds IdsStorage through DataModule on every get(). This class keeps no instance, so each call
 * returns whatever the module method yields for that call.
 */
public final class DataModule_ProvideProcessedStoreFactory implements a_2 {
  private final DataModule module;

  private final a_2<Context> contextProvider;

  public DataModule_ProvideProcessedStoreFactory(DataModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideProcessedStoreFactory create(DataModule module,
      a_2<Context> contextProvider) {
    return new DataModule_ProvideProcessedStoreFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. get() delegates here, so both paths run
   * the module result through i_2.d.
   */
  public static IdsStorage provideProcessedStore(DataModule instance, Context context) {
    IdsStorage storage = instance.provideProcessedStore(context);
    i_2.d(storage);
    return storage;
  }

  @Override
  public IdsStorage get() {
    return provideProcessedStore(module, contextProvider.get());
  }
}
