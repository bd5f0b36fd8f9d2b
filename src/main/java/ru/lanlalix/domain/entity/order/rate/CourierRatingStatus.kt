/*
 * Models a courier rating state as a sealed set of parcelable cases: the singletons Available and
 * Unavailable, and Done, which carries a rating. Each case writes exactly one int, and the creator
 * class it holds in CREATOR reads that int back.
 */
package ru.lanlalix.domain.entity.order.rate

import android.os.Parcel
import android.os.Parcelable

sealed class CourierRatingStatus : Parcelable {
    object Available : CourierRatingStatus() {

        @JvmField
        val CREATOR: Parcelable.Creator<Available> = AvailableRatingStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int that the matching creator reads and discards.
            dest.writeInt(1)
        }
    }

    class Done(
        val rating: Int
    ) : CourierRatingStatus() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the rating is written, and DoneRatingStatusCreator reads it back.
            dest.writeInt(rating)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Done> = DoneRatingStatusCreator()
        }
    }

    object Unavailable :  CourierRatingStatus() {

        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> = UnavailableRatingStatusCreator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
