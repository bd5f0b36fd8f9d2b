package savedstate

import android.os.Parcel
import android.os.Parcelable
import ru.velrovio.edit_card.editcard.`CardActionButton$ActionButtonBaseState`

/**
 * Reads a card-editor button's saved state back from a parcel: [kind] 1, the only one, is
 * `CardActionButton$ActionButtonBaseState`, whose `checked` flag follows the view's state. The
 * state's own constructor reads the view's state, so the class loader given is not needed.
 */
class ClassLoaderStateCreator<T>(kind: Int) : Parcelable.ClassLoaderCreator<T> {

    init {
        require(kind == 1) { "No card-editor button state of kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T =
        `CardActionButton$ActionButtonBaseState`(parcel).apply { checked = parcel.readInt() != 0 } as T

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): T = createFromParcel(parcel)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        arrayOfNulls<`CardActionButton$ActionButtonBaseState`>(size) as Array<T?>
}
