/*
 * Supplies a PushRepo that DataModule builds from a remote data source and a PreferenceStore.
 * get() resolves both upstream providers, the remote source first, and passes them to the static
 * providePushRepo, which calls the module and fails fast on a null result. Nothing is cached here,
 * so each get() repeats the module call.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePushRepoFactory implements Provider {
  private final DataModule module;

  private final Provider<LitePushRemoteDataSource> pushApiProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DataModule_ProvidePushRepoFactory(DataModule module,
      Provider<LitePushRemoteDataSource> pushApiProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static DataModule_ProvidePushRepoFactory create(DataModule module,
      Provider<LitePushRemoteDataSource> pushApiProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new DataModule_ProvidePushRepoFactory(module, pushApiProvider, preferenceStoreProvider);
  }

  /**
   * Static entry shared with get(); a caller that already holds both dependencies can skip the
   * providers entirely.
   */
  public static PushRepo providePushRepo(DataModule instance,
      LitePushRemoteDataSource pushApi, PreferenceStore preferenceStore) {
    PushRepo repo = instance.providePushRepo(pushApi, preferenceStore);
    // Throws NullPointerException rather than returning a null PushRepo.
    Preconditions.checkNotNullFromProvides(repo);
    return repo;
  }

  @Override
  public PushRepo get() {
    return providePushRepo(module, pushApiProvider.get(), preferenceStoreProvider.get());
  }
}
