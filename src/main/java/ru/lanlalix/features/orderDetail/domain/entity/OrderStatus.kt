/*
 * Holds one status entry of an order and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the six fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together. equals and hashCode compare the same
 * six fields, which gives value semantics like a data class.
 */
package ru.lanlalix.features.orderDetail.domain.entity

import android.os.Parcel
import android.os.Parcelable

class OrderStatus(
    @JvmField val id: Long,
    @JvmField val date: String,
    @JvmField val name: String,
    @JvmField val isViewed: Boolean,
    @JvmField val time: String,
    @JvmField val pointCity: String
) : Parcelable {

    /**
     * Two statuses are equal only when all six fields match; hashCode below uses the same fields,
     * so equal objects hash alike in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStatus) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (name != other.name) return false
        if (isViewed != other.isViewed) return false
        if (time != other.time) return false
        if (pointCity != other.pointCity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + pointCity.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderStatus(id=$id, date=$date, name=$name, isViewed=$isViewed, time=$time, pointCity=$pointCity)"
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            // Reads the fields in exactly the order writeToParcel writes them. A null string read
            // back becomes empty, and isViewed is true only for a stored 1.
            return OrderStatus(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() == 1,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(date)
        dest.writeString(name)
        dest.writeInt(if (isViewed) 1 else 0)
        dest.writeString(time)
        dest.writeString(pointCity)
    }

    override fun describeContents(): Int = 0

}
