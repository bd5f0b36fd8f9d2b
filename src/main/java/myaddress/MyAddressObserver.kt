/*
 * Handles three kinds of fragment callbacks, chosen by kind. Kind 0 reacts to taps on info items,
 * kind 1 renders a MyAddressViewState into the list, and any other kind turns an AddressEvent into
 * navigation. An info-item tap is recognised by comparing its text with the add_address string. A
 * match is sent through the view model as an AddressEvent that carries AddAddressAction.
 */
package myaddress

import addressactions.AddAddressAction
import addressactions.BackAction

import androidx.recyclerview.widget.RecyclerView

import extensions.ViewExtensions

import infoitem.InfoItem

import app.logging.Logger2

import ru.lanlalix.databinding.FragmentMyAddressBinding
import ru.lanlalix.recipient.R


class MyAddressObserver(
    private val fragment: MyAddressFragment2,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as InfoItem
                val companion = MyAddressFragment2.companion
                val viewModel = fragment.getViewModel()
                Logger2.instance.log(item.toString())
                // Matching by display text means only an item whose text equals the current
                // add_address resource string starts adding; any other item is only logged.
                if (item.text == viewModel.stringProvider.getString(R.string.add_address)) {
                    viewModel.sendEvent(AddressEvent(AddAddressAction))
                }
            }

            1 -> {
                val state = value as MyAddressViewState
                val companion = MyAddressFragment2.companion
                // For an empty list the adapter gets an empty list and tvEmpty is shown. The list's own
                // visibility is left as it was.
                if (state.addressList.isEmpty()) {
                    val binding: FragmentMyAddressBinding = fragment.getBinding3()
                    val adapter = binding.rvMyAddresses.adapter
                    (adapter as uk.b_2).a(emptyList<Any?>())
                    val empty = binding.tvEmpty
                    ViewExtensions.show(empty)
                } else {
                    val addresses = state.addressList
                    val binding: FragmentMyAddressBinding = fragment.getBinding3()
                    val adapter = binding.rvMyAddresses.adapter
                    (adapter as uk.b_2).a(addresses)
                    val list: RecyclerView = binding.rvMyAddresses
                    // The list is shown again here because the empty branch never hides it, and
                    // tvEmpty is hidden so the two do not show together.
                    ViewExtensions.show(list)
                    val empty = binding.tvEmpty
                    ViewExtensions.hide(empty)
                }
            }

            else -> {
                val event = value as AddressEvent
                val companion = MyAddressFragment2.companion
                val action = event.action
                // Actions other than AddAddressAction and BackAction are ignored.
                if (action is AddAddressAction) {
                    ViewExtensions.navigateSafe(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), androidx.navigation.ActionOnlyNavDirections(R.id.action_editOrderAddressContainerFragment_to_add_address_nested_nav_graph))
                } else if (action is BackAction) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).f()
                }
            }
        }
    }
}
