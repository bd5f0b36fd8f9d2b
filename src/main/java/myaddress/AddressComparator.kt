package myaddress

import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * Orders the user's addresses for the address list: the primary address first, the others after
 * it in the order the server gave (a stable sort keeps equal elements in place).
 */
class AddressComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((b as AddressModel).isPrimary, (a as AddressModel).isPrimary)
}
