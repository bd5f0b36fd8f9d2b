/*
 * A parcelable department list row holding its id, name, coordinates, two address forms, distance,
 * open flag, working hours and a search query string.
 */
package ru.lanlalix.features.departments.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.model.ListItem

@Parcelize
data class DepartmentModel(
    override val id: String,
    val name: String,
    val lat: Double,
    val lon: Double,
    val addressFull: String,
    val addressShort: String,
    val distance: Double,
    val isOpen: Boolean,
    val workingHours: String,
    val searchQuery: String,
) : Parcelable, ListItem {
    /**
     * The item's self value is this same instance.
     */
    override val self: Any
        get() = this
}
