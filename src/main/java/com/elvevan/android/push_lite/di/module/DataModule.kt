/*
 * Binds the lib component's data layer: the push repository over its remote source and preference
 * store, two id stores for pushes pending processing and already processed, a token controller,
 * and the analytics chain. In that chain, the data source wraps AnalyticsApi with the network
 * configuration, the event repository wraps the data source, and the event manager combines that
 * repository with a local store that uses the mapper. Every binding is a singleton, so any
 * consumer of EventManager or PushRepo in the component shares one instance.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.AnalyticsApi
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource
import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSourceDefault
import com.elvevan.android.push_lite.analytics.EventLocalMapperDefault
import com.elvevan.android.push_lite.analytics.EventRepo
import com.elvevan.android.push_lite.analytics.EventRepoDefault
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper
import com.elvevan.android.push_lite.analytics.local.EventLocalStore
import com.elvevan.android.push_lite.analytics.local.EventLocalStoreDefault
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.analytics.manager.EventManagerDefault
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.push.LitePushRepoImpl
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.LitePreferenceStore
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorageProcessed
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource
import com.elvevan.android.push_lite.tokens.TokenController
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal class DataModule {
    /**
     * Requesting the token controller also builds the push repo and the analytics chain, since it
     * depends on both.
     */
    @Provides
    @Singleton
    fun provideTokenController(context: Context,
                               configuration: Configuration,
                               pushRepo: PushRepo,
                               eventManager: EventManager
    ): TokenController {
        return TokenController(
            context,
            configuration,
            pushRepo,
            eventManager
        )
    }

    @Provides
    @Singleton
    fun providePushRepo(pushApi: LitePushRemoteDataSource,
                        preferenceStore: PreferenceStore
    ): PushRepo {
        return LitePushRepoImpl(pushApi, preferenceStore)
    }

    /**
     * The processing store is an empty anonymous subclass of IdsStorage with no overrides, while
     * the processed store below uses IdsStorageProcessed. Each store gets its own
     * SharedPreferences file and type tag, which keeps the two sets of ids in separate files.
     */
    @Provides
    @Singleton
    @Named(PENDING_PROCESSING_PUSH_IDS_STORAGE)
    fun providePendingProcessingStore(context: Context): IdsStorage {
        return object : IdsStorage(
            context.getSharedPreferences(
                PENDING_PROCESSING_PUSH_IDS_STORAGE_AUTHORITY,
                Context.MODE_PRIVATE
            ),
            TYPE_PENDING_PROCESSING
        ) {}
    }

    @Provides
    @Singleton
    @Named(PENDING_PROCESSED_PUSH_IDS_STORAGE)
    fun provideProcessedStore(context: Context): IdsStorage {
        return IdsStorageProcessed(
            context.getSharedPreferences(
                PENDING_PROCESSED_PUSH_IDS_STORAGE_AUTHORITY,
                Context.MODE_PRIVATE
            ),
            TYPE_PENDING_PROCESSED
        )
    }

   /**
    * The preference store reads through the PreferenceConfiguration bound in ConfigModule.
    */
   @Provides
    @Singleton
    fun providePreferenceStore(context: Context, configuration: PreferenceConfiguration): PreferenceStore =
        LitePreferenceStore(context, configuration)

    /**
     * Despite its name, this provides the AnalyticsEventDataSource. AnalyticsApi comes in as a
     * parameter from another binding in the component.
     */
    @Provides
    @Singleton
    fun provideAnalyticsApi(
        api: AnalyticsApi,
        networkConfiguration: NetworkConfiguration
    ): AnalyticsEventDataSource {
        return AnalyticsEventDataSourceDefault(api, networkConfiguration)
    }

    @Provides
    @Singleton
    fun provideAnalytics(eventRepo: EventRepo, eventLocalStore: EventLocalStore): EventManager {
        return EventManagerDefault(eventRepo, eventLocalStore)
    }

    @Provides
    @Singleton
    fun provideAnalyticsRepo(pushApi: AnalyticsEventDataSource): EventRepo {
        return EventRepoDefault(pushApi)
    }

    @Provides
    @Singleton
    fun provideAnalyticsEventLocalMapper(): EventLocalMapper {
        return EventLocalMapperDefault()
    }

    @Provides
    @Singleton
    fun provideAnalyticsLocalStore(
        context: Context,
        eventLocalMapper: EventLocalMapper
    ): EventLocalStore {
        return EventLocalStoreDefault(context, eventLocalMapper)
    }

    /**
     * The _STORAGE values are only Dagger qualifier names, shared with LibComponent and LibModule.
     * The _AUTHORITY values are SharedPreferences file names on disk, and the TYPE values are
     * passed to each store's constructor. Changing an _AUTHORITY value would leave ids saved
     * earlier behind in the old file.
     */
    companion object {
        const val PENDING_PROCESSING_PUSH_IDS_STORAGE = "PendingProcessingPushIdsStorage"
        const val PENDING_PROCESSED_PUSH_IDS_STORAGE = "PendingProcessedPushIdsStorage"
        const val PENDING_PROCESSING_PUSH_IDS_STORAGE_AUTHORITY =
            "pendingProcessingPushIdsStorageAuthority"
        const val PENDING_PROCESSED_PUSH_IDS_STORAGE_AUTHORITY =
            "pendingProcessedPushIdsStorageAuthority"

        const val TYPE_PENDING_PROCESSING = "typePendingProcessing"
        const val TYPE_PENDING_PROCESSED = "typePendingProcessed"
    }
}
