package app.payment

import app.payment.dialog.PaymentViewModel
import navigation.WebViewArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.webview.PaymentWebViewModel
import profilesource.ProfileSource

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val paymentModule = module {
    single { ProfileSource(get()) }
    // The payment dialog's and the payment web view's view models (the screens' Koin viewModel()
    // resolves them from the root scope); the screen passes the order's payment data or its page's
    // arguments.
    viewModel { params -> PaymentViewModel(get(), get(), get(), get(), params.get(), get()) }
    viewModel { (args: WebViewArgs) -> PaymentWebViewModel(args.url, get(), get(), get()) }
}
