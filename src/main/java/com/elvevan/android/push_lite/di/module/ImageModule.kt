/*
 * Assembles image loading. ImageDownloaderRepoImpl combines a local and a remote image source,
 * both given the event manager, and the remote source also receives an OkHttpClient configured
 * here along with the configuration. Each binding is a singleton, so every consumer shares one
 * downloader and one client.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.image.ImageDownloaderRepoImpl
import com.elvevan.android.push_lite.image.LocalImageSource
import com.elvevan.android.push_lite.image.RemoteImageSource
import com.elvevan.android.push_lite.repo.config.Configuration
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
internal class ImageModule {
    @Provides
    @Singleton
    fun provideLocalImageResource(context: Context,
                                  eventManager: EventManager): LocalImageSource {
        return LocalImageSource(context, eventManager)
    }
    @Provides
    @Singleton
    fun provideRemoteImageResource(context: Context,
                                   okHttpClient: OkHttpClient,
                                   configuration: Configuration,
                                   eventManager: EventManager
    ): RemoteImageSource {
        return RemoteImageSource(context, okHttpClient, configuration, eventManager)
    }
    /**
     * The return type is inferred as OkHttpClient, and that is the type Dagger binds. Each of the
     * three timeouts is 30 seconds and applies separately: a connect that takes longer than 30 s
     * fails, as does a single read or write that waits 30 s without progress. A download lasting
     * minutes still succeeds as long as data keeps arriving.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient() = OkHttpClient.Builder().apply {
        connectTimeout(CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        writeTimeout(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
    }.build()
    @Provides
    @Singleton
    fun provideImageDownloader(context: Context,
                               localImageSource: LocalImageSource,
                               remoteImageSource: RemoteImageSource
    ): ImageDownloaderRepo {
        return ImageDownloaderRepoImpl(context, localImageSource, remoteImageSource)
    }
    companion object {
        private const val CONNECT_TIMEOUT_IN_SECONDS = 30L
        private const val READ_TIMEOUT_IN_SECONDS = 30L
        private const val WRITE_TIMEOUT_IN_SECONDS = 30L
    }
}
