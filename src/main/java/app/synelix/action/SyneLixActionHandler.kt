/*
 * Routes fragment callbacks by the mode fixed at construction, so one instance serves one event
 * type. A back click leaves through the nav controller. A view state refills the promo list and
 * switches between the content and the error compose view. A tile action either navigates to the
 * web view graph or opens an external link.
 */
package app.synelix.action

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment
import uk.b_2
import app.ui2.hideView
import app.ui2.navigateSafely
import app.ui2.openLink
import app.ui2.showView

/**
 * Handles fragment events; [mode] selects the handler:
 * 0 - back click, 1 - view state update, otherwise - tile action.
 */
class SyneLixActionHandler(
    private val fragment: SyneLixActionFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The clicked view is only cast; nothing else reads it.
                p1 as View
                closeHandler()
            }
            1 -> viewStateHandler(p1 as ViewState)
            else -> syneLixActionHandler(p1 as SyneLixProvider)
        }
    }

    private fun viewStateHandler(view: ViewState) {
        with(fragment) {
            (binding.rvPromoList.adapter as b_2).a(view.uiList)
            // An error takes precedence: when promoError is set, the list that was just filled is
            // hidden.
            view.promoError?.let {
                showError(this, it)
            } ?: run {
                showSuccess(this)
            }
        }
    }

    private fun syneLixActionHandler(source: SyneLixProvider) {
        with(fragment) {
            val action = source.source
            val navController = NavHostFragment.findNavController(this)
            // Only the two URL actions are handled; any other source throws
            // NoWhenBranchMatchedException.
            when (action) {
                is WebUrlAction -> {
                    // The direction passed here always carries browserNavigationEnabled as true.
                    navigateSafely(
                        navController,
                        ActionToWebViewNestedNavGraph(
                            url = action.url,
                            title = action.title
                        )
                    )
                }
                is ExternalUrlAction -> {
                    requireContext().openLink(action.url)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun closeHandler() {
        NavHostFragment.findNavController(fragment).f()
    }

    private fun showSuccess(fragment: SyneLixActionFragment) {
        with(fragment) {
            // The loading indicator is left as it is here, unlike in showError.
            showView(binding.contentContainer)
            hideView(binding.composeView)
            showView(binding.rvPromoList)
        }
    }

    private fun showError(fragment: SyneLixActionFragment, error: PromoError) {
        with(fragment) {
            hideView(binding.contentContainer)
            hideView(binding.pbLoading)
            hideView(binding.rvPromoList)
            showView(binding.composeView)
            hideView(binding.pbLoading)
            // Content is set again on every error state, and the fragment serves as
            // SyneLixContent's callback.
            binding.composeView.setContent {
                SyneLixContent(data = error, callback = fragment)
            }
        }
    }
}
