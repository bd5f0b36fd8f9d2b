package app.address.form

import androidx.lifecycle.MutableLiveData
import app.address.AddressInputRelay
import app.core.SwitchLambda
import app.device.SchedulersKt
import app.presentation.BaseViewModel
import resources.ResourceProvider
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * View model of the address form's list of inputs ([AddressInputsFragment]). It holds the six
 * texts of the address being added or edited and whether the exact-address inputs (entrance,
 * floor, entry code) show; it takes each text typed on an input screen from [inputsInteractor]
 * and hands the whole set of inputs back to it, for the form to save.
 *
 * [addressModel] is the address being edited, or null for a new one.
 */
class AddressSaveViewModel(
    val inputsInteractor: AddressInputRelay,
    val featureFlags: ResourceProvider,
    val schedulers: SchedulersKt,
    addressModel: AddressModel?,
) : BaseViewModel(null) {

    /** The form's current state, which the fragment writes into its fields. */
    val aggregateStateHandler = MutableLiveData(ViewState(null, null, null, null, null, null, false))

    init {
        // The exact-address inputs show only when the remote feature flag turns them on.
        updateState { state: ViewState -> SwitchLambda(13, this).invoke(state) as ViewState }
        // An address being edited fills the form with its texts.
        if (addressModel != null) {
            updateState { state: ViewState -> SwitchLambda(14, addressModel).invoke(state) as ViewState }
        }
        // Each text confirmed on an input screen goes into its field of the state.
        disposables.add(
            inputsInteractor.valueSubject.subscribe(EventDispatcher(this, 1), ErrorLogger)
        )
    }

    /**
     * Applies [reducer] to the current state and publishes the result. Call it on the main
     * thread, where the relay's input screens emit.
     */
    @JvmName("updateAddressState")
    fun updateState(reducer: (ViewState) -> ViewState) {
        aggregateStateHandler.value = reducer(aggregateStateHandler.value!!)
    }
}
