/*
 * Navigation directions from the order detail screen to the payment bottom dialog, carrying one
 * PaymentDialogData. Equality and the hash code depend only on dialogData, so two actions with
 * equal data are interchangeable.
 */
package orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.recipient.R

public class PaymentDialogAction(
  public val dialogData: PaymentDialogData
) : NavDirections {

  /**
   * Each read builds a new Bundle holding dialogData under the same key, which the destination
   * must use to read it back.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is preferred over Serializable; a data class implementing neither makes reading
    // arguments throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(PaymentDialogData::class.java)) {
      result.putParcelable("dialogData", this.dialogData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentDialogData::class.java)) {
      result.putSerializable("dialogData", this.dialogData as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentDialogData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override val actionId: Int get() = R.id.action_orderDetailFragment_to_paymentBottomDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentDialogAction) return false
    if (this.dialogData != other.dialogData) return false
    return true
  }

  override fun hashCode(): Int {
    return dialogData.hashCode()
  }

  override fun toString(): String {
    return "ActionOrderDetailFragmentToPaymentBottomDialog(dialogData=${this.dialogData})"
  }
}
