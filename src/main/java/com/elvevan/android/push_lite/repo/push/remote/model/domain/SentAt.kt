/*
 * Wraps a send time in milliseconds as a Parcelable so it can travel in an Intent or Bundle. Only
 * the single long is written and read back, so the write and read order always match.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

import android.os.Parcel
import android.os.Parcelable

data class SentAt(
    val millis: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(millis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SentAt> {
            override fun createFromParcel(parcel: Parcel): SentAt = SentAt(parcel.readLong())
            override fun newArray(size: Int): Array<SentAt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
