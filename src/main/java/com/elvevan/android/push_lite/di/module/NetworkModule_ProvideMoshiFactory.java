package com.elvevan.android.push_lite.di.module;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * No inputs. Each get() asks NetworkModule for a Moshi and returns it after checkNotNullFromProvides, with nothing
 * cached.
 */
public final class NetworkModule_ProvideMoshiFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    Moshi moshi = instance.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }
}
