package app.addressnav

import n40.ActionMyAddressFragmentToFormAddAddressFragment

/**
 * The navigation from the my-addresses screen to the address form, carrying the address to edit
 * under the "addressModel" argument; the directions class of the profile graph's action.
 */
typealias MyAddressToForm = ActionMyAddressFragmentToFormAddAddressFragment
