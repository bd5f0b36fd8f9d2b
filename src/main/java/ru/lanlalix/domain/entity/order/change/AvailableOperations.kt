/*
 * Holds the change permissions for an order, with two flags derived for the courier call dialog.
 * It parcels as eight ints of 1 or 0 followed by a nullable message. The shared EMPTY value grants
 * nothing.
 */
package ru.lanlalix.domain.entity.order.change

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

data class AvailableOperations(
    val canCancelOrder: Boolean,
    val canChangeDate: Boolean,
    val canChangeDepartment: Boolean,
    val canChangeAddress: Boolean,
    val canChangeExtraData: Boolean,
    val canChangeConsignee: Boolean,
    val canChangeConsigneeContact: Boolean,
    val canChangeConsigneeContactPhone: Boolean,
    val messageChangeDepartment: String?
) : Parcelable {

    /**
     * Whether the order is past cancelling (the courier call dialog then offers no cancel): it can
     * no longer be cancelled.
     */
    val isRestoreAllowed: Boolean get() = !canCancelOrder

    /** Whether the courier call dialog offers changing the delivery address. */
    val isEditable: Boolean get() = canChangeAddress

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flags go out in declaration order as 1 or 0, and the creator has to read them back in
        // the same order.
        dest.writeInt(if (canCancelOrder) 1 else 0)
        dest.writeInt(if (canChangeDate) 1 else 0)
        dest.writeInt(if (canChangeDepartment) 1 else 0)
        dest.writeInt(if (canChangeAddress) 1 else 0)
        dest.writeInt(if (canChangeExtraData) 1 else 0)
        dest.writeInt(if (canChangeConsignee) 1 else 0)
        dest.writeInt(if (canChangeConsigneeContact) 1 else 0)
        dest.writeInt(if (canChangeConsigneeContactPhone) 1 else 0)
        // Parcel.writeString accepts null, so an absent message survives the round trip.
        dest.writeString(messageChangeDepartment)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableOperations> = DispatchingCreator(11) as Parcelable.Creator<AvailableOperations>

        /**
         * With every flag false, EMPTY gives isRestoreAllowed true, isEditable false and no
         * department message.
         */
        val EMPTY = AvailableOperations(
            canCancelOrder = false,
            canChangeDate = false,
            canChangeDepartment = false,
            canChangeAddress = false,
            canChangeExtraData = false,
            canChangeConsignee = false,
            canChangeConsigneeContact = false,
            canChangeConsigneeContactPhone = false,
            messageChangeDepartment = null
        )
    }
}
