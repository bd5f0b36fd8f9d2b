/*
 * Routes stream values into the view model. With kind 0, the value must be an AddressInputsData
 * and is pushed into the inputs interactor's stateSubject. With any other kind, the value must be
 * an AddressInputValue, and its field type picks a StateReducer index: ShortName 0, Address 1,
 * Comment 2, Entrance 3, Floor 4, EntryCode 5. AnyChar is ignored, and a value of the wrong type
 * fails its cast with ClassCastException.
 */
package app.address.form

import app.address.AddressField
import app.address.AddressInputValue
import app.profile.address.AddressInputsData
import io.reactivex.rxjava3.functions.Consumer

class EventDispatcher(
    val viewModel: AddressSaveViewModel,
    val kind: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val interactor = viewModel.inputsInteractor
                interactor.stateSubject.onNext(o as AddressInputsData)
            }
            else -> {
                when ((o as AddressInputValue).type) {
                    AddressField.Address -> viewModel.updateState(StateReducer(o, 1))
                    AddressField.Comment -> viewModel.updateState(StateReducer(o, 2))
                    AddressField.Entrance -> viewModel.updateState(StateReducer(o, 3))
                    AddressField.Floor -> viewModel.updateState(StateReducer(o, 4))
                    AddressField.ShortName -> viewModel.updateState(StateReducer(o, 0))
                    AddressField.EntryCode -> viewModel.updateState(StateReducer(o, 5))
                    AddressField.AnyChar -> {}
                }
            }
        }
    }
}
