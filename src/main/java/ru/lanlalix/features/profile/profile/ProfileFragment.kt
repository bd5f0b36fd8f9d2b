/*
 * Shows the profile screen as Compose content and carries out the effects that screen emits.
 * ProfileRoute gets the view model and onEffect as its callback. A MessageEffect becomes an error
 * message through UiHelpers, and every other effect is read as a NavigationEffect whose command
 * picks the target. Most commands navigate with this fragment's NavController, the links open
 * through an ACTION_VIEW intent, and OpenAuth rebuilds the navigation graph of the controller that
 * findController returns for the activity.
 */
package ru.lanlalix.features.profile.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.commands.OpenAuth
import app.commands.OpenDeleteAccount
import app.commands.OpenLink
import app.commands.OpenMyAddress
import app.commands.OpenNextScreen
import app.commands.OpenPolicyDetails
import app.commands.OpenPrivacyPolicy
import app.common.UiHelpers
import app.flow.MessageEffect
import app.flow.NavigationEffect
import app.flow.ProfileEffect
import app.navigation.findController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.screen.PrivacyPolicyNavAction
import profile.ui.ProfileRoute
import ru.lanlalix.recipient.R

class ProfileFragment : Fragment() {

    /**
     * Koin creates this lazily on first access and scopes it to the fragment, so it outlives
     * configuration changes.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The view is built in code with no layout, and effects flow back through the onEffect
            // reference.
            setContent { ProfileRoute(viewModel, ::onEffect) }
        }
    }

    /** Carries out an effect of the view model: where the screen goes, or a message. */
    private fun onEffect(effect: ProfileEffect) {
        // The return after the message matters, because everything past it is cast to
        // NavigationEffect, and any other effect type would throw ClassCastException there.
        if (effect is MessageEffect) {
            val message = effect.message
            UiHelpers.showErrorState(this, message.title, message.message, message.type, null, message.respectBottomView, null, null)
            return
        }
        when (val command = (effect as NavigationEffect).command) {
            is OpenNextScreen -> findNavController().navigate(
                R.id.editNameFragment,
                bundleOf("firstName" to command.firstName, "lastName" to command.lastName),
            )
            OpenMyAddress -> findNavController().navigate(R.id.action_profileFragment_to_myAddressFragment)
            OpenPolicyDetails -> findNavController().navigate(PrivacyPolicyNavAction())
            OpenPrivacyPolicy -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
            is OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
            // The phone goes both as the number and as the mask that the dialog's field takes.
            is OpenDeleteAccount -> findNavController().navigate(
                R.id.action_profileFragment_to_deleteAccountBottomDialog,
                bundleOf("phone" to command.phone, "mask" to command.phone),
            )
            // The app's graph again, started at the log-in screen, as the splash screen routes.
            OpenAuth -> {
                val nav = findController(requireActivity())
                val graph = nav.navInflater.inflate(R.navigation.app_nav_graph)
                // The start destination is set before the graph is assigned, because assigning a
                // graph to a NavController drops its back stack and goes straight to that start
                // destination.
                graph.setStartDestination(R.id.auth_nav_graph)
                nav.graph = graph
            }
        }
    }

    private companion object {
        /** The privacy policy's document, which an app of the system opens. */
        const val PRIVACY_POLICY_URL = "https://old.portal.example/docs/ru/privacy.pdf"
    }
}
