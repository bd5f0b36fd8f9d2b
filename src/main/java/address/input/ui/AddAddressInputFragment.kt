/*
 * Screen for editing one address field. Its hint, input kind and starting text come from fragment
 * arguments, and onViewCreated applies them, focuses the field and opens the keyboard. Text edits
 * are debounced and sent to the view model's onAddressFieldChanged. The Done button calls
 * onDoneClick and then pops the back stack. A focus observer reopens the keyboard whenever the
 * field regains focus, and the text subscription is held until onDestroy.
 */
package address.input.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.arguments.ArgumentDelegate as FragmentArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import app.lifecycle.FocusChangeObserver
import app.presentation.BaseLoadingFragment
import app.support.applyInputFilter
import app.support.plusAssign
import app.ui2.PreferenceProperty.requestFocusWithKeyboard as showKeyboardFor
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel as appViewModel
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType
import ru.lanlalix.recipient.R
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AddAddressInputFragment : BaseLoadingFragment<AddressPickerViewModel>() {
    /**
     * All three are read in onViewCreated, so they must be set before the view is created.
     */
    var hint: String by FragmentArgument()
    var inputType: InputType by FragmentArgument()
    var currentValue: String by FragmentArgument()

    override val viewModel: AddressPickerViewModel by appViewModel()

    /**
     * Usable only while the view exists, because the factory calls requireView.
     */
    private val binding by viewBinding(AddAddressInputBindingFactory())

    private val compositeDisposable = CompositeDisposable()

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_add_address_input

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so its focus callbacks end with the view
        // rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(
            FocusChangeObserver(::onFocusChanged)
        )

        with(binding) {
            addressInput.apply {
                // Qualified because inside apply a bare inputType means the EditText's own
                // property, which the OnlyNumbers branch sets to TYPE_CLASS_NUMBER; AnyChar keeps
                // the layout's defaults.
                when (this@AddAddressInputFragment.inputType) {
                    is InputType.AnyChar -> {
                    }
                    is InputType.LettersDigits -> applyInputFilter()
                    is InputType.OnlyNumbers -> {
                        inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    }
                }

                requestFocus()
                // Qualified for the same reason: a bare hint would read the EditText's own hint.
                setHint(this@AddAddressInputFragment.hint)

                // An empty value leaves the field as inflated; otherwise the cursor moves to the
                // end, so "Main" puts it at 4.
                if (currentValue.isNotEmpty()) {
                    setText(currentValue)
                    setSelection(currentValue.length)
                }

                showKeyboardFor(this)

                // textChanges also emits the current text on subscribe, so the starting value
                // reaches the view model too. Each emission is passed on only after 250 ms with no
                // newer one, and errors are logged.
                compositeDisposable += textChanges()
                    .debounce(250, TimeUnit.MILLISECONDS)
                    .map(CharSequenceToString)
                    .subscribe({ viewModel.onAddressFieldChanged(it) }, Timber::e)
            }

            // Done hands the text to the form and goes back to its list of inputs.
            doneButton.setOnClickListener { viewModel.onDoneClick(); parentFragmentManager.popBackStack() }
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        // Losing focus does nothing here; only regaining it reopens the keyboard.
        if (hasFocus) showKeyboardFor(binding.addressInput)
    }

    companion object
}
