/*
 * Supplies the lib component's configuration objects: the preference, general and network
 * configurations, the push settings manager, and the encrypted store behind the network
 * configuration. The app id given to the constructor flows only into the general configuration.
 * Every provider is singleton-scoped, so the component holds one instance of each.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.LiteConfiguration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.config.crypto.EncryptedStore
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigModule (private val ednaAppId: String?){
    @Provides
    @Singleton
    fun providePreferencesConfiguration(context: Context): PreferenceConfiguration
            = PreferenceConfiguration(context)

    /**
     * EventManager is bound in DataModule, so building the configuration also builds the analytics
     * chain defined there.
     */
    @Provides
    @Singleton
    fun provideConfiguration(context: Context, eventManager: EventManager): Configuration =
        LiteConfiguration(context, eventManager, ednaAppId)

    @Provides
    @Singleton
    fun provideNetworkConfiguration(context: Context,
                                    encryptedStore: IEncryptedStore): NetworkConfiguration {
        return NetworkConfiguration(context, encryptedStore)
    }

    @Provides
    @Singleton
    fun provideSettingsManager(context: Context): PushSettingsManager
            = PushSettingsManager(context)


    /**
     * The store wraps a private SharedPreferences file named by ENCRYPTED_URL_STORE. Renaming that
     * constant would leave previously saved values behind in the old file.
     */
    @Provides
    @Singleton
    fun provideEncryptedStore(context: Context): IEncryptedStore =
        EncryptedStore(context.getSharedPreferences(ENCRYPTED_URL_STORE, Context.MODE_PRIVATE))

    companion object{
        const val ENCRYPTED_URL_STORE = "EncryptedUrlStore"
    }
}
