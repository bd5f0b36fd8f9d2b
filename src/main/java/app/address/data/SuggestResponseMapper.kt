package app.address.data

import app.address.AddressText
import io.reactivex.rxjava3.functions.Function
import repository.AddressRepositoryImpl
import ru.lanlalix.features.profile.address.data.dto.SuggestAddressDto

/**
 * Turns the backend's address suggestions (GET v1/address/suggest) into the texts the address
 * field lists; a suggestion without an address is left out. [repository] and [kind] are the
 * caller's.
 */
class SuggestResponseMapper(
    private val repository: AddressRepositoryImpl,
    private val kind: Int,
) : Function<List<SuggestAddressDto>, List<AddressText>> {

    override fun apply(suggestions: List<SuggestAddressDto>): List<AddressText> =
        suggestions.mapNotNull { it.address?.let(::AddressText) }
}
