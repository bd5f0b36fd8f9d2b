/*
 * Opens an input screen for one field of the address form. The screen is AddressInputFragment when
 * useFirstForm is set, and otherwise AddAddressInputFragment with the given inputType. The field's
 * hint and current text are passed along, and the new fragment slides in over 200 ms. The field is
 * used as a shared element, its transition name taken from its view id. The transaction goes onto
 * the back stack, so Back returns to the form.
 */
package app.address.form

import android.transition.Slide
import android.view.View
import android.widget.EditText
import address.input.AddressInputFragment
import address.input.ui.AddAddressInputFragment
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType
import ru.lanlalix.recipient.R

class SharedElementClickListener(
    val fragment: AddressInputsFragment,
    val editText: EditText,
    val useFirstForm: Boolean,
    val inputType: InputType
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nextFragment = run {
            val currentValue = editText.text.toString()
            // Kotlin's toString on a null hint gives the text "null", so a field without a hint
            // passes that text on.
            val hint = (editText.hint as CharSequence?).toString()
            if (useFirstForm) {
                val inputFragment = AddressInputFragment()
                inputFragment.hint = hint
                inputFragment.currentValue = currentValue
                inputFragment
            } else {
                val inputFragment = AddAddressInputFragment()
                inputFragment.hint = hint
                inputFragment.currentValue = currentValue
                inputFragment.inputType = inputType
                inputFragment
            }
        }
        nextFragment.enterTransition = Slide().setDuration(200L)

        with(fragment.parentFragmentManager.beginTransaction()) {
            with(editText) {
                // The transition name must equal the name given to addSharedElement; a field with
                // id 42, for example, gets "42" in both places.
                transitionName = id.toString()
            }
            addSharedElement(
                editText,
                editText.id.toString()
            )
            // The back-stack entry is named after the opened screen's class, such as
            // "AddressInputFragment".
            addToBackStack(nextFragment.javaClass.simpleName)
            // The new screen takes the place of whatever addressInputsContainerView holds.
            replace(
                R.id.addressInputsContainerView,
                nextFragment,
                null
            )
            commit()
        }
    }
}
