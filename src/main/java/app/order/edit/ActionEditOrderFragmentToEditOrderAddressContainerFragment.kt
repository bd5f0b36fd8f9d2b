package app.order.edit

import android.os.Bundle
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

/**
 * equals, hashCode and toString are written out because tabs is an array, and an array's own
 * equality is by reference.
 */
data class ActionEditOrderFragmentToEditOrderAddressContainerFragment(
    val orderId: String,
    val tabs: Array<EditOrderAddressContainerFragment.AddressEditTab>,
    val hasFieldsForChanges: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_editOrderFragment_to_editOrderAddressContainerFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // Keys are the argument names "orderId", "tabs" and "hasFieldsForChanges". A key renamed
        // here must also change where the bundle is read.
        result.putParcelableArray("tabs", this.tabs)
        result.putBoolean("hasFieldsForChanges", this.hasFieldsForChanges)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionEditOrderFragmentToEditOrderAddressContainerFragment

        if (orderId != other.orderId) return false
        // Tabs are compared by content, as hashCode and toString also use the array content.
        if (!tabs.contentEquals(other.tabs)) return false
        if (hasFieldsForChanges != other.hasFieldsForChanges) return false
        return true
    }

    /**
     * This uses the data-class scheme with a multiplier of 31. Instances that are equal have equal
     * array content, so they always get the same hash.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + tabs.contentHashCode()
        result = 31 * result + hasFieldsForChanges.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEditOrderFragmentToEditOrderAddressContainerFragment(orderId=$orderId, " +
            "tabs=${tabs.contentToString()}, hasFieldsForChanges=$hasFieldsForChanges)"
    }
}
