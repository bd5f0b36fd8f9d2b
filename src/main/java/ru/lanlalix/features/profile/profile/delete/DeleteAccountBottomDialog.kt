package ru.lanlalix.features.profile.profile.delete

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import app.deleteaccount.DeleteAccountBottomDialogArgs
import app.deleteaccount.DeleteAccountState
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.ResetPhoneInput
import app.deleteaccount.SetPhoneMask
import keyboard.SoftInputMode
import softinput.setSoftInputMode
import app.presentation.ScopedFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import countrypicker.CountryCodePickerPresenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.DialogBottomDeleteAccountBinding
import ru.lanlalix.recipient.R

class DeleteAccountBottomDialog :
    ScopedFragment<DeleteAccountViewModel>() {

    private val page: DeleteAccountBottomDialogArgs by navArgs()

    override val layoutId: Int = R.layout.dialog_bottom_delete_account

    lateinit var presenter: CountryCodePickerPresenter

    private var popupWindow: ListPopupWindow? = null

    private val binding by viewBinding(DialogBottomDeleteAccountBinding::bind)

    /**
     * parametersOf passes the navigation arguments into the Koin factory that builds the view
     * model.
     */
    override val viewModel: DeleteAccountViewModel by viewModel { parametersOf(page) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.RedDimDialog)
        // Expansion waits for the show event so it runs only after the dialog is displayed.
        dialog.setOnShowListener { expandBottomSheet(dialog) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout.
        setSoftInputMode(this, activity?.window, SoftInputMode.ADJUST_PAN)
        binding.apply {
            countrySelectionView.setOnClickListener {
                viewModel.onDeleteClick()
            }
            clearButton.setOnClickListener {
                viewModel.onClearButtonClick()
            }
            submitButton.setOnClickListener {
                viewModel.onSubmitClick(submitButton.text.toString())
            }
            // Each edit tells again whether the phone fills the mask, as the mask watcher did.
            phoneInput.doAfterTextChanged { enableSubmit(viewModel.state.value as DeleteAccountState) }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            (state as DeleteAccountState).let { render(it) }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            // The field starts again from the country's code.
            if (event == ResetPhoneInput) {
                val code = (viewModel.state.value as DeleteAccountState).countryCode?.code?.firstOrNull()
                binding.phoneInput.setText(code.orEmpty())
            }
        }

        viewModel.accountDeleted.observe(viewLifecycleOwner) {
            // A finished deletion closes the whole host activity, not just this dialog.
            requireActivity().finish()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows [state]: the country's mask with no digit typed as the phone field's hint (its slots,
     * `[000]`, as their digits: `+7(000)000-00-00`), the submit button (see [enableSubmit]), and
     * the list of codes while it is open (a pick applies that code's mask).
     */
    private fun render(state: DeleteAccountState) = with(binding) {
        phoneInput.hint = state.countryCode?.phoneMask?.firstOrNull().orEmpty().filterNot { it == '[' || it == ']' }
        enableSubmit(state)
        val codes = state.countryCodes
        if (!state.isCodeListOpen) {
            popupWindow?.dismiss()
            return@with
        }
        popupWindow = (popupWindow ?: ListPopupWindow(requireContext())).apply {
            setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, codes.map { "${it.name} ${it.code.firstOrNull().orEmpty()}" }))
            anchorView = this@with.anchorView
            setOnItemClickListener { _, _, position, _ -> viewModel.dispatch(SetPhoneMask(codes[position])) }
            show()
        }
    }

    /**
     * The submit button is on once the typed phone fills one of the country's masks (as many
     * digits as the mask holds, its code's included), as the first commit's mask watcher handed
     * its "mask filled" to the view model, and off while the deletion runs.
     */
    private fun enableSubmit(state: DeleteAccountState) = with(binding) {
        val digits = phoneInput.text.toString().count(Char::isDigit)
        submitButton.isEnabled = !state.isDeleting && state.countryCode?.phoneMask.orEmpty().any { it.count(Char::isDigit) == digits }
    }
}
