/*
 * Shows a page in a WebView with a toolbar, a progress bar and an error view, and passes its
 * navigation arguments to WebViewViewModel. URLs from the WebView callback and from OpenUrl events
 * go through webViewBranching. Tracking and get4click URLs load in place, and every other URL
 * becomes an ACTION_VIEW intent for other apps. Render shows or hides the three views from a Data
 * state. Pause, resume and destroy are passed on to the WebView.
 */
package ru.lanlalix.features.webView.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import delegates.viewBinding
import extensions.canOpenLocalIntent
import extensions.setVisibleIf
import extensions.setupWebView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.ContentProgressBarBinding
import ru.lanlalix.databinding.FragmentWebViewBinding
import ru.lanlalix.recipient.R
import timber.log.Timber
import extensions.orFalse
import webview.WebViewArgsViewModel
import webview.WebViewEvents
import webview.WebViewState
import webview.WebViewViewModel

class WebViewFragment : BaseFragment<WebViewViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_web_view
    /**
     * The lazy navArgs are first read here when Koin builds the view model, so the fragment
     * arguments must already be set.
     */
    override val viewModel by viewModel<WebViewViewModel> { parametersOf(argsViewModel) }
    private val binding by viewBinding<FragmentWebViewBinding>()
    private val bindingProgress by viewBinding<ContentProgressBarBinding>()
    private val argsViewModel by navArgs<WebViewArgsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only affects the dialog if it runs in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, while the binding is still reachable; a failure
        // is only logged, so super.onDestroyView still runs.
        runCatching {
            binding.webView.destroy()
        }
            .onFailure { Timber.e(it) }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed together with the fragment.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // webViewBranching is handed to setupWebView as its URL callback, so page navigations
            // take the same path as OpenUrl events.
            webView.setupWebView(this@WebViewFragment::webViewBranching)
            errorView.setRetryClickListener { viewModel.refresh() }
            // A null title shows as an empty toolbar title.
            toolbar.setTitle(argsViewModel.title.orEmpty())
            toolbar.setOnLeftIconClickListener { navigateBack() }
        }


        viewModel.store.observe(viewLifecycleOwner, ::render)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is WebViewEvents.OpenUrl) {
                webViewBranching(event.url)
            }
        }
    }

    private fun render(state: WebViewState) {
        when(state) {
            is WebViewState.Data -> {
                // Each flag is applied separately; states other than Data leave all three views as
                // they are.
                bindingProgress.progressBar.setVisibleIf(state.showProgress)
                binding.webView.setVisibleIf(state.showWebView)
                binding.errorView.setVisibleIf(state.showError)
            }
            else -> { }
        }
    }

    // Tracking and get4click pages stay inside the WebView, everything else is handed to other apps
    private fun webViewBranching(url: String) {
        when {
            url.startsWith(argsViewModel.trackingUrl, true) -> {
                binding.webView.loadUrl(url)
            }
            url.startsWith("get4click", true) -> {
                binding.webView.loadUrl(url)
            }
            else -> {
                openExternal(url)
            }
        }
    }

    private fun navigateBack() {
        // The toolbar's back icon first steps back through WebView history and only pops the
        // navigation stack when there is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun openExternal(url: String) {
        var uri = url.toUri()

        // Plain http links are upgraded to https before leaving the app
        uri = when (uri.scheme) {
            "http" -> uri.buildUpon().scheme("https").build()
            else -> uri
        }

        val intent = Intent(Intent.ACTION_VIEW, uri)

        // A null view or context counts as false.
        when (view?.context?.canOpenLocalIntent(intent).orFalse()) {
            true -> showExternalApp(intent)
            else -> {
                // Network URLs are launched without the stop-and-back steps below, so the WebView
                // keeps its page.
                if (URLUtil.isNetworkUrl(url)) {
                    startActivity(intent)
                    return
                }
                // If no app handles the intent this is only logged; finally stops loading and goes
                // back either way.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e("Cannot open intent - $intent")
                } finally {
                    binding.webView.stopLoading()
                    navigateBack()
                }
            }
        }
    }

    private fun showExternalApp(intent: Intent) {
        // Loading stops before the app is launched, and then the fragment goes back a step.
        binding.webView.stopLoading()
        startActivity(intent)
        navigateBack()
    }
}
