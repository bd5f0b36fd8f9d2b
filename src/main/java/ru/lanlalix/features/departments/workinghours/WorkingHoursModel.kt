/*
 * Parcelable working-hours row; id is the day string, so rows that share a day report equal ids.
 */
package ru.lanlalix.features.departments.workinghours

import android.os.Parcelable

import app.ui.model.ListItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkingHoursModel(
    val day: String,
    val isNow: Boolean,
    val workTime: String,
) : ListItem, Parcelable {
    override val self: Any get() = this
    override val id: Any get() = day
}
