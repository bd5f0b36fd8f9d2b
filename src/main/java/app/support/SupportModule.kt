package app.support

import app.home.HomeViewModel
import app.support.contacts.SupportContactsLoader
import coil3.SingletonImageLoader
import customersupport.SupportActionController
import navigation.Router
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.lanlalix.features.splash.SplashFragment
import splashscreen.SplashViewModel
import supportapi.ReviewService
import ui.widget.ImageLoader

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val supportModule = module {
    // Splash screen: its view model (version check, route by USER_TOKEN).
    viewModel { SplashViewModel(get(), get(), get()) }
    // Splash screen: the router of its UI scope.
    scope<SplashFragment> { scoped { Router() } }
    // Splash screen: loads its loader image through the app's Coil loader.
    single { ImageLoader(SingletonImageLoader.get(androidContext())) }
    // Main screen: the bottom bar's state and the notifications badge (the unread count's API and
    // the stream of the counts that the feed's reads answer with).
    viewModel { HomeViewModel(get(), get(), get()) }
    // Support contacts dialog (CustomerSupportDialog): the endpoint, its loader and the view model.
    single<ReviewService> { get<Retrofit>().create(ReviewService::class.java) }
    factory { SupportContactsLoader(get(), get(), get()) }
    viewModel { SupportActionController(get(), get()) }
}
