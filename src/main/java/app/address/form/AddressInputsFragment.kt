/*
 * A form screen for an address: six text fields are filled from the view model's state and read
 * back as one combined value. Clicks on name, address and note, and on entrance, floor and entry
 * code once showInput has run, open a separate input screen. Every state emission is written into
 * the fields through setText, and the resulting text changes flow through combineLatest into an
 * AddressInputsData. EventDispatcher with kind 0 pushes that data into the view model's interactor
 * on the IO scheduler. The subscription is registered in the view model's disposables in
 * onViewCreated and taken out again in onDestroyView, so the two calls must stay paired.
 */
package app.address.form

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.arguments.ArgumentDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.show
import app.presentation.BaseLoadingFragment
import app.profile.address.AddressInputsData
import app.device.SchedulersKt.Companion.ioScheduler
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R

class AddressInputsFragment : BaseLoadingFragment<AddressSaveViewModel>() {

    /**
     * Shared helper so that both onViewCreated and showInput attach the same kind of click
     * listener.
     */
    private object Bindings {
        /**
         * With the defaults, a click opens the second form with InputType.AnyChar.INSTANCE; only
         * useFirstForm = true opens the first form.
         */
        fun bindClickListener(
            fragment: AddressInputsFragment,
            editText: EditText,
            inputType: InputType = InputType.AnyChar.INSTANCE,
            useFirstForm: Boolean = false
        ) {
            editText.setOnClickListener(
                SharedElementClickListener(
                    fragment,
                    editText,
                    useFirstForm,
                    inputType
                )
            )
        }
    }

    override val layoutId = R.layout.fragment_add_address_inputs_list

    /**
     * The possibly null addressModel is handed to the view model's Koin definition as its
     * parameter.
     */
    override val viewModel: AddressSaveViewModel by viewModel { parametersOf(addressModel) }

    val binding by viewBinding(
        FragmentBindingFactory()
    )

    /**
     * Read lazily from the fragment arguments through ArgumentDelegate; it is null when the
     * arguments hold no value.
     */
    private val addressModel: AddressModel? by ArgumentDelegate(20)

    /**
     * Kept so that onDestroyView can take exactly this view's subscription back out of the view
     * model's disposables.
     */
    private var inputsDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            Bindings.bindClickListener(
                this@AddressInputsFragment,
                name
            )
            Bindings.bindClickListener(
                this@AddressInputsFragment,
                address,
                useFirstForm = true
            )
            Bindings.bindClickListener(
                this@AddressInputsFragment,
                note
            )
        }

        // Each state overwrites all six fields, and each setText fires textChanges, so the
        // combined stream below emits again with the new texts.
        viewModel.aggregateStateHandler.observe(viewLifecycleOwner) { state: ViewState ->
            with(binding) {
                name.setText(state.shortName)
                address.setText(state.address)
                note.setText(state.note)
                entrance.setText(state.entrance)
                floor.setText(state.floor)
                securityCode.setText(state.entryCode)
            }
        }

        with(binding) {
            // combineLatest emits only after all six sources have emitted once; RxBinding's
            // textChanges emits the current text on subscribe, so the first value arrives right
            // away.
            val inputs = Observable.combineLatest(
                name.textChanges(),
                address.textChanges(),
                note.textChanges(),
                entrance.textChanges(),
                floor.textChanges(),
                securityCode.textChanges()
            ) { shortNameText, addressText, noteText, entranceText, floorText, entryCodeText ->
                // A floor that is not a number counts as none (-1).
                val extraData = AddressExtraData(entranceText.toString(), floorText.toString().toIntOrNull() ?: -1, entryCodeText.toString())
                AddressInputsData(shortNameText.toString(), addressText.toString(), extraData, noteText.toString())
            }
            // The interactor receives inputs on the IO scheduler. The subscription is held in the
            // view model's disposables and is released when the view is destroyed.
            val disposable = inputs
                .observeOn(ioScheduler())
                .subscribe(EventDispatcher(viewModel, 0), ErrorLogger)
            // Registering here ties the subscription to the view model, which outlives this view.
            viewModel.disposables.add(disposable)
            inputsDisposable = disposable
        }
    }

    override fun onDestroyView() {
        // Without this removal, each recreated view would add another subscription while the
        // previous one stayed in the view model's disposables.
        inputsDisposable?.let { viewModel.disposables.remove(it) }
        inputsDisposable = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Shows one of the exact-address inputs (entrance, floor, entry code) and lets a click on
         * it open an input screen that takes [inputType]: [form] 0 opens the first form (the
         * address search), any other value the second.
         */
        fun showInput(fragment: AddressInputsFragment, editText: EditText, inputType: InputType, form: Int) {
            // editText.show() makes the field visible before its listener is bound.
            editText.show()
            Bindings.bindClickListener(fragment, editText, inputType, form == 0)
        }
    }
}
