/*
 * Inflates the cancel-order item layout into its view binding, passing the inflater, the optional
 * parent and the attach flag straight through.
 */
package cancelorder

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemCancelOrderBinding

internal object CancelOrderBindingInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemCancelOrderBinding> {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ItemCancelOrderBinding.inflate(inflater, parent, attachToParent)
}
