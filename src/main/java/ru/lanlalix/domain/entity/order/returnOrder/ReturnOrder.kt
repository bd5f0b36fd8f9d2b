/*
 * Holds one return order (id, track, name and ReturnStatus) and supports value equality and
 * parcelling. Equality, hashing and toString all cover the same four fields. writeToParcel emits
 * the status first, then orderId, track and name, and reading is delegated to the
 * DispatchingCreator set in CREATOR.
 */
package ru.lanlalix.domain.entity.order.returnOrder

import android.os.Parcel
import android.os.Parcelable

import app.parcel.DispatchingCreator

class ReturnOrder(
    val orderId: String,
    val track: String,
    val name: String,
    val status: ReturnStatus
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReturnOrder) {
            return false
        }
        // The status cases are objects without their own equals, so this is an identity check.
        if (status != other.status) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (track != other.track) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with multiplier 31, so equal orders get
        // equal hashes.
        var result = status.hashCode()
        result = result * 31 + orderId.hashCode()
        result = result * 31 + track.hashCode()
        return result * 31 + name.hashCode()
    }

    override fun toString() =
        "ReturnOrder(status=$status, orderId=$orderId, track=$track, name=$name)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(status, flags)
        dest.writeString(orderId)
        dest.writeString(track)
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnOrder> =
            DispatchingCreator(19) as Parcelable.Creator<ReturnOrder>
    }
}
