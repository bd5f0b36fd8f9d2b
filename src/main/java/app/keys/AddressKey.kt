package app.keys

import navigation.NavigationKey

/**
 * Names an address of the user's (by [addressId]) as a notification's target; the notifications
 * router opens it through the address deep link.
 */
class AddressKey(val addressId: String) : NavigationKey()
