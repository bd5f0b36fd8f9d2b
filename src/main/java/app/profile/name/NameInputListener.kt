/*
 * Handles a text change in one of the two name fields: mode 0 treats the new text as the last
 * name, and any other mode treats it as the first name. Each branch calls setVisibleIf on that
 * field's clear icon with whether the text is non-empty. It then passes both names to updateName,
 * reading the other name straight from its input view.
 */
package app.profile.name

import app.ui2.PreferenceProperty
import ru.lanlalix.databinding.FragmentEditNameBinding
import ru.lanlalix.features.profile.edit.EditNameFragment

class NameInputListener(
    val binding: FragmentEditNameBinding,
    val fragment: EditNameFragment,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // A non-String value throws ClassCastException.
        val text = value as String
        when (mode) {
            0 -> {
                val ivLastNameClear = binding.ivLastNameClear
                PreferenceProperty.setVisibleIf(ivLastNameClear, text.length > 0)
                fragment.viewModel
                    .updateName(
                        first = binding
                            .inputFirstName
                            .text
                            .toString(),
                        last = text
                    )
            }
            else -> {
                val ivFirstNameClear = binding.ivFirstNameClear
                PreferenceProperty.setVisibleIf(ivFirstNameClear, text.length > 0)
                fragment.viewModel
                    .updateName(
                        first = text,
                        last = binding
                            .inputLastName
                            .text
                            .toString()
                    )
            }
        }
    }
}
