/*
 * Hosts the Compose SendView inside a fragment, wrapped in the app's theme, and gives it a view
 * model obtained from Koin.
 */
package ru.lanlalix.features.send.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import checkout.CheckoutViewModel as SendViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import theme.RecipientTheme as DpdTheme

class SendFragment : Fragment() {

    private val viewModel: SendViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is made on each onCreateView call. The view model is scoped to the
        // fragment, so it survives these rebuilds.
        return ComposeView(requireContext()).apply {
            setContent {
                DpdTheme {
                    SendView(
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
