package app.address.history

import address.mapping.AddressMapper
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.runBlocking
import profile.Address
import profile2.ProfileApi

/**
 * The addresses the user has saved in the profile (GET v1/profile), which the return form's
 * address field offers while it is empty.
 */
class SavedAddressesRepository(
    private val profileApi: ProfileApi,
    private val mapper: AddressMapper,
) {

    /** The saved addresses, loaded from the profile on subscription (on the caller's scheduler). */
    fun getAll(): Maybe<List<Address>> = Maybe.fromCallable {
        runBlocking { profileApi.getProfile() }.addresses.orEmpty().map(mapper::toAddress)
    }
}
