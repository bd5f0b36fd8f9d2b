package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

import gk.i_2;

import uo.a_2;

/**
 * Builds PushDeviceInfo from Context, PreferenceStore and Configuration, all fetched on each
 * get().
 */
public final class NetworkModule_ProvideDeviceInfoFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  private final a_2<PreferenceStore> preferenceStoreProvider;

  private final a_2<Configuration> configurationProvider;

  public NetworkModule_ProvideDeviceInfoFactory(NetworkModule module,
      a_2<Context> contextProvider, a_2<PreferenceStore> preferenceStoreProvider,
      a_2<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configurationProvider = configurationProvider;
  }

  public static NetworkModule_ProvideDeviceInfoFactory create(NetworkModule module,
      a_2<Context> contextProvider, a_2<PreferenceStore> preferenceStoreProvider,
      a_2<Configuration> configurationProvider) {
    return new NetworkModule_ProvideDeviceInfoFactory(module, contextProvider, preferenceStoreProvider, configurationProvider);
  }

  /**
   * Argument order is context, preference store, configuration, matching the module method. Each
   * is resolved anew on the get() path, so no earlier result is reused.
   */
  public static PushDeviceInfo provideDeviceInfo(NetworkModule instance, Context context,
      PreferenceStore preferenceStore, Configuration configuration) {
    PushDeviceInfo info = instance.provideDeviceInfo(context, preferenceStore, configuration);
    i_2.d(info);
    return info;
  }

  @Override
  public PushDeviceInfo get() {
    return provideDeviceInfo(module, contextProvider.get(), preferenceStoreProvider.get(), configurationProvider.get());
  }
}
