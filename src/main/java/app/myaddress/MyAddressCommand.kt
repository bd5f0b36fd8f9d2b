package app.myaddress

import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * A command of the my-addresses screen: navigation (edit, add, back), which its fragment carries
 * out, or a delete, which its view model carries out.
 */
sealed class MyAddressCommand {

    /** Opens the address form to edit [address]. */
    data class Edit(val address: AddressModel) : MyAddressCommand()

    /** Opens the address form to add an address (the list's "add address" item). */
    object Add : MyAddressCommand()

    /** Deletes [address], from its row's delete icon. */
    data class Delete(val address: AddressModel) : MyAddressCommand()

    /** Leaves the screen, back to where it was opened from. */
    object Back : MyAddressCommand()
}
