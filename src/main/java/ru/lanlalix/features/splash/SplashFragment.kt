package ru.lanlalix.features.splash

import android.os.Bundle
import android.view.View
import app.presentation.BaseLoadingFragment
import delegates.viewBinding
import dialog.ErrorActions
import extensions.openLink
import extensions.setHiddenIf
import navigation.Router
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentSplashBinding
import ru.lanlalix.recipient.R
import splashscreen.SplashEvent
import splashscreen.SplashState
import splashscreen.SplashViewModel

class SplashFragment: BaseLoadingFragment<SplashViewModel>(), ErrorActions {

    override val layoutId: Int = R.layout.fragment_splash
    override val viewModel by viewModel<SplashViewModel>()
    private val binding by viewBinding<FragmentSplashBinding>()
    private val router: Router by scope.inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colours are set on the activity window, not this fragment's view, so they stay after
        // this screen is left unless another screen sets them again.
        requireActivity().window.statusBarColor = resources.getColor(R.color.red_ribbon)
        requireActivity().window.decorView.setBackgroundColor(resources.getColor(R.color.red_ribbon))
        viewModel.store.observe(viewLifecycleOwner, ::render)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvents)
    }

    private fun render(state: SplashState) {

    }

    private fun handleEvents(event: SplashEvent) {
        when(event) {
            is SplashEvent.OpenStore -> openStore()
        }
    }

    override fun openStore() {
        // The version check is requested again before the store link is opened.
        viewModel.checkVersion()
        requireContext().openLink("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
    }

    override fun showLoading(show: Boolean) {
        getErrorView()?.setHiddenIf(show)
    }

    override fun retry() {
        viewModel.checkVersion()
    }

    /**
     * The message is ignored: any error reloads data with true and null, then checks auth again.
     */
    override fun onError(message: Int) {
        viewModel.loadData(true, null)
        viewModel.checkAuth()
    }

    /**
     * The error view is looked up in the activity layout, so it is null there if missing, and
     * showLoading then does nothing.
     */
    override fun getErrorView(): View? = requireActivity().findViewById(R.id.errorView)
}
