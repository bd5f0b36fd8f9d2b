/*
 * Describes the navigation step from the map screen into the courier-call graph. It packs the
 * order id, available operations, courier info and address into an argument bundle. Each of the
 * three object arguments is stored as Parcelable when its class implements that interface,
 * otherwise as Serializable; if it is neither, building the bundle fails. Equality, hashCode and
 * toString cover all four fields.
 */
package zenmeVel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import ru.lanlalix.recipient.R

class ActionZenmeVelMapFragmentToCourierCallNestedGraph(
    val orderId: String,
    val availableOperations: AvailableOperations,
    val courierInfo: CourierInfo,
    val address: OrderAddress
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ActionZenmeVelMapFragmentToCourierCallNestedGraph) {
            return availableOperations == other.availableOperations &&
                address == other.address &&
                courierInfo == other.courierInfo &&
                orderId == other.orderId
        }
        return false
    }

    override val actionId: Int
        get() = R.id.action_zenmeVelMapFragment_to_courier_call_nested_graph

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is on the declared class, not on the runtime object, so every instance
            // takes the same branch. A type that is both Parcelable and Serializable is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
                bundle.putParcelable("availableOperations", availableOperations as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AvailableOperations::class.java)) {
                bundle.putSerializable("availableOperations", availableOperations as Serializable)
            } else {
                // This is thrown from the arguments getter, so the failure shows up only when the
                // bundle is read, for example when navigating, and not when the action is
                // constructed.
                throw UnsupportedOperationException(AvailableOperations::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(OrderAddress::class.java)) {
                bundle.putParcelable("address", address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderAddress::class.java)) {
                bundle.putSerializable("address", address as Serializable)
            } else {
                throw UnsupportedOperationException(OrderAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CourierInfo::class.java)) {
                bundle.putParcelable("courierInfo", courierInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CourierInfo::class.java)) {
                bundle.putSerializable("courierInfo", courierInfo as Serializable)
            } else {
                throw UnsupportedOperationException(CourierInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys used here are the argument names. Changing one breaks any reader that looks
            // the value up under the old key.
            bundle.putString("orderId", orderId)
            return bundle
        }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal actions always hash alike.
        // With field hashes a, b, c and d, the result is ((a*31+b)*31+c)*31+d.
        var result = availableOperations.hashCode()
        result = result * 31 + address.hashCode()
        result = result * 31 + courierInfo.hashCode()
        result = result * 31 + orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionZenmeVelMapFragmentToCourierCallNestedGraph(availableOperations=" + availableOperations +
            ", address=" + address + ", courierInfo=" + courierInfo + ", orderId=" + orderId + ")"
    }
}
