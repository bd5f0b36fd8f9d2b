/*
 * Supplies a TokenController that DataModule assembles from a Context, a Configuration, a PushRepo
 * and an EventManager. get() resolves the four upstream providers in that order and hands the
 * values to the static provideTokenController, which calls the module and null-checks the result.
 * Each get() resolves its providers anew, so whether successive controllers share one PushRepo or
 * EventManager depends on how those providers are wired.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.tokens.TokenController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTokenControllerFactory implements Provider {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public DataModule_ProvideTokenControllerFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.pushRepoProvider = pushRepoProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static DataModule_ProvideTokenControllerFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<EventManager> eventManagerProvider) {
    return new DataModule_ProvideTokenControllerFactory(module, contextProvider, configurationProvider, pushRepoProvider, eventManagerProvider);
  }

  /**
   * Can be called directly with ready-made dependencies. The returned controller passes through
   * checkNotNullFromProvides exactly as on the get() path.
   */
  public static TokenController provideTokenController(DataModule instance, Context context,
      Configuration configuration, PushRepo pushRepo, EventManager eventManager) {
    TokenController controller = instance.provideTokenController(context, configuration, pushRepo, eventManager);
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public TokenController get() {
    // Java evaluates these arguments left to right, so an exception from an earlier provider stops
    // the later ones from being resolved.
    return provideTokenController(module, contextProvider.get(), configurationProvider.get(), pushRepoProvider.get(), eventManagerProvider.get());
  }
}
