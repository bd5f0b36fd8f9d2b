package n40

import ru.lanlalix.features.profile.address.presentation.my.MyAddressesViewModel

/**
 * The my-addresses screen's view model under the name its Koin definition and the fragment's
 * lazy view-model lookup give it.
 */
typealias AddressListViewModel = MyAddressesViewModel
