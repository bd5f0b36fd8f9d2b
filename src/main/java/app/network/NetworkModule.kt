package app.network

import android.content.pm.ApplicationInfo
import app.device.ConverterHolder
import app.di2.EnvironmentStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import location.callback.ContextHolder
import network.ErrorInterceptor
import network.HeadersInterceptor
import org.koin.android.ext.koin.androidContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * HTTP stack as the network definitions build it (app/di2/DefinitionLambda kinds 0 to 4): Gson
 * with dd.MM.yyyy dates, a logging interceptor at BODY level in debuggable builds, an OkHttp
 * client with 30-second timeouts that sends the app's headers (language, time zone offset, the
 * USER_TOKEN as Token) and turns failures into the app's errors (ErrorInterceptor: no network,
 * the server's error body, a 401 restarting the app, told on the unauthorized events of
 * ConverterHolder), and Retrofit on that client, whose base URL is the stored base_url_key
 * preference, else the default backend.
 * The first commit's client also adds AuthInterceptor and SimpleInterceptor(1), which no file
 * holds or describes.
 */
val networkModule = module {
    single<Gson> { GsonBuilder().apply { setDateFormat("dd.MM.yyyy") }.create() }
    single {
        val debuggable = androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        HttpLoggingInterceptor().apply {
            level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }
    single { ConverterHolder() }
    single {
        OkHttpClient.Builder().apply {
            readTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            // In the first commit's order: headers, errors, logging.
            addInterceptor(HeadersInterceptor(get(), get()))
            addInterceptor(ErrorInterceptor(get(), ContextHolder(androidContext()), get(), get()))
            addInterceptor(get<HttpLoggingInterceptor>())
        }.build()
    }
    single {
        Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            baseUrl(
                get<EnvironmentStore>().preferences.getString("base_url_key", DEFAULT_BASE_URL)
                    ?: DEFAULT_BASE_URL
            )
            client(get<OkHttpClient>())
        }.build()
    }
}

/** The backend the app talks to while no base_url_key preference is stored. */
private const val DEFAULT_BASE_URL = "https://backend.example/api/"
