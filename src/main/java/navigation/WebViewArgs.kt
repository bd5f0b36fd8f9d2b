package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The payment web view's arguments: the page [url] and the toolbar's [title]. */
data class WebViewArgs(val url: String, val title: String) : NavArgs {

    companion object {
        /** Reads the arguments that the payment dialog's action put under "url" and "title". */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs =
            WebViewArgs(requireNotNull(bundle.getString("url")) { "No url" }, bundle.getString("title").orEmpty())
    }
}
