/*
 * Acts as a one-argument callback bound to a splash fragment, and the kind passed at construction
 * decides what each call does. With kind 0 it shows the splash logo from the state's image
 * address. Otherwise it handles a settings event by rebuilding the app navigation graph around a
 * start screen or by opening an update dialog. The value is cast without a check, so a value of
 * the wrong type for the kind fails with a ClassCastException.
 */
package app.splash

import app.navigation.findController
import app.route.Route
import app.rx.RouteAction
import app.rx.SettingsIntent
import app.rx.SplashState
import app.rx.UpdateDialogAction
import dialog.MessageDialogFragment
import ru.lanlalix.features.splash.SplashFragment
import ru.lanlalix.recipient.R
import extensions.showView

/**
 * Kind 0 renders a [SplashState]; any other kind handles a [SettingsIntent].
 */
class SplashFragmentHandler(val fragment: SplashFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as SplashState
                val imageUrl = state.imageUrl
                // A null address leaves the logo as it is. An empty address shows the logo without
                // loading any image.
                if (imageUrl != null) {
                    val binding = fragment.binding
                    if (imageUrl.length > 0) {
                        fragment.imageLoader.load(imageUrl, binding.splashLogo)
                    }
                    binding.splashLogo.showView()
                }
            }

            else -> {
                val event = value as SettingsIntent
                when (event) {
                    is RouteAction -> {
                        val route = event.route
                        val nav = findController(fragment.requireActivity())
                        // A fresh graph is inflated on every route event. Its start destination is
                        // set before it is assigned, because assigning a graph makes the
                        // controller navigate to that start destination.
                        val graph = nav.navInflater.inflate(R.navigation.app_nav_graph)
                        val graphStart: Int = when (route) {
                            Route.MAIN -> R.id.mainFragment
                            Route.AUTH -> R.id.auth_nav_graph
                        }
                        graph.setStartDestination(graphStart)
                        nav.graph = graph
                    }

                    UpdateDialogAction -> {
                        showUpdateDialog()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    private fun showUpdateDialog() {
        val dialog = MessageDialogFragment.registry.create(
            title = fragment.getString(R.string.update_dialog_title),
            msg = fragment.getString(R.string.update_dialog_message),
            postiveTitle = fragment.getString(R.string.update_dialog_positive_text),
            negativeTitle = fragment.getString(R.string.cancel_verb),
            tag = null,
        )
        // The dialog cannot be dismissed by the back button or by tapping outside it, so the user
        // has to press one of its two buttons.
        dialog.isCancelable = false
        dialog.show(fragment.childFragmentManager, null)
    }
}
