/*
 * Declares the singleton Dagger graph assembled from the lib, config, data and network modules.
 * Its provision methods are what outside code can read from the graph, including the dependent
 * push component built in DaggerInjector, because a dependent component sees only bindings exposed
 * here. The inject methods fill the @Inject members of objects created outside Dagger, such as the
 * activity, the workers, the proxy configuration and the push controller, using the same singleton
 * instances.
 */
package com.elvevan.android.push_lite.di.component

import android.content.Context
import com.elvevan.android.push_lite.MessageReadWorker
import com.elvevan.android.push_lite.MessageReceiverWorker
import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.module.ConfigModule
import com.elvevan.android.push_lite.di.module.DataModule
import com.elvevan.android.push_lite.di.module.LibModule
import com.elvevan.android.push_lite.di.module.NetworkModule
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.squareup.moshi.Moshi
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Component(
    modules = [LibModule::class, ConfigModule::class, DataModule::class, NetworkModule::class],
)
@Singleton
interface LibComponent {
    fun context(): Context
    fun okHttpClient(): OkHttpClient
    fun configuration(): Configuration
    fun networkConfiguration(): NetworkConfiguration
    fun preferenceConfiguration(): PreferenceConfiguration
    fun preferenceStore(): PreferenceStore
    /**
     * Both stores have the IdsStorage type, so the qualifier alone picks the processed store here
     * and the processing store below. The names must match the ones used in DataModule.
     */
    @Named(DataModule.PENDING_PROCESSED_PUSH_IDS_STORAGE)
    fun pendingProcessedStore(): IdsStorage
    @Named(DataModule.PENDING_PROCESSING_PUSH_IDS_STORAGE)
    fun pendingProcessingStore(): IdsStorage
    fun pushRepo(): PushRepo
    fun settingsManager(): PushSettingsManager
    fun pushDeviceInfo(): PushDeviceInfo
    fun eventManager(): EventManager
    fun imageDownloader(): ImageDownloaderRepo
    fun moshi(): Moshi
    fun provideRetrofit(): Retrofit

    fun inject(activity: NotificationHandlingActivity)
    fun inject(proxyConfiguration: LiteProxyConfiguration)
    fun inject(worker: MessageReadWorker)
    fun inject(worker: MessageReceiverWorker)
    fun inject(worker: RegistrationWorker)
    fun inject(pushController: PushController)
}
