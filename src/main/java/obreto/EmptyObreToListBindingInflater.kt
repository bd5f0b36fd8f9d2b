/*
 * Inflates the empty-list item layout into its view binding, passing the inflater, the optional
 * parent and the attach flag through unchanged.
 */
package obreto

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemEmptyObreToListBinding

internal object EmptyObreToListBindingInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemEmptyObreToListBinding> {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ItemEmptyObreToListBinding.inflate(inflater, parent, attachToParent)
}
