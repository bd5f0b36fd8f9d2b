/*
 * Handles a tap on a dropdown row: the constructor's kind decides how owner, items and anchor are
 * cast, the tapped item goes to the owner's view model, and then the anchor is tidied. Owner,
 * items and anchor must match the types the kind expects, or the casts throw ClassCastException.
 */
package app.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.deleteaccount.SetPhoneMask as SetPhoneMaskAction
import app.region.model.City
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import app.ui2.PreferenceProperty

// kind 0 picks a city suggestion, any other kind picks a country code
class DropdownItemClickListener(
    private val owner: Fragment,
    private val items: List<*>,
    private val anchor: Any,
    private val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val fragment = owner as ReturnOrderInputsFragment
                val cityInput = anchor as MaterialAutoCompleteTextView
                // position indexes items directly, so this list must be the same one that backs
                // the dropdown's adapter.
                fragment.viewModel.city = items[position] as City
                PreferenceProperty.hideKeyboardFor(cityInput)
            }

            else -> {
                val dialog = owner as DeleteAccountBottomDialog
                val popup = anchor as ListPopupWindow
                // The picked CountryCode is sent as a SetPhoneMask action, and the popup is then
                // dismissed so it closes after one pick.
                dialog.viewModel.dispatch(SetPhoneMaskAction(items[position] as CountryCode))
                popup.dismiss()
            }
        }
    }

}
