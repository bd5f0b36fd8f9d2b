package app.payment

import app.payment.dialog.PaymentViewModel
import navigation.WebViewArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.webview.PaymentWebViewModel
import profilesource.ProfileSource
import ru.lanlalix.features.payment.PaymentBottomDialog
import ru.lanlalix.features.payment.webView.WebViewPaymentFragment

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val paymentModule = module {
    single { ProfileSource(get()) }
    // The payment dialog's and the payment web view's view models, each in its screen's own scope;
    // the screen passes the order's payment data or its page's arguments.
    scope<PaymentBottomDialog> {
        viewModel { params -> PaymentViewModel(get(), get(), get(), get(), params.get(), get()) }
    }
    scope<WebViewPaymentFragment> {
        viewModel { (args: WebViewArgs) -> PaymentWebViewModel(args.url, get(), get(), get()) }
    }
}
