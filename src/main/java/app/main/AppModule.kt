package app.main

import app.device.SchedulersKt
import app.update.dialog.VpnPreferences
import android.content.Context
import android.net.ConnectivityManager
import connectivity.ConnectivityChecker
import dialogs.AppViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import webview.WebViewViewModel

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val appModule = module {
    single { VpnPreferences(get()) }
    single { SchedulersKt() }
    // The launch activity's view model: version check, deep links, profile refresh.
    viewModel { AppViewModel(get(), get(), get(), get()) }
    // Whether the device is online, which every base fragment watches.
    single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    single { ConnectivityChecker(get()) }
    // The app-wide subject that screens signal through (the orders container is handed it).
    single { CacheHolder() }
    // The in-app web view's view model, made with the screen's navigation arguments.
    viewModel { params -> WebViewViewModel(params.get()) }
}
