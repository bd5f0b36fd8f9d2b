/*
 * Navigation directions to the tile action screen, carrying the TileAction under the "tile" key.
 */
package app.orders2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

class TileActionNavAction(val tile: TileAction) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_myOrdersContainerFragment_to_tileActionFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The type is checked at runtime each time arguments is read. Parcelable is tried first,
        // so a type that implements both is stored as a Parcelable. When neither applies, the
        // exception comes on reading arguments, not on construction.
        if (Parcelable::class.java.isAssignableFrom(TileAction::class.java)) {
            bundle.putParcelable("tile", tile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TileAction::class.java)) {
            bundle.putSerializable("tile", tile as Serializable)
        } else {
            throw UnsupportedOperationException(TileAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Equality and hash delegate entirely to tile, so they follow TileAction's own equals and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileActionNavAction) return false

        return this.tile == other.tile
    }

    override fun hashCode(): Int {
        return tile.hashCode()
    }

    override fun toString(): String {
        return "ActionMyOrdersContainerFragmentToTileActionFragment(tile=${tile})"
    }
}
