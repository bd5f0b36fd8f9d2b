package app.session

import app.push.token.FirebaseTokenProvider
import app.push.token.PushTokenRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import push.api.PushApi
import retrofit2.Retrofit
import user.UserRepository

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val sessionDataModule = module {
    single<PushApi> { get<Retrofit>().create(PushApi::class.java) }
    single { FirebaseTokenProvider(androidApplication()) }
    // The push token is kept in its own PUSH_TOKEN_PREF_NAME file; USER_TOKEN is read from the
    // app's preferences through the PreferencesHolder.
    single {
        PushTokenRepository(get(), get(), get(named("PUSH_TOKEN_PREF_NAME")), get(), get(), androidContext())
    }
    single { UserRepository(get()) }
}
