package address.input

/**
 * One-off effects of the address input screen ([AddressInputFragment]): [Back] closes the screen
 * and returns to the form, [OpenMap] opens the map to pick the address there.
 */
sealed class FormEffect {
    object Back : FormEffect()

    object OpenMap : FormEffect()
}
