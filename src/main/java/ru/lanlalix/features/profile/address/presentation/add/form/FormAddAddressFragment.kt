package ru.lanlalix.features.profile.address.presentation.add.form

import address.presentation.AddressAction
import address.presentation.AddressFormState
import address.presentation.AddressFormViewModel
import address.presentation.EmptyAction
import addressform.FormAddAddressFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.address.form.AddressInputsFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.hideKeyboard as hideKeyboardInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.presentation.BaseLoadingFragment
import ru.lanlalix.databinding.FragmentFormAddAddressBinding
import ru.lanlalix.recipient.R
import softinput.setSoftInputMode
import keyboard.SoftInputMode
import ui.text.Provider
import ui.text.ViewState

class FormAddAddressFragment : BaseLoadingFragment<AddressFormViewModel>() {

    override val layoutId = R.layout.fragment_form_add_address
    /**
     * The view model is built with the navigation args, so the fragment's arguments must be
     * present the first time viewModel is read.
     */
    override val viewModel: AddressFormViewModel by viewModel { parametersOf(args) }

    private val binding by viewBinding(FragmentFormAddAddressBinding::bind)
    private val args: FormAddAddressFragmentArgs by navArgs()
    private val currentFocus: View?
        get() = requireActivity().currentFocus

    /**
     * The keyboard is hidden before super.onDestroyView, while the view still exists.
     */
    override fun onDestroyView() {
        hideKeyboardInFragment()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout. It is set again each time the view is created.
        setSoftInputMode(this, activity?.window, SoftInputMode.ADJUST_PAN)

        viewModel.state.observe(
            viewLifecycleOwner,
            ::renderState,
        )

        viewModel.events.observe(viewLifecycleOwner) { handleEvents(it) }
    }

    private fun initListeners() {
        with(binding) {
            with(vToolbar) {
                setOnLeftIconClickListener { findNavController().navigateUp() }
            }

            // The inputs are those the list in addressInputsContainerView last handed to the
            // view model; the switch's flag goes with them.
            btnSave.setOnClickListener { viewModel.onSaveClick() }

            svPrimary.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPrimaryChanged(isChecked)
            }
        }
    }

    private fun renderState(viewState: ViewState?) {
        val state = viewState as AddressFormState
        with(binding) {
            svPrimary.isChecked = state.isPrimary

            with(btnSave) {
                // Save is enabled only once the inputs hold an address and a name that are not
                // blank and differ from the address being edited.
                val enableButton = state.canSave
                isEnabled = enableButton
                setBackgroundResource(
                    if (enableButton) {
                        R.drawable.button_active_mid_radius
                    } else {
                        R.drawable.button_inactive_mid_radius
                    }
                )
            }
        }
    }

    private fun handleEvents(events: Provider) {
        when (events) {
            // The view model opens on the address to edit (null for a new one): the list of
            // inputs is shown with it, once; the input screens replace it in the same container.
            is AddressAction ->
                if (childFragmentManager.findFragmentById(R.id.addressInputsContainerView) == null) {
                    childFragmentManager.commit {
                        replace(R.id.addressInputsContainerView, AddressInputsFragment().apply {
                            arguments = bundleOf("addressModel" to events.model)
                        })
                    }
                }

            // Saved: back to the list of addresses.
            is EmptyAction -> findNavController().navigateUp()

            else -> {}
        }
    }
}
