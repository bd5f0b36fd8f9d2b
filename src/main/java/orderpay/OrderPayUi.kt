package orderpay

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemOrdersTileHolderBinding

/**
 * The tiles row of the orders list (the tiles to pay, rate or return orders and the promos, above
 * a tab's orders): the list's row delegate is built from [diffItemCallback], which inflates the
 * row, a list of its own in which tiles.TileAdapter lays the tiles across.
 */
class OrderPayUi {

    companion object {
        /** Inflates the tiles row. */
        val diffItemCallback: (LayoutInflater, ViewGroup?, Boolean) -> ItemOrdersTileHolderBinding =
            ItemOrdersTileHolderBinding::inflate
    }
}
