/*
 * Supplies a CrashPreventer that LibModule builds from an EventManager. get() resolves the
 * EventManager and hands it to provideCrashPreventer, which calls the module and fails on a null
 * result. Its result type is one of the inputs LibModule_ProvidePushControllerFactory takes.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.preventer.CrashPreventer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvideCrashPreventerFactory implements Provider {
  private final LibModule module;

  /**
   * Fetched on each get(), so whether the preventer shares an EventManager with other objects
   * depends on how this provider is wired.
   */
  private final Provider<EventManager> analyticsEventManagerProvider;

  public LibModule_ProvideCrashPreventerFactory(LibModule module,
      Provider<EventManager> analyticsEventManagerProvider) {
    this.module = module;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static LibModule_ProvideCrashPreventerFactory create(LibModule module,
      Provider<EventManager> analyticsEventManagerProvider) {
    return new LibModule_ProvideCrashPreventerFactory(module, analyticsEventManagerProvider);
  }

  /**
   * Direct entry for a caller with an EventManager already in hand. get() delegates here, so both
   * paths share the checkNotNullFromProvides step.
   */
  public static CrashPreventer provideCrashPreventer(LibModule instance,
      EventManager analyticsEventManager) {
    CrashPreventer preventer = instance.provideCrashPreventer(analyticsEventManager);
    Preconditions.checkNotNullFromProvides(preventer);
    return preventer;
  }

  @Override
  public CrashPreventer get() {
    return provideCrashPreventer(module, analyticsEventManagerProvider.get());
  }
}
