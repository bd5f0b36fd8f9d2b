/*
 * Rebuilds the tile screen's arguments from a Bundle, requiring a non-null TileAction under the
 * key "tile" and throwing instead of returning a partial object.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.lanlalix.domain.entity.order.tiles.TileAction

data class TileActionFragmentArgs(
        val tile: TileAction
    ) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TileActionFragmentArgs {
            // Set before reading so the Bundle can restore the app's own classes when it unparcels
            // the stored value.
            bundle.classLoader = TileActionFragmentArgs::class.java.classLoader
            val __tile: TileAction?
            if (bundle.containsKey("tile")) {

                // This tests the TileAction class, not the stored value; if the key holds some
                // other type, the cast below throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(TileAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(TileAction::class.java)
                ) {

                    __tile = bundle.get("tile") as TileAction?
                } else {
                    throw UnsupportedOperationException(TileAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__tile == null) {
                    throw IllegalArgumentException("Argument \"tile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tile\" is missing and does not have an android:defaultValue")
            }
            return TileActionFragmentArgs(__tile)
        }
    }
}
