/*
 * Inflates the cancel-order title item layout into its view binding; the parent may be null and
 * the attach flag is passed through unchanged.
 */
package cancelorder

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemCancelOrderTitleBinding

internal object CancelOrderTitleBindingInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemCancelOrderTitleBinding> {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = ItemCancelOrderTitleBinding.inflate(inflater, parent, attachToParent)
}
