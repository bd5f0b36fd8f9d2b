/*
 * Runs the splash screen, which paints the window red and then reacts to what SplashViewModel
 * publishes. Store states and SettingsIntent events are each passed to a new
 * SplashFragmentHandler, built with 0 for states and 1 for events. Opening the store first starts
 * a version check in the view model. The update dialog's buttons, the error view's retry and
 * onError all lead back into view model calls.
 */
package ru.lanlalix.features.splash

import android.os.Bundle
import android.view.View
import app.presentation.BaseLoadingFragment
import delegates.viewBinding
import app.rx.SettingsIntent
import app.splash.SplashFragmentHandler
import dialog.ErrorActions
import dialog.MessageDialogClickListener
import app.ui2.openLink
import extensions.setHiddenIf
import navigation.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentSplashBinding
import ru.lanlalix.recipient.R
import splashscreen.SplashEvent
import app.rx.SplashState
import splashscreen.SplashViewModel
import ui.text.Provider
import ui.widget.ImageLoader

class SplashFragment: BaseLoadingFragment<SplashViewModel>(), ErrorActions, MessageDialogClickListener {

    override val layoutId: Int = R.layout.fragment_splash
    override val viewModel by viewModel<SplashViewModel>()
    val binding by viewBinding<FragmentSplashBinding>()
    private val router: Router by getScope().inject()
    /** Loads the loader image that the splash state names. */
    val imageLoader: ImageLoader by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar and the decor view get the same colour, so it fills the screen behind the
        // splash.
        requireActivity().window.statusBarColor = resources.getColor(R.color.red_ribbon)
        requireActivity().window.decorView.setBackgroundColor(resources.getColor(R.color.red_ribbon))
        // Both observers are tied to the view's lifecycle, so render and handleEvents stop after
        // the view is destroyed.
        viewModel.store.observe(viewLifecycleOwner, ::render)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvents)
    }

    private fun render(state: SplashState) {
        // A fresh handler is created for every state; mode 0 here, while events use mode 1.
        SplashFragmentHandler(this, 0).invoke(state)
    }

    private fun handleEvents(event: Provider) {
        when(event) {
            is SplashEvent.OpenStore -> openStore()
            // The route and the update dialog.
            is SettingsIntent -> SplashFragmentHandler(this, 1).invoke(event)
        }
    }

    /**
     * The version check is started before the store page is opened.
     */
    override fun openStore() {
        viewModel.checkVersion()
        requireContext().openLink("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
    }

    override fun showLoading(show: Boolean) {
        // When show is true the activity's error view is hidden; a missing error view makes this
        // do nothing.
        getErrorView()?.setHiddenIf(show)
    }

    /** The update dialog's update button opens the store. */
    override fun onPositiveClick(tag: String?) = openStore()

    /** Cancelling the update dialog goes on to the route by the stored user token. */
    override fun onNegativeClick(tag: String?) = viewModel.checkAuth()

    override fun retry() {
        viewModel.checkVersion()
    }

    /**
     * The message is not used: data is reloaded with true and null, then the auth check runs.
     */
    override fun onError(message: Int) {
        viewModel.loadData(true, null)
        viewModel.checkAuth()
    }

    /**
     * The error view is looked up in the activity rather than the fragment layout, so it is null
     * if the activity lacks that id.
     */
    override fun getErrorView(): View? = requireActivity().findViewById(R.id.errorView)
}
