package app.common

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import dialog.ErrorActions
import extensions.showView
import message.ErrorHost
import message.ErrorViewProvider
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.FullScreenErrorView
import snackbar.SnackbarType

/**
 * The shared error display of the screens: a view model's error is shown either on the screen's
 * full-screen error view or as a snackbar.
 */
object UiHelpers {

    /**
     * Shows [title] and [text] as [type] says. FULL_SCREEN fills the [FullScreenErrorView] that
     * [provider] hands out and shows it; its retry button calls the screen's retry when [host]
     * offers one ([ErrorActions]). SNACKBAR shows [text] (else [title], else the default error
     * message) over the activity's content, anchored above the bottom navigation while that is
     * visible and [respectBottomView] is set; nothing is shown once the fragment has no view or
     * activity. [retryId] is the caller's retry tag, unused by both displays.
     */
    fun showErrorState(
        fragment: Fragment,
        title: String?,
        text: String?,
        type: SnackbarType?,
        retryId: Int?,
        respectBottomView: Boolean,
        host: ErrorHost?,
        provider: ErrorViewProvider?,
    ) {
        when (type) {
            SnackbarType.SNACKBAR -> {
                val activity = fragment.activity
                if (fragment.view == null || activity == null) return
                val content = activity.findViewById<View>(android.R.id.content) ?: return
                val message = text ?: title ?: fragment.getString(R.string.default_error_message)
                val snackbar = Snackbar.make(content, message, Snackbar.LENGTH_LONG)
                val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
                if (bottomNavigation != null && bottomNavigation.visibility == View.VISIBLE && respectBottomView) {
                    snackbar.setAnchorView(bottomNavigation)
                }
                snackbar.show()
            }

            else -> {
                val errorView = provider?.getErrorView() as? FullScreenErrorView ?: return
                errorView.setTitle(title)
                errorView.setSubTitle(text)
                if (host is ErrorActions) errorView.setRetryClickListener { host.retry() }
                errorView.showView()
            }
        }
    }
}
