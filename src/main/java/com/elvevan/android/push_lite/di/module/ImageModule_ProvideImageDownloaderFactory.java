package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.image.LocalImageSource;
import com.elvevan.android.push_lite.image.RemoteImageSource;

import gk.i_2;

import uo.a_2;

/**
 * Factory for ImageDownloaderRepo. The local and remote sources come from separate providers, so
 * each get() fetches them anew. Any reuse depends on those providers, not on this class.
 */
public final class ImageModule_ProvideImageDownloaderFactory implements a_2 {
  private final ImageModule module;

  private final a_2<Context> contextProvider;

  private final a_2<LocalImageSource> localImageSourceProvider;

  private final a_2<RemoteImageSource> remoteImageSourceProvider;

  public ImageModule_ProvideImageDownloaderFactory(ImageModule module,
      a_2<Context> contextProvider, a_2<LocalImageSource> localImageSourceProvider,
      a_2<RemoteImageSource> remoteImageSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localImageSourceProvider = localImageSourceProvider;
    this.remoteImageSourceProvider = remoteImageSourceProvider;
  }

  public static ImageModule_ProvideImageDownloaderFactory create(ImageModule module,
      a_2<Context> contextProvider, a_2<LocalImageSource> localImageSourceProvider,
      a_2<RemoteImageSource> remoteImageSourceProvider) {
    return new ImageModule_ProvideImageDownloaderFactory(module, contextProvider, localImageSourceProvider, remoteImageSourceProvider);
  }

  /**
   * Parameter order is context, local, remote, matching the module method. Local and remote are
   * distinct types, so mixing them up cannot compile.
   */
  public static ImageDownloaderRepo provideImageDownloader(ImageModule instance, Context context,
      LocalImageSource local, RemoteImageSource remote) {
    ImageDownloaderRepo repo = instance.provideImageDownloader(context, local, remote);
    i_2.d(repo);
    return repo;
  }

  @Override
  public ImageDownloaderRepo get() {
    return provideImageDownloader(module, contextProvider.get(), localImageSourceProvider.get(), remoteImageSourceProvider.get());
  }
}
