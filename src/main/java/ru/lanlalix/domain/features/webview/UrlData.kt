/*
 * Holds a URL and an external flag and writes them to a Parcel as a string, then the flag as 1 or
 * 0.
 */
package ru.lanlalix.domain.features.webview

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedParcelCreator

class UrlData(val url: String, val external: Boolean) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<UrlData> = IndexedParcelCreator(9) as Parcelable.Creator<UrlData>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator has to read the URL first, then the int.
        dest.writeString(this.url)
        dest.writeInt(if (this.external) 1 else 0)
    }
}
