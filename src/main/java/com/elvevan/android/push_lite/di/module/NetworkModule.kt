/*
 * Builds the networking objects for dependency injection. One OkHttpClient gets 30-second timeouts
 * and error, retry and logging interceptors. A shared Moshi handles conversion, and a Retrofit
 * based on the primary server URL is built on that client. AnalyticsApi is created from the
 * unqualified Retrofit, while PushLiteApi takes the Retrofit qualified as RETROFIT_LITE. The
 * remote push data source wraps that PushLiteApi, and device info is assembled from stored tokens
 * and identifiers.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import android.util.Log
import com.elvevan.android.push_lite.analytics.AnalyticsApi
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.MainErrorParser
import com.elvevan.android.push_lite.repo.push.arch.ResultCallAdapterFactory
import com.elvevan.android.push_lite.repo.push.arch.ServiceErrorInterceptor
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSourceImpl
import com.elvevan.android.push_lite.repo.push.remote.RequestRepeater
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.domain.buildPushDeviceInfo
import com.elvevan.android.push_lite.utils.pushAddressToJson
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
internal open class NetworkModule {

    companion object {
        /**
         * Qualifier names that separate the timed, intercepted client and the lite Retrofit from
         * other bindings of the same type.
         */
        const val RETROFIT_CLIENT = "retrofitClient"
        const val CONNECT_TIMEOUT_IN_SECONDS = 30L
        const val READ_TIMEOUT_IN_SECONDS = 30L

        const val RETROFIT_LITE = "retrofitLite"
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        networkConfiguration: NetworkConfiguration,
        @Named(RETROFIT_CLIENT)
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .addCallAdapterFactory(ResultCallAdapterFactory(MainErrorParser))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .baseUrl("${networkConfiguration.primaryServerUrl}/")
            .build()

    fun ret(retrofit: Retrofit) {
        retrofit
            .newBuilder()
            .baseUrl("")
            .build()
    }

    /**
     * Uses the Retrofit bound under RETROFIT_LITE, not the one built by provideRetrofit.
     */
    @Provides
    @Singleton
    fun providePushLiteApi(@Named(RETROFIT_LITE) retrofit: Retrofit): PushLiteApi =
        retrofit.create(PushLiteApi::class.java)

    @Provides
    @Singleton
    fun provideAnalyticsApi(retrofit: Retrofit): AnalyticsApi =
        retrofit.create(AnalyticsApi::class.java)

    @Provides
    @Singleton
    @Named(RETROFIT_CLIENT)
    open fun provideOkHttpClient(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(ServiceErrorInterceptor())
            .addInterceptor(RequestRepeater.getRetryNetworkInterceptor())

        okHttpBuilder.addInterceptor(HttpLoggingInterceptor().apply {
            // The level is fixed once when the singleton client is built: full bodies are logged
            // only if the OkHttp tag is loggable at DEBUG, and otherwise nothing is logged.
            level = if (Log.isLoggable("OkHttp", Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        })

        return okHttpBuilder.build()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .build()

    @Provides
    @Singleton
    fun providePushApi(
        context: Context,
        preferenceStore: PreferenceStore,
        configuration: Configuration,
        networkConfiguration: NetworkConfiguration,
        pushLiteApi: PushLiteApi
    ): LitePushRemoteDataSource =
        LitePushRemoteDataSourceImpl(context, preferenceStore, pushLiteApi, networkConfiguration, configuration)

    /**
     * Because this is a singleton, tokens and identifiers are read once, when PushDeviceInfo is
     * first requested.
     */
    @Provides
    @Singleton
    fun provideDeviceInfo(
        context: Context,
        preferenceStore: PreferenceStore,
        configuration: Configuration
    ): PushDeviceInfo {
        val tokensData = preferenceStore.getTokensData()

        // Only tokens that are present become entries, and a null tokensData gives an empty map.
        // For example, if only the fcm token "abc" is stored, the map is {gcm=abc}, since fcm is
        // sent under the "gcm" key.
        val pushAddresses = mutableMapOf<String, String>().apply {
            tokensData?.fcm?.let { fcm -> put("gcm", fcm) }
            tokensData?.hcm?.let { hcm -> put("hcm", hcm) }
            tokensData?.rcm?.let { rcm -> put("rcm", rcm) }
        }.pushAddressToJson()

		// A missing installation uid is replaced with the literal "installationUidNotSaved", so
		// the builder always gets a non-null value.
		return buildPushDeviceInfo(context, configuration.appPackagePostfix, pushAddresses,
			preferenceStore.deviceUuid, preferenceStore.getInstallationUid() ?: "installationUidNotSaved",
			configuration.providerUid)
    }
}
