/*
 * Inflates the tile-order item layout into ItemTileOrderBinding, passing the inflater, the
 * optional parent and the attach flag through unchanged.
 */
package obreto

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemTileOrderBinding

internal object TileOrderBindingInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemTileOrderBinding> {

    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemTileOrderBinding.inflate(inflater, parent, attachToParent)
}
