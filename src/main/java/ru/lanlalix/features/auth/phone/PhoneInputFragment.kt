package ru.lanlalix.features.auth.phone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.widget.Toast
import app.authnav.AuthNavCommand
import app.core.SwitchLambda
import app.preferences.AppPreferences
import app.push.token.PushTokenRepository
import auth.OpenScreen
import auth.OpenVkAuth
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.ext.android.get
import ru.lanlalix.recipient.R
import auth.PhoneAuthRoute as PhoneInputFun
import auth.PhoneAuthViewModel as PhoneInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.features.launch.AppActivity

class PhoneInputFragment : Fragment() {

    private val viewModel: PhoneInputViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Throws ClassCastException unless the host context is AppActivity.
            val activity = requireContext() as AppActivity
            val rootLayout = activity.binding.rootLayout
            // Pads the activity root, not this view, by the bottom system inset, such as keyboard
            // or navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, windowInsets ->
                view.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
                // Returned unconsumed, so child views still receive the insets.
                windowInsets
            }
            setContent {
                PhoneInputFun(
                    viewModel = viewModel,
                    // The view model's navigator names its target by the key's class name.
                    onNavigate = { path ->
                        when (path) {
                            "Terms" -> navigate(AuthNavCommand.Terms)
                            "PrivacyPolicy" -> navigate(AuthNavCommand.Privacy)
                        }
                    },
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // меняем цвет статус бара
        requireActivity().window.statusBarColor = Color.WHITE

        // меняем цвет фона у decorView
        requireActivity().window.decorView.setBackgroundColor(Color.WHITE)

        // The view model's effects: a requested code opens the code screen with the phone; a VK ID
        // sign-in is exchanged for the app's token (POST v2/vk/auth), which opens the main screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.receiveAsFlow().collect { effect ->
                when (effect) {
                    is OpenScreen -> navigate(AuthNavCommand.Navigate(effect.request.authData))
                    is OpenVkAuth -> signInWithVk(effect)
                }
            }
        }
    }

    /** Hands [command] to the phone screen's navigation (SwitchLambda kind 9). */
    private fun navigate(command: AuthNavCommand) {
        SwitchLambda(9, this).invoke(command)
    }

    /**
     * Exchanges VK ID's access token for the app's session token, stores it as USER_TOKEN,
     * registers the push token and opens the main screen; a failure or an empty token shows the
     * VK ID error and leaves the user on this screen.
     */
    private suspend fun signInWithVk(effect: OpenVkAuth) {
        val token = runCatching { viewModel.preferences.exchangeVkToken(effect.accessToken.token) }
            .onFailure { Logger.debug(it) }
            .getOrNull()
        if (token.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.auth_vk_id_error, Toast.LENGTH_SHORT).show()
            return
        }
        (viewModel.appStorage.profile as AppPreferences).preferences.edit().putString("USER_TOKEN", token).commit()
        runCatching { get<PushTokenRepository>().registerTokenIfNeeded() }.onFailure { Logger.debug(it) }
        navigate(AuthNavCommand.Main)
    }

}
