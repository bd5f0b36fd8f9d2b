/*
 * Holds one order's id, track, name, sender name and icon URL as immutable strings.
 */
package app.tile

data class TileOrder(
    val id: String,
    val track: String,
    val name: String,
    val senderName: String,
    val iconUrl: String,
)
