package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.preventer.CrashPreventer;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

import gk.i_2;

import uo.a_2;

/**
 * Unlike the other inputs, PushDeviceInfo is not resolved here. The provider itself is passed on,
 * so building the controller does not build device info.
 */
public final class LibModule_ProvidePushControllerFactory implements a_2 {
  private final LibModule module;

  private final a_2<Context> contextProvider;

  private final a_2<PushRepo> pushRepoImplProvider;

  private final a_2<CrashPreventer> crashPreventerProvider;

  private final a_2<PushDeviceInfo> deviceInfoProvider;

  public LibModule_ProvidePushControllerFactory(LibModule module,
      a_2<Context> contextProvider, a_2<PushRepo> pushRepoImplProvider,
      a_2<CrashPreventer> crashPreventerProvider,
      a_2<PushDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pushRepoImplProvider = pushRepoImplProvider;
    this.crashPreventerProvider = crashPreventerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static LibModule_ProvidePushControllerFactory create(LibModule module,
      a_2<Context> contextProvider, a_2<PushRepo> pushRepoImplProvider,
      a_2<CrashPreventer> crashPreventerProvider,
      a_2<PushDeviceInfo> deviceInfoProvider) {
    return new LibModule_ProvidePushControllerFactory(module, contextProvider, pushRepoImplProvider, crashPreventerProvider, deviceInfoProvider);
  }

  /**
   * deviceInfo is an a_2, not a PushDeviceInfo. Passing deviceInfoProvider.get() in get() would
   * build device info eagerly and would not match the module method's parameter.
   */
  public static IPushController providePushController(LibModule instance, Context context,
      PushRepo pushRepoImpl, CrashPreventer crashPreventer,
      a_2<PushDeviceInfo> deviceInfo) {
    IPushController controller = instance.providePushController(context, pushRepoImpl, crashPreventer, deviceInfo);
    i_2.d(controller);
    return controller;
  }

  @Override
  public IPushController get() {
    return providePushController(module, contextProvider.get(), pushRepoImplProvider.get(), crashPreventerProvider.get(), deviceInfoProvider);
  }
}
