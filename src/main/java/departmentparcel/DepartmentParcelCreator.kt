package departmentparcel

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.entity.departments.VisibleBox

/**
 * One creator for the department map's Parcelable values, chosen by [kind]: 26 is [LatLon], 27 is
 * [VisibleBox]. Each reads the doubles in the order its writeToParcel wrote them.
 */
class DepartmentParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        26 -> LatLon(parcel.readDouble(), parcel.readDouble())
        27 -> VisibleBox(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        else -> throw IllegalArgumentException("No department parcel of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        26 -> arrayOfNulls<LatLon>(size)
        27 -> arrayOfNulls<VisibleBox>(size)
        else -> throw IllegalArgumentException("No department parcel of kind $kind")
    } as Array<T?>
}
