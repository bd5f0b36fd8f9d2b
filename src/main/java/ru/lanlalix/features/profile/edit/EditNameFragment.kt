/*
 * Edits the user's first and last name: both fields start from navigation arguments, and each edit
 * goes to EditNameViewModel, which enables Save and emits events. Any event pops the back stack.
 * The view model is created lazily with the same names as a first-to-last pair. The keyboard opens
 * on the first-name field and is hidden when the view is destroyed.
 */
package ru.lanlalix.features.profile.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.presentation.BaseLoadingFragment
import androidx.core.content.ContextCompat
import app.profile.name.EditNameFragmentArgs
import app.profile.name.EditNameViewModel
import extensions.addBackPressedCallback
import extensions.hideKeyboard as hideKeyboardInFragment
import keyboard.SoftInputMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.view.inputmethod.InputMethodManager
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentEditNameBinding
import ru.lanlalix.recipient.R
import softinput.setSoftInputMode
import by.kirich1409.viewbindingdelegate.viewBinding

class EditNameFragment : BaseLoadingFragment<EditNameViewModel>() {

    private val binding by viewBinding(FragmentEditNameBinding::bind)
    /**
     * The arguments are parsed on first access and then cached; requireArguments throws if no
     * bundle was passed.
     */
    private val argsViewModel: NavArgsLazy<EditNameFragmentArgs> =
        NavArgsLazy(EditNameFragmentArgs::class) { requireArguments() }
    /**
     * This lazy is unsynchronized and is read from main-thread lifecycle and click callbacks.
     */
    override val viewModel: EditNameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            ownerProducer = { this },
            parameters = { parametersOf(argsViewModel.value.firstName to argsViewModel.value.lastName) },
        )
    }

    override val layoutId: Int = R.layout.fragment_edit_name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambda reads viewModel only when back is pressed, so the view model is not created
        // during attach.
        addBackPressedCallback { viewModel.onBackClick() }
    }

    override fun onDestroyView() {
        // This runs before super while the view still exists, so the keyboard does not linger
        // after leaving the screen.
        hideKeyboardInFragment()
        super.onDestroyView()
    }

    override fun showNoConnection(isConnectionLost: Boolean) {
        binding.vEditToolbar.setNoConnection(isConnectionLost)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Only the first-name field below requests focus and the keyboard.
            setupEditableField(
                inputLastName,
                argsViewModel.value.lastName,
                false,
                onChanged = { text ->
                    ivLastNameClear.isVisible = text.isNotEmpty()
                    viewModel.onLastNameChanged(text)
                },
                ivLastNameClear,
                onClear = { it.setText("") }
            )
            setupEditableField(
                inputFirstName,
                argsViewModel.value.firstName,
                true,
                onChanged = { text ->
                    ivFirstNameClear.isVisible = text.isNotEmpty()
                    viewModel.onFirstNameChanged(text)
                },
                ivFirstNameClear,
                onClear = { it.setText("") }
            )

            vEditToolbar.setOnLeftIconClickListener { viewModel.onBackClick() }
            btnSave.setOnClickListener { viewModel.onSaveClick() }
            viewModel.saveEnabled.observe(viewLifecycleOwner) { btnSave.isEnabled = it }
            viewModel.events.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            // ADJUST_PAN pans the window so the focused field stays above the keyboard.
            setSoftInputMode(this@EditNameFragment, activity?.window, SoftInputMode.ADJUST_PAN)
        }
    }

    fun setupEditableField(
        input: AppCompatEditText,
        value: String?,
        requestFocus: Boolean,
        onChanged: (String) -> Unit,
        clearIcon: AppCompatImageView,
        onClear: (AppCompatEditText) -> Unit,
    ) {
        // The text is set before the listener is attached, so the initial value never reaches
        // onChanged or the view model.
        input.setText(value)
        if (requestFocus) {
            input.requestFocus()
            // The call is posted so it runs once the field is attached and focused; an earlier
            // showSoftInput call may be ignored.
            input.post { ContextCompat.getSystemService(input.context, InputMethodManager::class.java)?.showSoftInput(input, 0) }
        }
        input.doAfterTextChanged { onChanged(it.toString()) }
        // Clearing through setText("") fires the text listener, so onChanged receives "" and the
        // fragment's handlers hide the icon and report an empty name.
        clearIcon.setOnClickListener { onClear(input) }
    }
}
