/*
 * Parcelable extra details of an address: entrance, floor number and entry code.
 */
package ru.lanlalix.domain.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressExtraData(
    val entrance: String,
    val floor: Int,
    val entryCode: String
) : Parcelable {
    companion object {
        /**
         * Shared default instance with blank text fields and floor set to -1; data class equality
         * compares all three fields.
         */
        val EMPTY = AddressExtraData(
            entrance = "",
            floor = -1,
            entryCode = ""
        )
    }
}
