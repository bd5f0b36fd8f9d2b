package com.elvevan.android.push_lite.di.module;

import gk.i_2;

import gl.d0_2;

import uo.a_2;

/**
 * No inputs. Each get() asks NetworkModule for a d0_2 and returns it after i_2.d, with nothing
 * cached.
 */
public final class NetworkModule_ProvideMoshiFactory implements a_2 {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static d0_2 provideMoshi(NetworkModule instance) {
    d0_2 moshi = instance.provideMoshi();
    i_2.d(moshi);
    return moshi;
  }

  @Override
  public d0_2 get() {
    return provideMoshi(module);
  }
}
