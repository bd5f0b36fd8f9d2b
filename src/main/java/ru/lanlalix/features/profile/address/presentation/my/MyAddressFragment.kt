package ru.lanlalix.features.profile.address.presentation.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAddressFragment : Fragment() {

    private val viewModel: MyAddressesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen is drawn in Compose inside this fragment, with no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.observeAsState()
                // observeAsState starts at null, so nothing is drawn until the view model
                // publishes a state.
                state?.let {
                    MyAddressesScreen(
                        state = it,
                        onEvent = viewModel::onEvent
                    )
                }
            }
        }
    }
}
