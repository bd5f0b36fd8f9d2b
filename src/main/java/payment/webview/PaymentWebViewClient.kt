/*
 * Routes WebView callbacks to one of two fragment types chosen by the integer id. Id 0 casts the
 * owner to WebViewPaymentFragment, and other ids cast it to WebViewFragment; onPageFinished acts
 * only for id 1. Each callback calls the superclass, then hands the result to the fragment. A
 * visible commit hides the progress bar, a finished load marks pageLoaded, and network and HTTP
 * errors both go through reportError into the view model's onWebError. For id 0, every URL goes to
 * handleRedirect; for other ids, URLs go to handleUrl only when handleUrls is set.
 */
package payment.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseFragment
import ru.lanlalix.features.payment.webView.WebViewPaymentFragment
import ru.lanlalix.features.webView.base.WebViewFragment
import valueutils.orFalse
import viewutils.setVisibleIf

/**
 * The id must match the owner's concrete type. A mismatch fails with ClassCastException at the
 * first callback that casts.
 */
class PaymentWebViewClient(
  val `$this`: BaseFragment,
  val `$id`: Int
) : WebViewClient() {
  override fun onPageCommitVisible(view: WebView?, url: String?) {
    when(`$id`) {
      0 ->   {
        super.onPageCommitVisible(view, url)
        (`$this` as WebViewPaymentFragment).lazyArguments.value.progressBar.setVisibleIf(false)
      }
      else -> super.onPageCommitVisible(view, url)
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    when(`$id`) {
      1 -> { super.onPageFinished(view, url)
        val viewModel = (`$this` as WebViewFragment).viewModel
        // Dispatches only on the first finish, so later finishes, such as after redirects,
        // dispatch nothing new.
        if (!viewModel.pageLoaded) viewModel.dispatch { pageLoaded = true }
      }
      else -> super.onPageFinished(view, url)
    }
    }

  override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
    when(`$id`) {
      0 ->   {
        super.onReceivedError(view, request, e)
        // A null error yields the text "null" for both description and code, because toString on a
        // null receiver returns that.
        reportError(request, e?.description.toString(), e?.errorCode.toString())
      }
      else -> {
        super.onReceivedError(view, request, e)
        reportError(request, e?.description.toString(), e?.errorCode.toString())
      }
    }
    }

  override fun onReceivedHttpError(
    view: WebView?,
    request: WebResourceRequest?,
    response: WebResourceResponse?
  ) {
    when(`$id`) {
      0 ->   {
        super.onReceivedHttpError(view, request, response)
        reportError(request, response?.reasonPhrase, response?.statusCode.toString())
      }
      else -> {
        super.onReceivedHttpError(view, request, response)
        reportError(request, response?.reasonPhrase, response?.statusCode.toString())
      }
    }
    }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    when(`$id`) {
      0 -> {
        (`$this` as WebViewPaymentFragment).handleRedirect(url)
        // Returning false lets the WebView load the URL itself after the fragment has seen it.
        return false
      }
      else -> {
        val fragment = `$this` as WebViewFragment
        return if (fragment.argsViewModel.handleUrls) {
          // A null URL is passed on as an empty string.
          fragment.handleUrl(url ?: "")
          false
        } else {
          super.shouldOverrideUrlLoading(view, url)
        }
      }
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    when(`$id`) {
      0 -> {
        (`$this` as WebViewPaymentFragment).handleRedirect(request?.url.toString())
        return false
      }
      else -> {
        val fragment = `$this` as WebViewFragment
        return if (fragment.argsViewModel.handleUrls) {
          // Unlike the String overload, a null request reaches handleUrl as the text "null".
          fragment.handleUrl(request?.url.toString())
          false
        } else {
          super.shouldOverrideUrlLoading(view, request)
        }
      }
    }
  }

  fun reportError(
    request: WebResourceRequest?,
    description: String?,
    code: String?
  ) {
    // Both branches send the same values. A null request gives the url "null", and orFalse turns
    // its missing isForMainFrame into false.
    when(`$id`) {
      0 -> {
        (`$this` as WebViewPaymentFragment).viewModel.onWebError(
          description = description,
          code = code,
          url = request?.url.toString(),
          forMainFrame = request?.isForMainFrame.orFalse
        )
      }
      else -> (`$this` as WebViewFragment).viewModel.onWebError(
        description = description,
        code = code,
        url = request?.url.toString(),
        forMainFrame = request?.isForMainFrame.orFalse
      )
      }
  }
}
