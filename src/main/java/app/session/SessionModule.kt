package app.session

import app.auth.AuthTokenStore
import app.device.StringResolver
import app.preferences.AppPreferences
import app.sms.CredentialPair
import auth.PhoneAuthViewModel
import authcode.AuthViewModel
import auth.remote.AuthApiService
import auth.remote.AuthRepository
import navigation.Navigator
import navigation.Router
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import session.logout.SessionManager

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val sessionModule = module {
    single { AuthTokenStore(get()) }
    // The signed-in user: profile, token, push registration; logout clears the orders' store.
    single { SessionManager(get(), get(), get(), get(), get(), get()) }
    // Log-in: the auth API, its repository and the phone screen's view model, which routes
    // through a navigator of its own.
    single<AuthApiService> { get<Retrofit>().create(AuthApiService::class.java) }
    single { StringResolver(androidContext()) }
    single { AuthRepository(get(), get(), get()) }
    single { CredentialPair(get(), get<AppPreferences>()) }
    factory<Navigator> { Router() }
    viewModel { PhoneAuthViewModel(get(), get(), get(), get()) }
    // The SMS code screen's view model: the auth repository, the app's preferences (USER_TOKEN,
    // the last send per phone) and the push token's registration.
    viewModel { AuthViewModel(get(), get(), get()) }
}
