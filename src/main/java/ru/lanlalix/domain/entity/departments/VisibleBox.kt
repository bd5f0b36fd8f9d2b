/*
 * Map box edge coordinates that parcel as four doubles in left, top, right, bottom order.
 */
package ru.lanlalix.domain.entity.departments

import android.os.Parcel
import android.os.Parcelable
import departmentparcel.DepartmentParcelCreator

data class VisibleBox(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double
) : Parcelable {
    /**
     * An edge of exactly 0.0 counts as unset, so VisibleBox(0.0, 55.8, 37.7, 55.7).isComplete() is
     * false.
     */
    fun isComplete() = left != .0 && top != .0 && right != .0 && bottom != .0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeDouble(this.left)
        dest.writeDouble(this.top)
        dest.writeDouble(this.right)
        dest.writeDouble(this.bottom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisibleBox> = DepartmentParcelCreator(27)
    }
}
