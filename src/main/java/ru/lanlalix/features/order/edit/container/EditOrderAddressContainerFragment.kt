package ru.lanlalix.features.order.edit.container

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import ru.lanlalix.databinding.FragmentEditOrderAddressContainerBinding
import ru.lanlalix.recipient.R

/**
 * The edit screen's address change (editOrderAddressContainerFragment in edit_order_nested_graph):
 * one page per tab of its arguments (EditOrderAddressPagerAdapter), each titled on the tab bar. A
 * page hands what is picked there to the edit screen (shipping.ShippingSource) and closes this
 * screen; the toolbar's back icon closes it with nothing picked.
 */
class EditOrderAddressContainerFragment : Fragment(R.layout.fragment_edit_order_address_container) {

    private val args: EditOrderAddressContainerFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentEditOrderAddressContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vEditContainerToolbar.setOnLeftIconClickListener { findNavController().navigateUp() }
        binding.editOrderAddressViewPager.adapter = EditOrderAddressPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, args)
        TabLayoutMediator(binding.addressTabLayout, binding.editOrderAddressViewPager) { tab, position ->
            tab.setText(
                when (args.tabs[position]) {
                    AddressEditTab.ADDRESS -> R.string.my_addresses
                    AddressEditTab.DEPARTMENTS -> R.string.tab_departments
                    AddressEditTab.MAP -> R.string.tab_map
                }
            )
        }.attach()
    }

    /**
     * A page of the container, in the adapter's order (it picks the page by ordinal): the user's
     * saved addresses, the pickup points as a list, the pickup points on a map. Passed in the
     * navigation arguments by its name (AddressEditTabCreator reads it back).
     */
    enum class AddressEditTab : Parcelable {
        ADDRESS,
        DEPARTMENTS,
        MAP;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressEditTab> = AddressEditTabCreator()
        }
    }
}
