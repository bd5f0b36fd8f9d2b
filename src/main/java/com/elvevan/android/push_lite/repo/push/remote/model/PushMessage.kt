/*
 * A push message that Android can pass through a Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator reads them back in that same order with matching types. Any change to
 * the fields must be made the same way in both places. The CREATOR field in the companion object
 * is where Android's Parcelable machinery finds the Creator.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import android.os.Parcel
import android.os.Parcelable

data class PushMessage(
    val fullMessage: String?,
    val messageId: String,
    val read: Boolean,
    val secured: Boolean,
    val sentAt: Long,
    val sessionKey: String?,
    val shortMessage: String,
    val pushAttributes: Map<String, String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullMessage)
        parcel.writeString(messageId)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeInt(if (secured) 1 else 0)
        parcel.writeLong(sentAt)
        parcel.writeString(sessionKey)
        parcel.writeString(shortMessage)
        // A marker int comes first: 0 means no map; 1 is followed by the entry count and then
        // key/value pairs. For example, {"a" to "b"} is written as 1, 1, "a", "b".
        if (pushAttributes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pushAttributes.size)
            pushAttributes.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    class Creator : Parcelable.Creator<PushMessage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PushMessage = PushMessage(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written; the entries are
                // read as nullable and then cast without a check.
                val map = LinkedHashMap<String?, String?>(count)
                repeat(count) {
                    map[parcel.readString()] = parcel.readString()
                }
                map as Map<String, String>
            }
        )

        /**
         * Used when Android builds arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PushMessage?> =
            Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = Creator()
    }
}
