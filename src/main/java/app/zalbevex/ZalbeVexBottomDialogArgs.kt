/*
 * Rebuilds the bottom dialog's four navigation arguments from a Bundle and exposes them as
 * immutable fields. fromBundle reads availableOperations, address, courierInfo and orderId in that
 * order. It throws on the first one that is missing, null, or of a class that is neither
 * Parcelable nor Serializable, so a returned object always has all four set.
 */
package app.zalbevex

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import androidx.navigation.NavArgs

data class ZalbeVexBottomDialogArgs(
  @JvmField
  val orderId: String,
  @JvmField
  val availableOperations: AvailableOperations,
  @JvmField
  val courierInfo: CourierInfo,
  @JvmField
  val address: OrderAddress
) : NavArgs {
  /**
   * Hashes in the order availableOperations, address, courierInfo, orderId; equality remains the
   * data-class comparison of all four fields.
   */
  override fun hashCode(): Int {
    var result = availableOperations.hashCode()
    result = 31 * result + address.hashCode()
    result = 31 * result + courierInfo.hashCode()
    result = 31 * result + orderId.hashCode()
    return result
  }

  override fun toString(): String =
      "ZalbeVexBottomDialogArgs(availableOperations=" + availableOperations + ", address=" + address +
          ", courierInfo=" + courierInfo + ", orderId=" + orderId + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalbeVexBottomDialogArgs {
      // The class loader is set before any value is read, so that Parcelable values stored in the
      // bundle can be recreated with this app's classes.
      bundle.setClassLoader(ZalbeVexBottomDialogArgs::class.java.classLoader)
      val __availableOperations : AvailableOperations?
      if (bundle.containsKey("availableOperations")) {
        // The interface check uses the declared class, so it gives the same answer on every call.
        // A stored value of another type makes the cast throw ClassCastException before the null
        // check is reached.
        if (Parcelable::class.java.isAssignableFrom(AvailableOperations::class.java) ||
            Serializable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
          __availableOperations = bundle.get("availableOperations") as AvailableOperations?
        } else {
          throw UnsupportedOperationException(AvailableOperations::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is refused just like a missing key, only with a
        // different message.
        if (__availableOperations == null) {
          throw IllegalArgumentException("Argument \"availableOperations\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availableOperations\" is missing and does not have an android:defaultValue")
      }
      val __address : OrderAddress?
      if (bundle.containsKey("address")) {
        if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
          __address = bundle.get("address") as OrderAddress?
        } else {
          throw UnsupportedOperationException(OrderAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      val __courierInfo : CourierInfo?
      if (bundle.containsKey("courierInfo")) {
        if (Parcelable::class.java.isAssignableFrom(CourierInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(CourierInfo::class.java)) {
          __courierInfo = bundle.get("courierInfo") as CourierInfo?
        } else {
          throw UnsupportedOperationException(CourierInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__courierInfo == null) {
          throw IllegalArgumentException("Argument \"courierInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courierInfo\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        // getString yields null when the stored value is not a String, so a wrongly typed orderId
        // is reported by the null-value error below.
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes orderId first, unlike the reading order above.
      return ZalbeVexBottomDialogArgs(__orderId, __availableOperations, __courierInfo, __address)
    }
  }
}
