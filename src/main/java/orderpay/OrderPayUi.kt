package orderpay

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemOrdersTileBinding

/**
 * The pay row of the orders list (a PAY_ORDER tile: its picture, title and amount due): the list's
 * row delegate is built from [diffItemCallback], which inflates the row's binding.
 */
class OrderPayUi {

    companion object {
        /** Inflates the pay row, a tile card with its picture, title and amount. */
        val diffItemCallback: (LayoutInflater, ViewGroup?, Boolean) -> ItemOrdersTileBinding =
            ItemOrdersTileBinding::inflate
    }
}
