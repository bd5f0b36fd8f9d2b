/*
 * Supplies a PushDeviceInfo that NetworkModule builds from a Context, a PreferenceStore and a
 * Configuration. get() resolves the three providers in that order and hands them to the static
 * provideDeviceInfo, which calls the module and null-checks the result. Its result type matches
 * the deviceInfo provider that LibModule_ProvidePushControllerFactory passes through unresolved,
 * so this get() may run only when that consumer asks for device info.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceInfoFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Same PreferenceStore type that DataModule_ProvidePushRepoFactory consumes; whether both
   * receive one instance depends on how the providers are wired.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Configuration> configurationProvider;

  public NetworkModule_ProvideDeviceInfoFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configurationProvider = configurationProvider;
  }

  public static NetworkModule_ProvideDeviceInfoFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<Configuration> configurationProvider) {
    return new NetworkModule_ProvideDeviceInfoFactory(module, contextProvider, preferenceStoreProvider, configurationProvider);
  }

  public static PushDeviceInfo provideDeviceInfo(NetworkModule instance, Context context,
      PreferenceStore preferenceStore, Configuration configuration) {
    PushDeviceInfo info = instance.provideDeviceInfo(context, preferenceStore, configuration);
    // Throws NullPointerException rather than returning null device info.
    Preconditions.checkNotNullFromProvides(info);
    return info;
  }

  @Override
  public PushDeviceInfo get() {
    return provideDeviceInfo(module, contextProvider.get(), preferenceStoreProvider.get(), configurationProvider.get());
  }
}
