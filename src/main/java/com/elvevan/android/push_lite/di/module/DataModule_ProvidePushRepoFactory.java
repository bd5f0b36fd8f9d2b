package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource;

import gk.i_2;

import uo.a_2;

/**
 * Each get() fetches both upstream values and asks DataModule for a new PushRepo. No result is
 * cached here.
 */
public final class DataModule_ProvidePushRepoFactory implements a_2 {
  private final DataModule module;

  private final a_2<LitePushRemoteDataSource> pushApiProvider;

  private final a_2<PreferenceStore> preferenceStoreProvider;

  public DataModule_ProvidePushRepoFactory(DataModule module,
      a_2<LitePushRemoteDataSource> pushApiProvider,
      a_2<PreferenceStore> preferenceStoreProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static DataModule_ProvidePushRepoFactory create(DataModule module,
      a_2<LitePushRemoteDataSource> pushApiProvider,
      a_2<PreferenceStore> preferenceStoreProvider) {
    return new DataModule_ProvidePushRepoFactory(module, pushApiProvider, preferenceStoreProvider);
  }

  /**
   * The remote source goes to the module before the preference store. The two types differ, so
   * swapping them cannot compile. get() resolves pushApiProvider first.
   */
  public static PushRepo providePushRepo(DataModule instance,
      LitePushRemoteDataSource pushApi, PreferenceStore preferenceStore) {
    PushRepo repo = instance.providePushRepo(pushApi, preferenceStore);
    i_2.d(repo);
    return repo;
  }

  @Override
  public PushRepo get() {
    return providePushRepo(module, pushApiProvider.get(), preferenceStoreProvider.get());
  }
}
