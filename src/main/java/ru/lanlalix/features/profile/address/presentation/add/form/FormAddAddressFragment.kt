package ru.lanlalix.features.profile.address.presentation.add.form

import address.presentation.AddressFormViewModel
import addressform.FormAddAddressFragmentArgs
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import keyboard.hideKeyboardInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.presentation.BaseLoadingFragment
import ru.lanlalix.databinding.FragmentFormAddAddressBinding
import ru.lanlalix.recipient.R
import screen.setSoftInputMode
import softinput.SoftInputMode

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
        setSoftInputMode(activity?.window, SoftInputMode.ADJUST_PAN)

        viewModel.state.observe(
            viewLifecycleOwner,
            ::renderState,
        )

        viewModel.events.observe(viewLifecycleOwner) { handleEvents(it) }
    }

    private fun initListeners() {
        with(binding) {
            with(rootView) {
                setOnLeftIconClickListener { actionsConsumer(FormAddressAction.Back) }
            }

            // Clearing entry-code focus is requested before SaveAddress, so that action reaches
            // actionsConsumer first.
            btnSave.setOnClickListener {
                requireView()
                    .findViewById<EditText>(flatEntryCode.getCurrentFocus())
                    .apply { actionsConsumer(FormAddressAction.ClearEntryCodeFocus) }

                actionsConsumer(
                    FormAddressAction.SaveAddress(
                        addressName = flatName.getValue(),
                        entrance = flatEntrance.getValue(),
                        floor = flatFloor.getValue(),
                        entryCode = flatEntryCode.getValue(),
                        isPrimary = svPrimary.isChecked,
                        note = fieldNote.getValue(),
                    )
                )
            }

            svPrimary.setOnCheckedChangeListener { _, isChecked ->
                actionsConsumer(FormAddressAction.ToggleIsPrimary(isChecked))
            }
        }
    }

    private fun renderState(state: FormAddressState) {
        with(binding) {
            with(flatAddress) {
                setValue(state.address?.address.orEmpty())
                setClickable(state.isAddressClickable)
            }

            // Blank name, entrance and note values from state do not overwrite what is already in
            // the fields.
            if (state.addressName.isNotBlank()) {
                flatName.setValue(state.addressName)
            }

            if (state.addressEntrance.isNotBlank()) {
                flatEntrance.setValue(state.addressEntrance)
            }

            // A floor of 0 is never written into the field, so state cannot show floor zero.
            if (state.addressFloor != 0) {
                flatFloor.setValue(state.addressFloor.toString())
            }

            // Unlike the other fields, the entry code is always written, even when it is empty.
            flatEntryCode.setValue(state.addressEntryCode)

            if (state.addressNote.isNotBlank()) {
                fieldNote.setValue(state.addressNote)
            }

            with(btnSave) {
                // Save is enabled only once an address is chosen and the name is non-empty. A name
                // of only spaces passes here, though the isNotBlank check above would not write it
                // into the field.
                val enableButton = state.address != null && state.addressName.isNotEmpty()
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

    private fun handleEvents(events: FormAddressEvent) {
        when (events) {
            is FormAddressEvent.ClearEntryCodeFocus ->
                with(binding) {
                    requireView()
                        .findViewById<EditText>(flatEntryCode.getCurrentFocus())
                        .clearFocus()
                }

            is FormAddressEvent.CurrentFocus -> {
                // This clears focus on whatever view the activity has focused, not only this
                // form's fields. Nothing happens when no view is focused.
                currentFocus?.clearFocus()
            }

            is FormAddressEvent.ClearNameFocus ->
                with(binding) {
                    requireView()
                        .findViewById<EditText>(flatName.getCurrentFocus())
                        .clearFocus()
                }

            else -> {}
        }
    }
}
