/*
 * Serves as one callback type for a WebViewPaymentFragment and chooses its behaviour by id. Id 0
 * clears the page state and loads the view model's url again. Id 1 steps back in WebView history
 * or pops the navigation stack. Id 2 applies a PageVisibility to the error view and progress bar.
 * Any other id treats the argument as a WebViewEffect.
 */
package payment.webview

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function1
import app.logging.Logger2
import ru.lanlalix.features.payment.webView.WebViewPaymentFragment
import viewutils.setVisibleIf
import webviewcore.CloseEffect
import webviewcore.LoadUrlEffect
import webviewcore.PageVisibility
import webviewcore.WebViewEffect

class WebViewPaymentAction(
  val `$this`: WebViewPaymentFragment,
  val `$id`: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(`$id`) {
      0 -> { val view = p1 as View
        `$this`.viewModel.run {
          pageLoaded = false
          dispatch { pageState = emptyWebPage }
          emitEffect(LoadUrlEffect(`$this`.viewModel.url))
        }
        return Unit
      }
      1 -> { val view = p1 as View
        // The navigation stack is popped only when the WebView has no history left to go back to.
        if (`$this`.binding.webView.canGoBack()) `$this`.binding.webView.goBack() else `$this`.findNavController().popBackStack()
        return Unit
      }
      2 -> { val visibility = p1 as PageVisibility
        val errorVisible = visibility.errorVisible
        `$this`.binding.errorView.setVisibleIf(errorVisible)
        val progressVisible = visibility.progressVisible
        `$this`.lazyArguments.value.progressBar.setVisibleIf(progressVisible)
        return Unit
      }
    }

    val effect = p1 as WebViewEffect
    // Only LoadUrlEffect and CloseEffect act; any other WebViewEffect subtype just returns Unit.
    when (effect) {
      is LoadUrlEffect -> {
        val data = effect.url
        Logger2.log("loading url: $data")
        val webView = `$this`.binding.webView
        webView.loadUrl(data)
      }
      CloseEffect -> `$this`.findNavController().popBackStack()
    }
    return Unit
  }
}
