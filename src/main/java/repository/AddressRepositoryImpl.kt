package repository

import api.HttpClientProvider
import ru.lanlalix.features.profile.address.data.dto.SuggestAddressDto

/**
 * The address data of the app: gives its callers (the address validator, the return order's
 * address search, the address form's map) the backend's address [api], through which they ask for
 * suggestions and the address at a point.
 */
class AddressRepositoryImpl(val api: HttpClientProvider) {

    /** The text of the address [dto] that the backend found; empty when it holds none. */
    fun toAddress(dto: SuggestAddressDto): String = dto.address.orEmpty()
}
