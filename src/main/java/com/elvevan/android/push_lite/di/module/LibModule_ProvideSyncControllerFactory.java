package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.sync.ISyncController;

import gk.i_2;

import uo.a_2;

/**
 * Builds ISyncController from eight providers, all resolved at each get(). Nothing is cached here.
 */
public final class LibModule_ProvideSyncControllerFactory implements a_2 {
  private final LibModule module;

  private final a_2<PushRepo> pushRepoImplProvider;

  private final a_2<Configuration> configurationProvider;

  private final a_2<NetworkConfiguration> networkConfigurationProvider;

  private final a_2<IPushController> pushControllerProvider;

  /**
   * Two providers share the IdsStorage type, so only their position tells waiting ids from
   * processed ids.
   */
  private final a_2<IdsStorage> waitingPushIdsStorageProvider;

  private final a_2<IdsStorage> pushProcessedIdsStorageProvider;

  private final a_2<EventManager> analyticsEventManagerProvider;

  private final a_2<Context> contextProvider;

  public LibModule_ProvideSyncControllerFactory(LibModule module,
      a_2<PushRepo> pushRepoImplProvider, a_2<Configuration> configurationProvider,
      a_2<NetworkConfiguration> networkConfigurationProvider,
      a_2<IPushController> pushControllerProvider,
      a_2<IdsStorage> waitingPushIdsStorageProvider,
      a_2<IdsStorage> pushProcessedIdsStorageProvider,
      a_2<EventManager> analyticsEventManagerProvider, a_2<Context> contextProvider) {
    this.module = module;
    this.pushRepoImplProvider = pushRepoImplProvider;
    this.configurationProvider = configurationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.pushControllerProvider = pushControllerProvider;
    this.waitingPushIdsStorageProvider = waitingPushIdsStorageProvider;
    this.pushProcessedIdsStorageProvider = pushProcessedIdsStorageProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static LibModule_ProvideSyncControllerFactory create(LibModule module,
      a_2<PushRepo> pushRepoImplProvider, a_2<Configuration> configurationProvider,
      a_2<NetworkConfiguration> networkConfigurationProvider,
      a_2<IPushController> pushControllerProvider,
      a_2<IdsStorage> waitingPushIdsStorageProvider,
      a_2<IdsStorage> pushProcessedIdsStorageProvider,
      a_2<EventManager> analyticsEventManagerProvider, a_2<Context> contextProvider) {
    return new LibModule_ProvideSyncControllerFactory(module, pushRepoImplProvider, configurationProvider, networkConfigurationProvider, pushControllerProvider, waitingPushIdsStorageProvider, pushProcessedIdsStorageProvider, analyticsEventManagerProvider, contextProvider);
  }

  /**
   * waitingPushIdsStorage must stay before pushProcessedIdsStorage here, in the constructor, in
   * create() and in get(). Both are IdsStorage, so a swap still compiles and silently gives each
   * store the other's role.
   */
  public static ISyncController provideSyncController(LibModule instance, PushRepo pushRepoImpl,
      Configuration configuration, NetworkConfiguration networkConfiguration,
      IPushController pushController, IdsStorage waitingPushIdsStorage,
      IdsStorage pushProcessedIdsStorage, EventManager analyticsEventManager, Context context) {
    ISyncController syncController = instance.provideSyncController(pushRepoImpl, configuration, networkConfiguration, pushController, waitingPushIdsStorage, pushProcessedIdsStorage, analyticsEventManager, context);
    i_2.d(syncController);
    return syncController;
  }

  @Override
  public ISyncController get() {
    // pushControllerProvider.get() also runs here, so building a sync controller always triggers
    // an IPushController request through that provider.
    return provideSyncController(module, pushRepoImplProvider.get(), configurationProvider.get(), networkConfigurationProvider.get(), pushControllerProvider.get(), waitingPushIdsStorageProvider.get(), pushProcessedIdsStorageProvider.get(), analyticsEventManagerProvider.get(), contextProvider.get());
  }
}
