/*
 * Lets the user type an address into an autocomplete field and shows suggestions for it. Two
 * streams read the field's text: one reports the settled input to the view model, and the other
 * loads hints for each query and passes them back with that query. The view model's viewState
 * rebuilds the suggestion list and field text, and buttonFocus sends one-off effects for going
 * back or opening the map. Every subscription sits in one CompositeDisposable that is cleared with
 * the view and disposed with the fragment.
 */
package address.input

import android.os.Bundle
import android.view.View
import app.adapter.AddressListAdapter
import app.arguments.argument
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.support.plusAssign as addTo
import extensions.closeKeyboard as hideKeyboard
import app.extensions.performAction
import app.extensions.setTextSafely
import app.ui2.PreferenceProperty.requestFocusWithKeyboard as skipParameters
import app.focus.FocusChangeObserver
import app.logging.Logger2 as Logger
import androidx.navigation.fragment.findNavController as handleZipData
import app.presentation.BaseLoadingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.recipient.R
import java.util.concurrent.TimeUnit

internal class AddressInputFragment : BaseLoadingFragment<AddressFormViewModel>() {

    override val layoutId: Int = R.layout.fragment_add_address_auto_complete_input

    private val binding by viewBinding(BindingFactory())

    override val viewModel: AddressFormViewModel by viewModel()

    var hint: String? by argument()

    var currentValue: String by argument()

    private val disposable = CompositeDisposable()

    /**
     * Returns the view model as is, with no check.
     */
    fun isViewListInitialized(): AddressFormViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        // The view's subscriptions go with it; a view made again subscribes anew.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Once disposed, the container disposes anything added later at once, so no subscription
        // outlives the fragment.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(FocusChangeObserver(::onFocusChanged))

        binding.addressAutoComplete.apply {
            requestFocus()

            setHint(this@AddressInputFragment.hint)
            // An empty value leaves the field blank so the hint shows. Otherwise the cursor goes
            // to the end, e.g. after "Main St" it sits at index 7.
            if (currentValue.isNotEmpty()) {
                setText(currentValue)
                setSelection(currentValue.length)
            }

            skipParameters(this)
        }

        // textChanges emits the current text on subscribe, which would be the prefilled value, so
        // that emission is skipped. Only text left unchanged for 250 ms reaches onInputChanged,
        // and it runs on the debounce scheduler's thread.
        disposable.addTo(
            binding.addressAutoComplete.textChanges()
                .skipInitialValue()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(RxFunctions.STRING_MAPPER)
                .subscribe({ viewModel.onInputChanged(it) }, Logger::d)
        )

        binding.doneButton.setOnClickListener {
            viewModel.onDoneClicked()
        }
        binding.showOnMapButton.setOnClickListener {
            viewModel.onShowOnMapClicked()
        }

        // Unlike the stream above, this one keeps the initial text, so a lookup runs on open.
        // Repeated identical text is dropped before the debounce, and concatMapMaybe runs lookups
        // one at a time in order. An empty Maybe yields nothing, and an error ends the stream and
        // is logged.
        disposable.add(
            binding.addressAutoComplete.textChanges()
                .map(RxFunctions.QUERY_MAPPER)
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .concatMapMaybe { query ->
                    // Each lookup's hints travel together with the query they were loaded for.
                    viewModel.getAddressHints(query).map { hints -> hints to query }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.showAddressHints(it.first, it.second) }, Logger::d)
        )

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            state.addressHints?.let {
                val adapter = AddressListAdapter(requireContext(), state.query, it)
                binding.addressAutoComplete.setAdapter(adapter)

                // If the field already equals the first hint, e.g. just after a hint was chosen,
                // the list stays closed. An empty list never matches, so it opens.
                if (binding.addressAutoComplete.text.toString() == it.firstOrNull()?.value) {
                    binding.addressAutoComplete.dismissDropDown()
                } else {
                    binding.addressAutoComplete.showDropDown()
                }
            }
            // A null inputText leaves the field as the user left it.
            state.inputText?.let { binding.addressAutoComplete.setTextSafely(it) }
        }
        viewModel.buttonFocus.observe(viewLifecycleOwner) { effect: FormEffect ->
            when (effect) {
                FormEffect.Back -> {
                    // The keyboard is hidden while the view still exists, before the pop removes
                    // it.
                    requireContext().hideKeyboard(binding.doneButton)
                    parentFragmentManager.popBackStack()
                }

                FormEffect.OpenMap -> {
                    handleZipData().performAction(
                        ActionDirections(R.id.action_formAddAddressFragment_to_mapAddAddressFragment)
                    )
                }
            }
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        // Calls skipParameters again each time the field regains focus, as was done on creation.
        if (hasFocus) skipParameters(binding.addressAutoComplete)
    }
}
