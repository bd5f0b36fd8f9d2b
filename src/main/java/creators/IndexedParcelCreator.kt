package creators

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.domain.features.webview.UrlData

/**
 * The Parcelable creator that parcelable classes name by a [kind]: kind 9 reads a [UrlData] (its
 * url, then its external flag as 1 or 0, as UrlData writes them), the only kind that a class of
 * the app names.
 */
class IndexedParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        9 -> UrlData(parcel.readString().orEmpty(), parcel.readInt() != 0)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        9 -> arrayOfNulls<UrlData>(size)
        else -> arrayOfNulls(size)
    } as Array<Any?>
}
