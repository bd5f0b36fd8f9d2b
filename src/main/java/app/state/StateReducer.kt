package app.state

import address.presentation.AddressFormState
import address.presentation.AddressFormViewModel
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * A change of the address form's state that [AddressFormViewModel] makes when it opens on a saved
 * address ([kind] 22, the only one its caller passes): the form holds [model] and its primary
 * switch shows the address's flag; save stays off until an input changes.
 */
class StateReducer(
    val kind: Int,
    val viewModel: AddressFormViewModel,
    val model: AddressModel,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = AddressFormState(model, model.isPrimary, false)
}
