/*
 * Supplies an IPushController that LibModule builds from a Context, a PushRepo, a CrashPreventer
 * and device information. get() resolves the first three providers at once but passes the
 * device-info provider itself through, so the module decides when, or whether, a PushDeviceInfo
 * gets built. The static providePushController then null-checks the module result before returning
 * it.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.preventer.CrashPreventer;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibModule_ProvidePushControllerFactory implements Provider {
  private final LibModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PushRepo> pushRepoImplProvider;

  private final Provider<CrashPreventer> crashPreventerProvider;

  /**
   * Kept as a provider and never called in this class; any call on it happens in the module or in
   * what the module builds.
   */
  private final Provider<PushDeviceInfo> deviceInfoProvider;

  public LibModule_ProvidePushControllerFactory(LibModule module,
      Provider<Context> contextProvider, Provider<PushRepo> pushRepoImplProvider,
      Provider<CrashPreventer> crashPreventerProvider,
      Provider<PushDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pushRepoImplProvider = pushRepoImplProvider;
    this.crashPreventerProvider = crashPreventerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static LibModule_ProvidePushControllerFactory create(LibModule module,
      Provider<Context> contextProvider, Provider<PushRepo> pushRepoImplProvider,
      Provider<CrashPreventer> crashPreventerProvider,
      Provider<PushDeviceInfo> deviceInfoProvider) {
    return new LibModule_ProvidePushControllerFactory(module, contextProvider, pushRepoImplProvider, crashPreventerProvider, deviceInfoProvider);
  }

  /**
   * deviceInfo is a Provider, not a PushDeviceInfo. Passing deviceInfoProvider.get() in get() would
   * build device info eagerly and would not match the module method's parameter.
   */
  public static IPushController providePushController(LibModule instance, Context context,
      PushRepo pushRepoImpl, CrashPreventer crashPreventer,
      Provider<PushDeviceInfo> deviceInfo) {
    IPushController controller = instance.providePushController(context, pushRepoImpl, crashPreventer, deviceInfo);
    // Throws NullPointerException on a null controller, so the static path and the get() path fail
    // the same way.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public IPushController get() {
    // The three resolved providers run left to right, and an exception in one stops the rest;
    // deviceInfoProvider is only passed along.
    return providePushController(module, contextProvider.get(), pushRepoImplProvider.get(), crashPreventerProvider.get(), deviceInfoProvider);
  }
}
