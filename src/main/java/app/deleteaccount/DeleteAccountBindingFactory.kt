/*
 * Binds the delete-account dialog layout to a fragment's existing view. requireView throws if the
 * fragment has no view yet.
 */
package app.deleteaccount

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.DialogBottomDeleteAccountBinding

/**
 * Фабрика для viewBinding'а.
 */
class DeleteAccountBindingFactory : (Fragment) -> DialogBottomDeleteAccountBinding {
    override fun invoke(fragment: Fragment): DialogBottomDeleteAccountBinding {
        return DialogBottomDeleteAccountBinding.bind(fragment.requireView())
    }

}
