/*
 * Supplies an ISyncController that LibModule builds from eight dependencies: a PushRepo, a
 * Configuration, a NetworkConfiguration, an IPushController, two IdsStorage instances, an
 * EventManager and a Context. get() resolves every provider left to right in that order and hands
 * the values to the static provideSyncController, which calls the module and null-checks the
 * result. The two storages share one type, so only their position tells them apart, and the
 * constructor, create(), the static method and get() must all keep the waiting store before the
 * processed store.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.sync.ISyncController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvideSyncControllerFactory implements Provider {
  private final LibModule module;

  private final Provider<PushRepo> pushRepoImplProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * Resolved eagerly on each get(), unlike the device-info provider in the push controller
   * factory; if it builds a new controller per call, each sync controller receives its own.
   */
  private final Provider<IPushController> pushControllerProvider;

  /**
   * Waiting store; the compiler cannot tell it from pushProcessedIdsStorageProvider, so swapping
   * the two builds a controller with the stores reversed and raises no error.
   */
  private final Provider<IdsStorage> waitingPushIdsStorageProvider;

  /**
   * Processed store; its type matches the output of DataModule_ProvideProcessedStoreFactory, but
   * which provider lands here is set by whoever calls the constructor.
   */
  private final Provider<IdsStorage> pushProcessedIdsStorageProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  /**
   * Context comes last here, while most other factories take it first; match this order when
   * calling create().
   */
  private final Provider<Context> contextProvider;

  public LibModule_ProvideSyncControllerFactory(LibModule module,
      Provider<PushRepo> pushRepoImplProvider, Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<IPushController> pushControllerProvider,
      Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider, Provider<Context> contextProvider) {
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
      Provider<PushRepo> pushRepoImplProvider, Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<IPushController> pushControllerProvider,
      Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider, Provider<Context> contextProvider) {
    return new LibModule_ProvideSyncControllerFactory(module, pushRepoImplProvider, configurationProvider, networkConfigurationProvider, pushControllerProvider, waitingPushIdsStorageProvider, pushProcessedIdsStorageProvider, analyticsEventManagerProvider, contextProvider);
  }

  public static ISyncController provideSyncController(LibModule instance, PushRepo pushRepoImpl,
      Configuration configuration, NetworkConfiguration networkConfiguration,
      IPushController pushController, IdsStorage waitingPushIdsStorage,
      IdsStorage pushProcessedIdsStorage, EventManager analyticsEventManager, Context context) {
    ISyncController syncController = instance.provideSyncController(pushRepoImpl, configuration, networkConfiguration, pushController, waitingPushIdsStorage, pushProcessedIdsStorage, analyticsEventManager, context);
    Preconditions.checkNotNullFromProvides(syncController);
    return syncController;
  }

  @Override
  public ISyncController get() {
    // Nine provider calls happen per get(), so building a sync controller costs whatever each
    // upstream provider does.
    return provideSyncController(module, pushRepoImplProvider.get(), configurationProvider.get(), networkConfigurationProvider.get(), pushControllerProvider.get(), waitingPushIdsStorageProvider.get(), pushProcessedIdsStorageProvider.get(), analyticsEventManagerProvider.get(), contextProvider.get());
  }
}
