/*
 * Full-screen dialog that shows a payment page in a WebView and closes itself when the view model
 * signals. The view model is built from the navigation args and emits the URL to load through
 * viewStateLiveData, and an action through actionLiveData. Each URL the WebView reports goes to
 * handleRedirect. When that URL has a non-empty dpd-status parameter, its value goes back to the
 * view model through handleResult. WebView lifecycle calls are forwarded from the fragment's
 * pause, resume and view destruction.
 */
package ru.lanlalix.features.payment.webView

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.presentation.ScopedFragment
import logging.Logger
import navigation.WebViewArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentWebViewBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import payment.webview.PaymentWebViewModel
import extensions.setupWebView

class WebViewPaymentFragment : ScopedFragment<PaymentWebViewModel>() {

    override val layoutId = R.layout.fragment_web_view

    /**
     * Koin passes args to the view model as a parameter, so the lazy navArgs delegate is first
     * read when the view model is first requested.
     */
    override val viewModel: PaymentWebViewModel by viewModel { parametersOf(args) }

    private val binding by viewBinding(FragmentWebViewBinding::bind)

    private val paymentUrl by lazy { args.url }

    private val args by navArgs<WebViewArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This style is set in onCreate, before the dialog is built, so the full-screen style
        // takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, while the binding is still reachable; a
        // failure is logged and super.onDestroyView still runs.
        kotlin.runCatching {
            binding.webView.destroy()
        }
            .onFailure { Logger.error(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The WebView's page activity is paused while the fragment is not in the foreground, and
        // onResume starts it again.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The handler is a companion function, so this fragment is passed in to reach its view
            // model.
            webView.setupWebView { url -> handleRedirect(this@WebViewPaymentFragment, url) }
            // Retry reloads the WebView's current page and does not ask the view model for the URL
            // again.
            errorView.setRetryClickListener { webView.reload() }

            with(toolbar) {
                setTitle(args.title)
                setOnLeftIconClickListener { dismiss() }
            }

            // The observer is tied to the view lifecycle, so no URL is loaded into a WebView that
            // onDestroyView has already destroyed.
            viewModel.viewStateLiveData.observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }

            // Any action value closes the dialog, and its content is ignored.
            viewModel.actionLiveData.observe(viewLifecycleOwner) { dismiss() }
        }
    }

    companion object {
        // Passes the "dpd-status" query parameter of a redirect URL on to the view model
        fun handleRedirect(webViewFragment: WebViewPaymentFragment, url: String) {
            Logger.debug(url)
            // A parse failure and an empty value both end as null. For example, a query of
            // dpd-status=ok yields "ok", while dpd-status= with no value yields "", which takeIf
            // drops.
            val resultStatus = Uri.parse(url)
                ?.runCatching { getQueryParameter("dpd-status") }
                ?.getOrNull()
                ?.takeIf { it.isNotEmpty() }

            // URLs without the parameter are ignored, so navigation continues until one carries a
            // status.
            if (resultStatus != null) {
                webViewFragment.viewModel.handleResult(resultStatus)
            }
        }
    }
}
