package ru.lanlalix.features.profile.address.presentation.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.SwitchLambda
import app.myaddress.MyAddressCommand
import n40.ActionMyAddressFragmentToFormAddAddressFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import shipping.ShippingSource

class MyAddressFragment : Fragment() {

    private val viewModel: MyAddressesViewModel by viewModel()

    /**
     * The order whose address is being changed, when the list is the address page of the
     * edit-order address container (EditOrderAddressPagerAdapter sets it); null on the profile.
     */
    var orderId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Loaded each time the view is made, so an address saved on the form shows on return.
        viewModel.loadAddresses()
        // The screen is drawn in Compose inside this fragment, with no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.observeAsState()
                // observeAsState starts at null, so nothing is drawn until the view model
                // publishes a state.
                state?.let {
                    MyAddressesScreen(
                        state = it,
                        onEvent = { command ->
                            // For an order, a tap on an address hands it to the edit screen and
                            // closes the container; a delete goes to the view model; on the
                            // profile a tap opens the address form on that address and back
                            // leaves the list (SwitchLambda kind 23).
                            if (orderId != null && command is MyAddressCommand.Edit) {
                                get<ShippingSource>().subject.onNext(command.address)
                                findNavController().navigateUp()
                            } else if (command is MyAddressCommand.Add) {
                                // The profile's list opens the address form on a new address; the
                                // edit-order container has no way to the form (its add is the
                                // first commit's add_address_nested_nav_graph), so there it does
                                // nothing.
                                if (orderId == null) {
                                    findNavController().navigate(ActionMyAddressFragmentToFormAddAddressFragment(null))
                                }
                            } else if (command is MyAddressCommand.Delete) {
                                viewModel.onEvent(command)
                            } else {
                                SwitchLambda(23, this@MyAddressFragment).invoke(command)
                            }
                        }
                    )
                }
            }
        }
    }
}
