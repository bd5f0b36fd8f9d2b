/*
 * Reads the address container's navigation arguments out of a Bundle. orderId and tabs are
 * required, and a missing key or a null value throws IllegalArgumentException. hasFieldsForChanges
 * falls back to false. Tabs arrive as a Parcelable array and are cast back into the enum.
 */
package ru.lanlalix.features.order.edit.container

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class EditOrderAddressContainerFragmentArgs(
    val orderId: String,
    val tabs: Array<EditOrderAddressContainerFragment.AddressEditTab>,
    val hasFieldsForChanges: Boolean,
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditOrderAddressContainerFragmentArgs {
            // The class loader is set first so the tab parcelables can be unmarshalled into this
            // module's enum.
            bundle.setClassLoader(EditOrderAddressContainerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("tabs")) {
                throw IllegalArgumentException("Required argument \"tabs\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to AddressEditTab, and any element of another type throws
            // ClassCastException.
            val tabs = bundle.getParcelableArray("tabs")?.map { it as EditOrderAddressContainerFragment.AddressEditTab }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"tabs\" is marked as non-null but was passed a null value.")
            // A bundle holding only orderId and tabs gives hasFieldsForChanges = false.
            val hasFieldsForChanges = if (bundle.containsKey("hasFieldsForChanges")) { bundle.getBoolean("hasFieldsForChanges") } else false
            return EditOrderAddressContainerFragmentArgs(orderId, tabs, hasFieldsForChanges)
        }
    }
}
