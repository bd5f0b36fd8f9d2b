/*
 * Modes 0 and 1 both send a new EditNameAction to the fragment's view model; any other mode casts
 * its argument to EditNameAction, throwing ClassCastException otherwise, then calls f on the
 * fragment's NavController.
 */
package app.profile.name

import ru.lanlalix.features.profile.edit.EditNameFragment

class EditNameCallback(
    val fragment: EditNameFragment,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                fragment.viewModel
                    .sendAction(EditNameAction())
            }

            1 -> {
                fragment.viewModel
                    .sendAction(EditNameAction())
            }
            else -> {
                t as EditNameAction
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .f()
            }
        }
    }
}
