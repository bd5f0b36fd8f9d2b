package parcels

import android.os.Parcel
import android.os.Parcelable
import ru.velrovio.edit_card.editcard.`CvcEditText$CvcBaseState`
import ru.velrovio.edit_card.editcard.`DateEditText$DateBaseState`

/**
 * Reads a card-editor field's saved state back from a parcel, the state chosen by [kind]: 13 a CVC
 * field's (`CvcEditText$CvcBaseState`), 14 an expiry-date field's (`DateEditText$DateBaseState`).
 * Each state's own fields follow the view's state, read in the order its writeToParcel writes them.
 */
class StateCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    init {
        require(kind == 13 || kind == 14) { "No card-editor state of kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        13 -> `CvcEditText$CvcBaseState`(parcel).apply {
            cvcValue = parcel.readInt()
            focused = parcel.readInt() != 0
        }
        else -> `DateEditText$DateBaseState`(parcel).apply {
            dateValue = parcel.readInt()
            hasDay = parcel.readInt() != 0
            hasMonth = parcel.readInt() != 0
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        13 -> arrayOfNulls<`CvcEditText$CvcBaseState`>(size)
        else -> arrayOfNulls<`DateEditText$DateBaseState`>(size)
    } as Array<T?>
}
