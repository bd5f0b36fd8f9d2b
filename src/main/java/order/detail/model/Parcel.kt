/*
 * Holds a parcel's id, size and weight, all kept as strings.
 */
package order.detail.model

data class Parcel(
    val parcelId: String,
    val length: String,
    val width: String,
    val height: String,
    val weight: String
)
