/*
 * Inflates the promo item layout into ItemPromoBinding, passing the inflater, the optional parent
 * and the attach flag straight through.
 */
package obreto

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemPromoBinding

internal object PromoBindingInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemPromoBinding> {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ItemPromoBinding.inflate(inflater, parent, attachToParent)
}
