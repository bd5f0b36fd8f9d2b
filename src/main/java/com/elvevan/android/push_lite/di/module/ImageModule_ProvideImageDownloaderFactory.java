/*
 * Supplies an ImageDownloaderRepo that ImageModule builds from a Context plus a local and a remote
 * image source. get() resolves the Context, then the LocalImageSource, then the RemoteImageSource,
 * and passes them to the static provideImageDownloader, which calls the module and null-checks the
 * result. Each source comes from its own provider, so whatever that provider does per call happens
 * on every get() here.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.image.LocalImageSource;
import com.elvevan.android.push_lite.image.RemoteImageSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideImageDownloaderFactory implements Provider {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalImageSource> localImageSourceProvider;

  private final Provider<RemoteImageSource> remoteImageSourceProvider;

  public ImageModule_ProvideImageDownloaderFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<LocalImageSource> localImageSourceProvider,
      Provider<RemoteImageSource> remoteImageSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localImageSourceProvider = localImageSourceProvider;
    this.remoteImageSourceProvider = remoteImageSourceProvider;
  }

  public static ImageModule_ProvideImageDownloaderFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<LocalImageSource> localImageSourceProvider,
      Provider<RemoteImageSource> remoteImageSourceProvider) {
    return new ImageModule_ProvideImageDownloaderFactory(module, contextProvider, localImageSourceProvider, remoteImageSourceProvider);
  }

  /**
   * local and remote have distinct types, so the compiler rejects a swapped argument order.
   */
  public static ImageDownloaderRepo provideImageDownloader(ImageModule instance, Context context,
      LocalImageSource local, RemoteImageSource remote) {
    ImageDownloaderRepo repo = instance.provideImageDownloader(context, local, remote);
    // Throws NullPointerException on a null repo.
    Preconditions.checkNotNullFromProvides(repo);
    return repo;
  }

  @Override
  public ImageDownloaderRepo get() {
    return provideImageDownloader(module, contextProvider.get(), localImageSourceProvider.get(), remoteImageSourceProvider.get());
  }
}
