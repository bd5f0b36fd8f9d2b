/*
 * Parcelable holder of a name, an order id and a pending-status check flag.
 */
package ru.lanlalix.domain.entity.order.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDialogData(
    val name: String,
    val orderId: String,
    val checkPendingStatus: Boolean
) : Parcelable
