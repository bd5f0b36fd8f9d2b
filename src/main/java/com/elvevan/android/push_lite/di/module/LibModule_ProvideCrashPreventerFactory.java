package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.preventer.CrashPreventer;

import gk.i_2;

import uo.a_2;

/**
 * Supplies CrashPreventer, using the EventManager fetched on each get().
 */
public final class LibModule_ProvideCrashPreventerFactory implements a_2 {
  private final LibModule module;

  private final a_2<EventManager> analyticsEventManagerProvider;

  public LibModule_ProvideCrashPreventerFactory(LibModule module,
      a_2<EventManager> analyticsEventManagerProvider) {
    this.module = module;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static LibModule_ProvideCrashPreventerFactory create(LibModule module,
      a_2<EventManager> analyticsEventManagerProvider) {
    return new LibModule_ProvideCrashPreventerFactory(module, analyticsEventManagerProvider);
  }

  /**
   * Direct entry for a caller with an EventManager already in hand. get() delegates here, so both
   * paths share the i_2.d step.
   */
  public static CrashPreventer provideCrashPreventer(LibModule instance,
      EventManager analyticsEventManager) {
    CrashPreventer preventer = instance.provideCrashPreventer(analyticsEventManager);
    i_2.d(preventer);
    return preventer;
  }

  @Override
  public CrashPreventer get() {
    return provideCrashPreventer(module, analyticsEventManagerProvider.get());
  }
}
