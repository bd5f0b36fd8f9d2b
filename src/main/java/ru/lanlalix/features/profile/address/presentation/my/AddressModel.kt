/*
 * Holds one saved address as a list item. @Parcelize generates its parcel code from the
 * constructor properties, including the mutable isExpanded.
 */
package ru.lanlalix.features.profile.address.presentation.my

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.model.ListItem

@Parcelize
data class AddressModel(
    override val id: String,
    val name: String,
    val address: String,
    val entrance: String,
    val floor: Int,
    val entryCode: String,
    val isPrimary: Boolean,
    val note: String,
    var isExpanded: Boolean,
) : Parcelable, ListItem {
    /**
     * ListItem's self is the model itself.
     */
    override val self get() = this
}
