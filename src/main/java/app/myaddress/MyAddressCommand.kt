package app.myaddress

import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * A one-shot navigation command of the my-addresses screen, which its fragment carries out.
 */
sealed class MyAddressCommand {

    /** Opens the address form to edit [address]. */
    data class Edit(val address: AddressModel) : MyAddressCommand()

    /** Leaves the screen, back to where it was opened from. */
    object Back : MyAddressCommand()
}
